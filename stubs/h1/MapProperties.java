// Stand-in for the engine's MapProperties: named values of a map, layer or object.
package h1;

import java.util.HashMap;
import java.util.Map;

public class MapProperties {
	private final Map<String, Object> values = new HashMap<>();

	public boolean containsKey(String key) {
		return values.containsKey(key);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}
}

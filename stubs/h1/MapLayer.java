// Stand-in for the engine's MapLayer: a layer of a map holding its objects.
package h1;

import java.util.ArrayList;
import java.util.List;

public class MapLayer {
	private final List<MapObject> objects = new ArrayList<>();

	public List<MapObject> getObjects() {
		return objects;
	}
}

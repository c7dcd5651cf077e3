// Stand-in for the engine's MapObject: an object of a map's object layer with its properties.
package h1;

public class MapObject {
	private final MapProperties properties = new MapProperties();

	public MapProperties getProperties() {
		return properties;
	}
}

// Stand-in for the engine's TiledMap: the map's properties and its layers in file order.
package j1;

import java.util.ArrayList;
import java.util.List;

public class TiledMap {
	private final List<h1.MapLayer> layers = new ArrayList<>();
	private final h1.MapProperties properties = new h1.MapProperties();

	public List<h1.MapLayer> getLayers() {
		return layers;
	}

	public h1.MapProperties getProperties() {
		return properties;
	}

	/** Nothing to free: object layers hold no textures. */
	public void dispose() {
	}
}

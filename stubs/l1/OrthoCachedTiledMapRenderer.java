// Stand-in for the engine's OrthoCachedTiledMapRenderer: draws a map's tile layers; the stand-in's maps hold
// object layers only (TmxMapLoader reads no tile layers), so rendering draws nothing.
package l1;

public class OrthoCachedTiledMapRenderer {
	private final j1.TiledMap map;
	private boolean blending;
	private s0.Camera camera;

	public OrthoCachedTiledMapRenderer(j1.TiledMap map) {
		this.map = map;
	}

	public void setBlending(boolean blending) {
		this.blending = blending;
	}

	public void setView(s0.Camera camera) {
		this.camera = camera;
	}

	/** Draws the tile layers: none are loaded. */
	public void render() {
	}

	public void dispose() {
	}
}

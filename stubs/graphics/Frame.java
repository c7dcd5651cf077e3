// Stand-in for the engine's atlas region under the name graphics.Frame (same type as t0.TextureAtlas.AtlasRegion).
package graphics;

public class Frame extends t0.TextureAtlas.AtlasRegion {
	public Frame(s0.Texture texture, int x, int y, int width, int height, String name, int index) {
		super(texture, x, y, width, height, name, index);
	}

	public float getWidth() {
		return w;
	}

	public float getHeight() {
		return h;
	}
}

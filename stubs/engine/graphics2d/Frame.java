// Stand-in for the engine's atlas region under the name engine.graphics2d.Frame (same type as t0.TextureAtlas.AtlasRegion).
package engine.graphics2d;

public class Frame extends graphics.Frame {
	public Frame(s0.Texture texture, int x, int y, int width, int height, String name, int index) {
		super(texture, x, y, width, height, name, index);
	}
}

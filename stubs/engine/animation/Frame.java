// Stand-in for the engine's atlas region under the name engine.animation.Frame (same type as t0.TextureAtlas.AtlasRegion; the one atlases create).
package engine.animation;

public class Frame extends engine.graphics2d.Frame {
	public Frame(s0.Texture texture, int x, int y, int width, int height, String name, int index) {
		super(texture, x, y, width, height, name, index);
	}
}

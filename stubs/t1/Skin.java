// Stand-in for the engine's scene2d Skin: hands out the regions of a texture
// atlas as drawables by name (B(name)).
package t1;

public class Skin {
	private final t0.TextureAtlas atlas;

	public Skin(t0.TextureAtlas atlas) {
		this.atlas = atlas;
	}

	public u1.Drawable B(String name) {
		t0.TextureRegion region = atlas.q(name);
		if (region == null) throw new IllegalArgumentException("No drawable named: " + name);
		return new u1.TextureRegionDrawable(region);
	}
}

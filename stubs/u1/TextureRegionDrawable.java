// Stand-in for the engine's scene2d TextureRegionDrawable under its plain name (same as u1.j_2).
package u1;

public class TextureRegionDrawable extends j_2 {
	public TextureRegionDrawable(t0.p_2 region) {
		super(region);
	}
}

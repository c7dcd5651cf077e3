// Stand-in for the engine's scene2d TextureRegionDrawable: draws a texture
// region; its min size is the region's size.
package u1;

public class TextureRegionDrawable extends Drawable {
	private final t0.TextureRegion region;

	public TextureRegionDrawable(t0.TextureRegion region) {
		this.region = region;
		minWidth = region.getRegionWidth();
		minHeight = region.getRegionHeight();
	}

	@Override
	public void draw(t0.Batch batch, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
		batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}
}

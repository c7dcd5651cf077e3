// Stand-in for the engine's scene2d Image: draws a drawable (or a texture
// region) stretched over its bounds, turned and scaled about its origin.
package t1;

public class Image extends Widget {
	private final u1.Drawable drawable;

	public Image(t0.TextureRegion region) {
		this(new u1.TextureRegionDrawable(region));
	}

	public Image(u1.Drawable drawable) {
		this.drawable = drawable;
		pack();
	}

	@Override
	public float prefWidth() {
		return drawable.c();
	}

	@Override
	public float prefHeight() {
		return drawable.a();
	}

	@Override
	public void draw(t0.Batch batch, float parentAlpha) {
		tint(batch, parentAlpha);
		drawable.draw(batch, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}
}

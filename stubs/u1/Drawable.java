// Stand-in for the engine's scene2d Drawable: something drawn into a rectangle,
// with a minimum size: c() min width, a() min height, d(h) sets the min height.
package u1;

public abstract class Drawable {
	protected float minWidth, minHeight;

	public float c() {
		return minWidth;
	}

	public float a() {
		return minHeight;
	}

	public void d(float minHeight) {
		this.minHeight = minHeight;
	}

	public void draw(t0.Batch batch, float x, float y, float width, float height) {
		draw(batch, x, y, 0, 0, width, height, 1, 1, 0);
	}

	public abstract void draw(t0.Batch batch, float x, float y, float originX, float originY,
			float width, float height, float scaleX, float scaleY, float rotation);
}

// Stand-in for the engine's TextureRegion: a texture and a pixel rectangle on it (y down, as in the image).
package t0;

import s0.Texture;

public class TextureRegion {
	protected Texture texture;
	protected int x, y, w, h;

	public TextureRegion(Texture texture) {
		this(texture, 0, 0, texture.width(), texture.height());
	}

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.w = width;
		this.h = height;
	}

	public Texture texture() {
		return texture;
	}

	public int regionX() {
		return x;
	}

	public int regionY() {
		return y;
	}

	public int getRegionWidth() {
		return w;
	}

	public int getRegionHeight() {
		return h;
	}

	/** Region height in pixels. */
	public int b() {
		return h;
	}

	/** Region width in pixels. */
	public int c() {
		return w;
	}
}

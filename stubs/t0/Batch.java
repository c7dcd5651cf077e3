// Stand-in for the engine's Batch: draws textures, regions and text with Java2D into the host's Graphics2D.
package t0;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

import s0.Texture;

public class Batch {
	private static Graphics2D target;

	private AffineTransform worldToScreen = new AffineTransform();
	private float tr = 1, tg = 1, tb = 1, ta = 1;

	/** Where every batch draws; null means headless and draw calls do nothing. */
	public static void setTarget(Graphics2D g) {
		target = g;
	}

	public void setTransform(AffineTransform worldToScreen) {
		this.worldToScreen = new AffineTransform(worldToScreen);
	}

	public void setTint(float r, float g, float b, float a) {
		tr = r;
		tg = g;
		tb = b;
		ta = a;
	}

	/** Begins drawing (Java2D draws at once: nothing to set up). */
	public void G() {
	}

	public void begin() {
		G();
	}

	/** Ends drawing (nothing to flush). */
	public void d() {
	}

	public void end() {
		d();
	}

	/** Draws the whole texture stretched over the rectangle. */
	public void o(Texture texture, float x, float y, float width, float height) {
		draw(texture, x, y, width, height);
	}

	public void draw(Texture texture, float x, float y, float width, float height) {
		// A disposed texture has no image: it draws nothing.
		if (texture.image() == null) return;
		draw(new TextureRegion(texture), x, y, 0, 0, width, height, 1, 1, 0);
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
		Graphics2D g = start();
		if (g == null || region.texture().image() == null || region.getRegionWidth() <= 0 || region.getRegionHeight() <= 0) return;
		try {
			BufferedImage img = region.texture().image().getSubimage(region.regionX(), region.regionY(),
					region.getRegionWidth(), region.getRegionHeight());
			g.translate(x + originX, y + originY);
			g.rotate(Math.toRadians(rotation));
			g.scale(scaleX, scaleY);
			g.translate(-originX, -originY);
			// Image rows go down, world y goes up: the image's top row lands at y + height.
			g.translate(0, height);
			g.scale(width / img.getWidth(), -height / img.getHeight());
			if (region.texture().smooth()) g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(tinted(img), 0, 0, null);
		} finally {
			g.dispose();
		}
	}

	/** Draws a string with its baseline at (x, y) in world coordinates. */
	public void drawString(java.awt.Font font, String text, float x, float y, s0.Color color) {
		Graphics2D g = start();
		if (g == null) return;
		try {
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setColor(new java.awt.Color(Math.min(1f, color.r * tr), Math.min(1f, color.g * tg),
					Math.min(1f, color.b * tb), 1f));
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, Math.min(1f, color.a * ta))));
			g.translate(x, y);
			g.scale(1, -1);
			// Glyph by glyph: shaped text arrives already in display order.
			g.drawGlyphVector(font.createGlyphVector(g.getFontRenderContext(), text), 0, 0);
		} finally {
			g.dispose();
		}
	}

	private Graphics2D start() {
		if (target == null) return null;
		Graphics2D g = (Graphics2D) target.create();
		g.transform(worldToScreen);
		if (ta < 1f) g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, ta)));
		return g;
	}

	private BufferedImage tinted(BufferedImage img) {
		if (tr == 1 && tg == 1 && tb == 1) return img;
		BufferedImage argb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
		argb.getGraphics().drawImage(img, 0, 0, null);
		return new RescaleOp(new float[] {tr, tg, tb, 1f}, new float[4], null).filter(argb, null);
	}
}

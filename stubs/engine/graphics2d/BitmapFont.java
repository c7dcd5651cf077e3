// Stand-in for the engine's BitmapFont: text measured and drawn with a Java2D font (see graphics.FontData).
package engine.graphics2d;

public abstract class BitmapFont {
	public abstract float textWidth(CharSequence text);

	/** Distance between two baselines. */
	public abstract float lineHeight();

	public abstract float capHeight();

	/** Draws text with (x, y) the top-left of its first line, in world coordinates (y up). */
	public abstract void drawText(t0.Batch batch, CharSequence text, float x, float y, s0.Color color);
}

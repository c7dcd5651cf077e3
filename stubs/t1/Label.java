// Stand-in for the engine's scene2d Label: text in a font and colour, its lines
// in a block centred in its bounds; its preferred size is the text's. P0(text) sets the text.
package t1;

import engine.graphics2d.BitmapFont;

public class Label extends Widget {
	/** The label style: font a, colour b. */
	public static class LabelStyle {
		public BitmapFont a;
		public s0.Color b;

		public LabelStyle(BitmapFont font, s0.Color color) {
			a = font;
			b = color;
		}
	}

	protected LabelStyle style;
	protected CharSequence text = "";

	public Label(CharSequence text, LabelStyle style) {
		this.style = style;
		this.text = text == null ? "" : text;
		pack();
	}

	public void P0(CharSequence text) {
		this.text = text == null ? "" : text;
	}

	/** The text drawn now. */
	protected CharSequence shown() {
		return text;
	}

	@Override
	public float prefWidth() {
		float w = 0;
		for (String line : text.toString().split("\n", -1)) w = Math.max(w, style.a.textWidth(line));
		return w;
	}

	@Override
	public float prefHeight() {
		return text.toString().split("\n", -1).length * style.a.lineHeight();
	}

	@Override
	public void draw(t0.Batch batch, float parentAlpha) {
		tint(batch, parentAlpha);
		String[] lines = shown().toString().split("\n", -1);
		float lineHeight = style.a.lineHeight();
		float left = x + (width - prefWidth()) / 2, top = y + (height + prefHeight()) / 2;
		for (String line : lines) {
			style.a.drawText(batch, line, left, top, style.b != null ? style.b : s0.Color.e);
			top -= lineHeight;
		}
	}
}

// Stand-in for the engine's scene2d TextButton: a button holding a label in its
// first cell (A1()); the label takes the down colour while pressed.
package t1;

public class TextButton extends Button {
	/** The text button style: p font, q colour, r colour while pressed, s colour
	 * under the pointer. */
	public static class TextButtonStyle extends Button.ButtonStyle {
		public engine.graphics2d.BitmapFont p;
		public s0.Color q, r, s;

		public TextButtonStyle(u1.Drawable up, u1.Drawable down, u1.Drawable checked, engine.graphics2d.BitmapFont font) {
			super(up, down, checked);
			p = font;
		}
	}

	private final Label label;
	private final Cell labelCell;

	public TextButton(String text, TextButtonStyle style) {
		super(style);
		label = new Label(text, new Label.LabelStyle(style.p, style.q));
		labelCell = W0(label).g().h();
		q0(c(), a());
	}

	public Cell A1() {
		return labelCell;
	}

	@Override
	public void draw(t0.Batch batch, float parentAlpha) {
		TextButtonStyle style = (TextButtonStyle) this.style;
		label.style.b = u1() && style.r != null ? style.r : style.q;
		super.draw(batch, parentAlpha);
	}
}

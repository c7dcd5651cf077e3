// Stand-in for the engine's scene2d Label under its plain name (same as t1.g_2).
package t1;

public class Label extends g_2 {
	/** The label style under its plain name. */
	public static class LabelStyle extends a_2 {
		public LabelStyle(engine.graphics2d.BitmapFont font, s0.b_2 color) {
			super(font, color);
		}
	}

	public Label(CharSequence text, LabelStyle style) {
		super(text, style);
	}
}

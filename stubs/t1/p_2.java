// Stand-in for the engine's scene2d TextButton (short name p_2): a button holding a label in its
// first cell (A1()); the label takes the down colour while pressed.
package t1;

public class p_2 extends e_2 {
	/** The text button style (short name a_2): p font, q colour, r colour while pressed, s colour
	 * under the pointer. */
	public static class a_2 extends e_2.a_2 {
		public engine.graphics2d.BitmapFont p;
		public s0.b_2 q, r, s;

		public a_2(u1.d_2 up, u1.d_2 down, u1.d_2 checked, engine.graphics2d.BitmapFont font) {
			super(up, down, checked);
			p = font;
		}
	}

	private final g_2 label;
	private final Cell labelCell;

	public p_2(String text, a_2 style) {
		super(style);
		label = new g_2(text, new g_2.a_2(style.p, style.q));
		labelCell = W0(label).g().h();
		q0(c(), a());
	}

	public Cell A1() {
		return labelCell;
	}

	@Override
	public void draw(t0.Batch batch, float parentAlpha) {
		a_2 style = (a_2) this.style;
		label.style.b = u1() && style.r != null ? style.r : style.q;
		super.draw(batch, parentAlpha);
	}
}

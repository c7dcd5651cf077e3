// Stand-in for the engine's scene2d Button: a table drawn over the style's
// drawable for its state. A tap toggles checked and reports a change unless disabled.
// s1() disabled?, u1() pressed?, v1(b) sets checked, x1(b) sets disabled, y1(style) sets the style.
package t1;

public class Button extends Table {
	/** The button style: a up, b down, c over, e disabled, f checked, j/k the
	 * content's shift while pressed. */
	public static class ButtonStyle {
		public u1.Drawable a, b, c, e, f;
		public float j, k;

		public ButtonStyle() {
		}

		public ButtonStyle(u1.Drawable up, u1.Drawable down, u1.Drawable checked) {
			a = up;
			b = down;
			f = checked;
		}
	}

	protected ButtonStyle style;
	private boolean checked, disabled;
	private final u1.ClickListener click = new u1.ClickListener() {
		@Override
		public void l(r1.InputEvent event, float x, float y) {
			if (!disabled) v1(!checked);
		}
	};

	public Button(ButtonStyle style) {
		touchable = r1.Touchable.enabled;
		t(click);
		y1(style);
		q0(c(), a());
	}

	public void y1(ButtonStyle style) {
		this.style = style;
		background = style.a;
	}

	public boolean s1() {
		return disabled;
	}

	public void x1(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean u1() {
		return click.isVisualPressed();
	}

	public void v1(boolean checked) {
		if (this.checked == checked) return;
		this.checked = checked;
		fire(new u1.ChangeListener.ChangeEvent());
	}

	@Override
	protected u1.Drawable backgroundNow() {
		if (disabled && style.e != null) return style.e;
		if (u1() && style.b != null) return style.b;
		if (checked && style.f != null) return style.f;
		return style.a;
	}

	@Override
	protected void drawChildren(t0.Batch batch, float alpha) {
		boolean shift = u1() && !disabled;
		float dx = shift ? style.j : 0, dy = shift ? style.k : 0;
		x += dx;
		y += dy;
		try {
			super.drawChildren(batch, alpha);
		} finally {
			x -= dx;
			y -= dy;
		}
	}
}

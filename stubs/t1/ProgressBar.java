// Stand-in for the engine's scene2d ProgressBar: a value between min and max in
// steps, shown as a filled part (style e) ending in a knob (style c). The shown value slides to a
// new value over the animate duration. Q0 sets the value, K0 reads it, I0 the max, J0 the style,
// O0 the animate duration.
package t1;

public class ProgressBar extends Widget {
	/** The progress bar style: c knob, e the filled part before it. */
	public static class ProgressBarStyle {
		public u1.Drawable c, e;
	}

	private final float min, max, step;
	private final ProgressBarStyle style;
	private float value, shown, from, animateDuration, animateTime;

	public ProgressBar(float min, float max, float stepSize, boolean vertical, ProgressBarStyle style) {
		this.min = min;
		this.max = max;
		this.step = stepSize;
		this.style = style;
		value = shown = min;
		pack();
	}

	public ProgressBarStyle J0() {
		return style;
	}

	public float K0() {
		return value;
	}

	public float I0() {
		return max;
	}

	public void O0(float duration) {
		animateDuration = duration;
	}

	public void Q0(float value) {
		value = Math.max(min, Math.min(max, Math.round(value / step) * step));
		if (value == this.value) return;
		from = shown;
		this.value = value;
		animateTime = animateDuration;
		if (animateTime <= 0) shown = value;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (animateTime > 0) {
			animateTime = Math.max(0, animateTime - delta);
			shown = value + (from - value) * (animateTime / animateDuration);
		}
	}

	@Override
	public float prefWidth() {
		return 140;
	}

	@Override
	public float prefHeight() {
		return Math.max(style.c == null ? 0 : style.c.a(), style.e == null ? 0 : style.e.a());
	}

	@Override
	public void draw(t0.Batch batch, float parentAlpha) {
		tint(batch, parentAlpha);
		float knobWidth = style.c == null ? 0 : style.c.c();
		float position = (width - knobWidth) * (max > min ? (shown - min) / (max - min) : 0);
		if (style.e != null) {
			style.e.draw(batch, x, y + (height - style.e.a()) / 2, position + knobWidth / 2, style.e.a());
		}
		if (style.c != null) {
			style.c.draw(batch, x + position, y + (height - style.c.a()) / 2, knobWidth, style.c.a());
		}
	}
}

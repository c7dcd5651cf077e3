// Stand-in for the engine's scene2d Actions factory under its plain name: the short-named actions
// of s1.a_2, and the plain-named ones some game files call. Their meanings follow the callers: Zombie's
// sequence(fadeOut(0.1), wait(1.65)) is Enemy's s(g(0.1), h(1.65)), and its wait / interval on
// a new health bar hide it until the first hit.
package s1;

import r1.Action;

public class Actions extends a_2 {
	public static Action sequence(Action... actions) {
		return w(actions);
	}

	public static Action delay(float duration) {
		return e(duration);
	}

	public static Action delay(float duration, Action action) {
		return f(duration, action);
	}

	public static Action timeout(float duration, Action action) {
		return f(duration, action);
	}

	public static Action run(Runnable runnable) {
		return o(runnable);
	}

	public static Action forever(Action action) {
		return i(action);
	}

	public static Action moveBy(float amountX, float amountY, float duration) {
		return j(amountX, amountY, duration);
	}

	public static Action rotateBy(float amount, float duration) {
		return m(amount, duration);
	}

	public static Action fadeOut(float duration) {
		return g(duration);
	}

	public static Action wait(float duration) {
		return h(duration);
	}

	public static Action interval(float duration) {
		return h(duration);
	}
}

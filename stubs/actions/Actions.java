// Stand-in for the engine's scene2d Actions factory under the plain names the plain-named game
// files call (same actions as s1.a_2). Their meanings follow the callers: Zombie's
// sequence(fadeOut(0.1), wait(1.65)) is Enemy's s(g(0.1), h(1.65)), and its wait / interval on
// a new health bar hide it until the first hit.
package actions;

import r1.a_2;

public class Actions extends s1.a_2 {
	public static a_2 sequence(a_2... actions) {
		return w(actions);
	}

	public static a_2 delay(float duration) {
		return e(duration);
	}

	public static a_2 delay(float duration, a_2 action) {
		return f(duration, action);
	}

	public static a_2 timeout(float duration, a_2 action) {
		return f(duration, action);
	}

	public static a_2 run(Runnable runnable) {
		return o(runnable);
	}

	public static a_2 forever(a_2 action) {
		return i(action);
	}

	public static a_2 moveBy(float amountX, float amountY, float duration) {
		return j(amountX, amountY, duration);
	}

	public static a_2 rotateBy(float amount, float duration) {
		return m(amount, duration);
	}

	public static a_2 fadeOut(float duration) {
		return g(duration);
	}

	public static a_2 wait(float duration) {
		return h(duration);
	}

	public static a_2 interval(float duration) {
		return h(duration);
	}
}

// Stand-in for the engine's scene2d Actions factory (short name a_2): sequences, delays, runs,
// repeats, alpha and fades, moves, rotations and scales over time.
package s1;

import r1.Actor;

/**
 * Builds actions that an actor runs by calling act with each frame's delta. Temporal runs begin
 * once, then update with the share of the duration done. The sequence, delay and repeat actions
 * pass act, restart and setActor on to the actions they hold. Temporal applies no interpolation
 * and cannot run reversed, unlike libGDX's TemporalAction, which supports both.
 */
public class a_2 {
	/** Sets the alpha at once. */
	public static r1.Action b(float alpha) {
		return c(alpha, 0);
	}

	/** Changes the alpha to the given value over the duration. */
	public static r1.Action c(final float alpha, float duration) {
		return new Temporal(duration) {
			float start;

			@Override
			void begin() {
				start = actor.color.a;
			}

			@Override
			void update(float percent) {
				actor.color.a = start + (alpha - start) * percent;
			}
		};
	}

	public static r1.Action e(float duration) {
		return f(duration, null);
	}

	/** Waits the duration, then runs the action (if any) to its end. */
	public static r1.Action f(final float duration, final r1.Action action) {
		return new r1.Action() {
			float time;

			@Override
			public boolean act(float delta) {
				if (time < duration) {
					time += delta;
					if (time < duration) return false;
					delta = time - duration;
				}
				return action == null || action.act(delta);
			}

			@Override
			public void restart() {
				time = 0;
				if (action != null) action.restart();
			}

			@Override
			public void setActor(Actor actor) {
				super.setActor(actor);
				if (action != null) action.setActor(actor);
			}
		};
	}

	public static r1.Action g(float duration) {
		return c(1, duration);
	}

	public static r1.Action h(float duration) {
		return c(0, duration);
	}

	public static RepeatAction i(r1.Action action) {
		return l(-1, action);
	}

	public static r1.Action j(final float amountX, final float amountY, float duration) {
		return new Temporal(duration) {
			@Override
			void update(float percent) {
				actor.W(amountX * (percent - last), amountY * (percent - last));
			}
		};
	}

	public static RepeatAction l(int count, r1.Action action) {
		return new RepeatAction(count, action);
	}

	public static r1.Action m(final float amount, float duration) {
		return new Temporal(duration) {
			@Override
			void update(float percent) {
				actor.b0(amount * (percent - last));
			}
		};
	}

	public static r1.Action o(final Runnable runnable) {
		return new r1.Action() {
			boolean ran;

			@Override
			public boolean act(float delta) {
				if (!ran) {
					ran = true;
					runnable.run();
				}
				return true;
			}

			@Override
			public void restart() {
				ran = false;
			}
		};
	}

	public static r1.Action p(final float scaleX, final float scaleY, float duration) {
		return new Temporal(duration) {
			float startX, startY;

			@Override
			void begin() {
				startX = actor.scaleX;
				startY = actor.scaleY;
			}

			@Override
			void update(float percent) {
				actor.scaleX = startX + (scaleX - startX) * percent;
				actor.scaleY = startY + (scaleY - startY) * percent;
			}
		};
	}

	public static r1.Action r(r1.Action a) {
		return w(a);
	}

	public static r1.Action s(r1.Action a, r1.Action b) {
		return w(a, b);
	}

	public static r1.Action t(r1.Action a, r1.Action b, r1.Action c) {
		return w(a, b, c);
	}

	public static r1.Action u(r1.Action a, r1.Action b, r1.Action c, r1.Action d) {
		return w(a, b, c, d);
	}

	public static r1.Action v(r1.Action a, r1.Action b, r1.Action c, r1.Action d, r1.Action e) {
		return w(a, b, c, d, e);
	}

	/** Runs the actions one after another. */
	public static r1.Action w(final r1.Action... actions) {
		return new r1.Action() {
			int index;

			@Override
			public boolean act(float delta) {
				// Unlike libGDX's SequenceAction, which moves to the next action only on the
				// following call, this loop starts the next one in the same call with a zero
				// delta. Steps that end at once, such as runs or zero-length fades, therefore all
				// finish in one frame.
				while (index < actions.length) {
					if (!actions[index].act(delta)) return false;
					// A finished step may have removed this action from its actor.
					if (actor == null) return true;
					index++;
					delta = 0;
				}
				return true;
			}

			@Override
			public void restart() {
				index = 0;
				for (r1.Action a : actions) a.restart();
			}

			@Override
			public void setActor(Actor actor) {
				super.setActor(actor);
				for (r1.Action a : actions) a.setActor(actor);
			}
		};
	}

	/** An action spread over a duration: update gets the share done so far, 0 to 1. */
	abstract static class Temporal extends r1.Action {
		final float duration;
		float time, last;
		boolean began;

		Temporal(float duration) {
			this.duration = duration;
		}

		@Override
		public boolean act(float delta) {
			if (!began) {
				began = true;
				begin();
			}
			time += delta;
			boolean done = time >= duration;
			float percent = done ? 1 : time / duration;
			update(percent);
			last = percent;
			return done;
		}

		@Override
		public void restart() {
			began = false;
			time = 0;
			last = 0;
		}

		void begin() {
		}

		abstract void update(float percent);
	}
}

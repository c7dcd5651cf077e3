// Stand-in for the engine's Animation (short name): frames shown for a fixed duration each, by play mode.
package t0;

import com.badlogic.gdx.utils.Array;

public class a_2<T> {
	/** Play mode. */
	public enum b_2 { NORMAL, LOOP }

	private final T[] frames;
	private float frameDuration;
	private b_2 mode = b_2.NORMAL;

	@SafeVarargs
	public a_2(float frameDuration, T... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	public a_2(float frameDuration, Array<? extends T> frames) {
		this(frameDuration, typed(frames));
	}

	public a_2(float frameDuration, Array<? extends T> frames, b_2 mode) {
		this(frameDuration, frames);
		this.mode = mode;
	}

	/** The frames in an array typed as their closest common class. */
	@SuppressWarnings("unchecked")
	private static <T> T[] typed(Array<? extends T> list) {
		Class<?> type = list.size() == 0 ? Object.class : list.get(0).getClass();
		for (int i = 1; i < list.size(); i++) while (!type.isInstance(list.get(i))) type = type.getSuperclass();
		T[] result = (T[]) java.lang.reflect.Array.newInstance(type, list.size());
		for (int i = 0; i < result.length; i++) result[i] = list.get(i);
		return result;
	}

	/** The key frames. */
	public T[] d() {
		return frames;
	}

	/** Sets the time each frame shows. */
	public void e(float frameDuration) {
		this.frameDuration = frameDuration;
	}

	/** Sets the play mode. */
	public void g(b_2 mode) {
		this.mode = mode;
	}

	/** Index of the frame shown at stateTime: NORMAL stays on the last frame, LOOP wraps. */
	public int frameIndex(float stateTime) {
		if (frames.length <= 1 || frameDuration <= 0) return 0;
		int index = (int) (stateTime / frameDuration);
		return mode == b_2.LOOP ? index % frames.length : Math.min(frames.length - 1, index);
	}

	/** The frame shown at stateTime. */
	public T b(float stateTime) {
		return frames[frameIndex(stateTime)];
	}

	/** Duration of one pass through all frames. */
	public float a() {
		return frames.length * frameDuration;
	}
}

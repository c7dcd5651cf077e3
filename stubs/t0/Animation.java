// Stand-in for the engine's Animation: frames shown for a fixed duration each, by play mode.
package t0;

import com.badlogic.gdx.utils.Array;

public class Animation<T> {
	/** Play mode. */
	public enum PlayMode { NORMAL, LOOP }

	private final T[] frames;
	private float frameDuration;
	private PlayMode mode = PlayMode.NORMAL;

	@SafeVarargs
	public Animation(float frameDuration, T... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	public Animation(float frameDuration, Array<? extends T> frames) {
		this(frameDuration, typed(frames));
	}

	public Animation(float frameDuration, Array<? extends T> frames, PlayMode mode) {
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
	public void g(PlayMode mode) {
		this.mode = mode;
	}

	/** Index of the frame shown at stateTime: NORMAL stays on the last frame, LOOP wraps. */
	public int frameIndex(float stateTime) {
		if (frames.length <= 1 || frameDuration <= 0) return 0;
		int index = (int) (stateTime / frameDuration);
		return mode == PlayMode.LOOP ? index % frames.length : Math.min(frames.length - 1, index);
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

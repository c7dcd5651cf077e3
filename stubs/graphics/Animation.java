// Stand-in for the engine's Animation under the name graphics.Animation (same type as t0.a_2, over regions).
package graphics;

import com.badlogic.gdx.utils.Array;

public class Animation<T extends t0.TextureRegion> extends t0.a_2<t0.TextureRegion> {
	/** Play mode, as t0.a_2.b_2. */
	public enum PlayMode { NORMAL, LOOP }

	public Animation(float frameDuration, Array<? extends T> frames, PlayMode mode) {
		super(frameDuration, frames, t0.a_2.b_2.valueOf(mode.name()));
	}

	@SuppressWarnings("unchecked")
	public T getKeyFrame(float stateTime) {
		return (T) b(stateTime);
	}

	public float getDuration() {
		return a();
	}
}

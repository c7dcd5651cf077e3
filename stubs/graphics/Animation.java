// Stand-in for the engine's Animation over atlas regions, with the plain member names some game files call
// (a t0.Animation).
package graphics;

import com.badlogic.gdx.utils.Array;

public class Animation<T extends t0.TextureRegion> extends t0.Animation<t0.TextureRegion> {
	/** Play mode, as t0.Animation.PlayMode. */
	public enum PlayMode { NORMAL, LOOP }

	public Animation(float frameDuration, Array<? extends T> frames, PlayMode mode) {
		super(frameDuration, frames, t0.Animation.PlayMode.valueOf(mode.name()));
	}

	@SuppressWarnings("unchecked")
	public T getKeyFrame(float stateTime) {
		return (T) b(stateTime);
	}

	public float getDuration() {
		return a();
	}
}

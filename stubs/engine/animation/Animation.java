// Stand-in for the engine's Animation under the name engine.animation.Animation (same type as t0.a_2).
package engine.animation;

import com.badlogic.gdx.utils.Array;

public class Animation<T extends t0.p_2> extends engine.graphics2d.Animation<T> {
	public Animation(float frameDuration, Array<? extends T> frames, PlayMode mode) {
		super(frameDuration, frames, mode);
	}
}

// Stand-in for the engine's Animation under the name engine.graphics2d.Animation (same type as t0.a_2).
package engine.graphics2d;

import com.badlogic.gdx.utils.Array;

public class Animation<T extends t0.p_2> extends graphics.Animation<graphics.Frame> {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Animation(float frameDuration, Array<? extends T> frames, PlayMode mode) {
		super(frameDuration, (Array) frames, mode);
	}
}

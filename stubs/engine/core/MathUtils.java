// Stand-in for the engine's Stage under its engine.core.MathUtils name (Zombie's parent).
package engine.core;

public class MathUtils extends scene.MathUtils {
	public MathUtils(y1.b_2 viewport) {
		super(viewport);
	}
}

// Stand-in for the engine's Stage under its scene.MathUtils name (Hazard, Patroller, Pickup take
// the stage under it).
package scene;

public class MathUtils extends Group {
	public MathUtils(y1.b_2 viewport) {
		super(viewport);
	}
}

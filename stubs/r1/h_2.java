// Stand-in for the engine's scene2d Stage (short name h_2), the name the game constructs.
package r1;

public class h_2 extends engine.core.MathUtils {
	public h_2(y1.b_2 viewport) {
		super(viewport);
	}
}

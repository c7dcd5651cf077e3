// Stand-in for the engine's Color under its plain name (same type as s0.b_2).
package s0;

public class Color extends b_2 {
	public Color(float r, float g, float b, float a) {
		super(r, g, b, a);
	}
}

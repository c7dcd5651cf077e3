// Stand-in for the engine's Color (short name): RGBA floats 0..1 and shared colour constants.
package s0;

public class b_2 {
	public static final b_2 e = new com.badlogic.gdx.graphics.Color(1f, 1f, 1f, 1f);
	public static final b_2 h = new com.badlogic.gdx.graphics.Color(0f, 0f, 0f, 1f);
	public static final b_2 z = new com.badlogic.gdx.graphics.Color(1f, 0.84f, 0f, 1f);

	public float r, g, b, a;

	public b_2(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

}

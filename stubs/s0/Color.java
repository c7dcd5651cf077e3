// Stand-in for the engine's Color: RGBA floats 0..1 and shared colour constants.
package s0;

public class Color {
	public static final Color e = new com.badlogic.gdx.graphics.Color(1f, 1f, 1f, 1f);
	public static final Color h = new com.badlogic.gdx.graphics.Color(0f, 0f, 0f, 1f);
	public static final Color z = new com.badlogic.gdx.graphics.Color(1f, 0.84f, 0f, 1f);

	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

}

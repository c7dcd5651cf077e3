// Stand-in for the engine's atlas region under the name graphics.Frame (same type as t0.o_2.a_2).
package graphics;

public class Frame extends t0.o_2.a_2 {
	public Frame(s0.m_2 texture, int x, int y, int width, int height, String name, int index) {
		super(texture, x, y, width, height, name, index);
	}

	public float getWidth() {
		return w;
	}

	public float getHeight() {
		return h;
	}
}

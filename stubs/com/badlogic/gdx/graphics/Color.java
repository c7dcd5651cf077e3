// Stand-in for the engine's Color under its full name (same type as s0.Color).
package com.badlogic.gdx.graphics;

public class Color extends s0.Color {
	public Color(float r, float g, float b, float a) {
		super(r, g, b, a);
	}
}

// Stand-in for the engine's ScreenUtils: clears the screen with a colour.
package com.badlogic.gdx.utils;

import k0.Gdx;

public class ScreenUtils {
    public static void a(float r, float g, float b, float a) {
        Gdx.g.d(r, g, b, a);
        Gdx.g.f0(Gdx.GL.COLOR_BUFFER_BIT);
    }
}

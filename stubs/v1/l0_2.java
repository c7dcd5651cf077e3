// Stand-in for the engine's ScreenUtils (short name l0_2): clears the screen with a colour.
package v1;

import k0.Gdx;

public class l0_2 {
    public static void a(float r, float g, float b, float a) {
        Gdx.g.d(r, g, b, a);
        Gdx.g.f0(Gdx.GL.COLOR_BUFFER_BIT);
    }
}

// Stand-in for the engine's ScreenUtils (short name l0_2): clears the screen with a colour.
package v1;

import k0.i_2;

public class l0_2 {
    public static void a(float r, float g, float b, float a) {
        i_2.g.d(r, g, b, a);
        i_2.g.f0(i_2.GL.COLOR_BUFFER_BIT);
    }
}

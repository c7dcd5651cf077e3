// Stand-in for the ads SDK's runtime holder: hands out the resources its icons come from, here
// the system's.
package f2;

import android.content.res.Resources;

public final class u_2 {
    private static final u_2 INSTANCE = new u_2();

    public static u_2 q() {
        return INSTANCE;
    }

    public Resources f() {
        return Resources.getSystem();
    }
}

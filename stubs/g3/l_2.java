// Stand-in for the platform version check: true on Android 4.2 (API 17) and later.
package g3;

import android.os.Build;

public final class l_2 {
    public static boolean e() {
        return Build.VERSION.SDK_INT >= 17;
    }
}

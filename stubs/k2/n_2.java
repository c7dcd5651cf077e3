// Stand-in for the ads SDK's logger: writes a warning to the Android log.
package k2;

import android.util.Log;

public final class n_2 {
    public static void b(String message) {
        Log.w("Ads", message);
    }
}

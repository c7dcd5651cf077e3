// Stand-in for the ads SDK's screen utility: converts density-independent pixels to pixels.
package k2;

import android.content.Context;
import android.util.TypedValue;

public final class g_2 {
    public static int B(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}

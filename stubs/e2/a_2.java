// Stand-in for the ads SDK's drawable ids: the black (a) and white (b) close icons, taken from
// the system's drawables.
package e2;

public final class a_2 {
    public static final int a = android.R.drawable.ic_delete;
    public static final int b = android.R.drawable.ic_menu_close_clear_cancel;
}

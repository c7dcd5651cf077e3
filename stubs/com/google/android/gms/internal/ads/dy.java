// Stand-in for the ads SDK's flag table: the close button's icon style, fade-in duration (ms)
// and fade listener flags.
package com.google.android.gms.internal.ads;

public final class dy {
    public static final ux c1 = new ux("default");
    public static final ux d1 = new ux(0L);
    public static final ux e1 = new ux(false);

    private dy() {
    }
}

// Stand-in for the ads SDK's flag key: a named flag with the value it takes when nothing is set.
package com.google.android.gms.internal.ads;

public final class ux {
    public final Object defaultValue;

    public ux(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

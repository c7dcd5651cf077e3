// Stand-in for Play services' table of features: the one the telemetry client declares and asks for.
package gms.features;

import gms.common.Feature;

public final class Features {
    public static final Feature TELEMETRY_FEATURE = new Feature("client_telemetry", 1);
    public static final Feature[] REQUIRED_FEATURES = {TELEMETRY_FEATURE};

    private Features() {
    }
}

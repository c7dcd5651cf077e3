package gms.client;

import android.os.Bundle;

/**
 * Options of the telemetry API: the name of the API whose calls are reported, sent to the service
 * as the request's extras.
 */
public final class TelemetryOptions {
    private final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("api", api);
        return bundle;
    }
}

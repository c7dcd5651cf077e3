/*
 * Exposes telemetry sending as a GoogleApi client. The static client key, the builder and the Api
 * descriptor link this client to TelemetryService connections. sendRequest wraps each request in a
 * TelemetryCallback inside a TaskApiCall and submits it as a write, returning the resulting Task.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import gms.api.Api;
import gms.api.GoogleApi;

import gms.client.ClientRequest;
import gms.client.TelemetryApi;
import gms.client.TelemetryOptions;

import gms.features.Features;

import gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryOptions> implements TelemetryApi {
    public static final int NONE = 0;
    private static final Api.ClientKey<TelemetryService> CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<TelemetryService, TelemetryOptions> CLIENT_BUILDER = new TelemetryClientBuilder();
    /**
     * The key, the builder and the name are fixed for the class, so every instance shares one Api
     * descriptor.
     */
    private static final Api<TelemetryOptions> API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    public TelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> sendRequest(ClientRequest telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // The call declares that it needs the telemetry feature from the connected service.
        builder.setFeatures(Features.TELEMETRY_FEATURE);
        // With auto-resolve turned off, the library does not try to resolve the feature if the
        // service lacks it.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCallback(telemetryData));
        // The returned Task completes when TelemetryCallback sets its result, after the request
        // has been sent.
        return doWrite(builder.build());
    }
}

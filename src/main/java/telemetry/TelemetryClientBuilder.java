/*
 * Creates a TelemetryService from the pieces a client builder receives, passing the options and
 * both listeners through.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import app.task.ConnectionFailedListener;

import gms.api.Api;
import gms.client.ConnectionCallbacks;
import gms.client.TelemetryOptions;

/**
 * Builds the TelemetryService client of a TelemetryClient.
 */
final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryService, TelemetryOptions> {
    @Override
    public TelemetryService buildClient(Context context, Looper looper, TelemetryOptions options,
                                        ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // Options and callbacks swap places compared with buildClient's parameters, and nothing is
        // passed for the final parameter.
        return new TelemetryService(context, looper, callbacks, options, failedListener, null);
    }
}

/*
 * Binds to the Play services client telemetry service as a BaseGmsClient. It supplies the start
 * action and the interface descriptor used to find the remote service. It sends the options bundle
 * as connection extras and declares the features it needs. asInterface turns the returned binder
 * into the TelemetryInterface that TelemetryCallback uses to send requests.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.task.ConnectionFailedListener;
import app.task.OnResultListener;

import gms.client.BaseGmsClient;
import gms.client.ConnectionCallbacks;
import gms.client.TelemetryOptions;

import gms.common.Feature;

import gms.features.Features;

public final class TelemetryService extends BaseGmsClient {
    private final TelemetryOptions settings;

    public TelemetryService(Context context, Looper looper, ConnectionCallbacks callbacks,
                            TelemetryOptions settings, ConnectionFailedListener connFailedListener, OnResultListener listener) {
        super(context, looper, 270, callbacks, connFailedListener, listener);
        // The settings are kept so that getExtras can return their bundle at connection time.
        this.settings = settings;
    }

    @Override
    protected final Bundle getExtras() {
        // The bundle from the options is passed along as the connection extras.
        return this.settings.getBundle();
    }

    @Override
    protected final String getServiceDescriptor() {
        // This string must match the descriptor queried in asInterface below, or the lookup for a
        // local interface will not find it.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    protected final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            // A missing binder yields no interface.
            return null;
        }
        // If the binder belongs to the same process and already implements TelemetryInterface, it
        // is reused directly. Otherwise a TelemetryInterface proxy is wrapped around the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryInterface) {
            return (TelemetryInterface) queryLocalInterface;
        }
        return new TelemetryInterface(iBinder);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return Features.REQUIRED_FEATURES;
    }

    @Override
    protected final boolean requiresGooglePlayServices() {
        // Connections go through Google Play services, so this client depends on that app being
        // present on the device.
        return true;
    }
}

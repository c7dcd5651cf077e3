package telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import gms.client.ClientRequest;

/**
 * The telemetry service's interface. A remote service is reached through its binder; each request
 * goes as a one-way call, and one the binder cannot take is logged and dropped.
 */
public class TelemetryInterface implements IInterface {
    private final IBinder remote;

    public TelemetryInterface(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void send(ClientRequest request) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            request.writeToParcel(data, 0);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            Log.w("TelemetryInterface", "request not sent", e);
        } finally {
            data.recycle();
        }
    }
}

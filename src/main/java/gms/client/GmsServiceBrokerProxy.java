package gms.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reaches a broker in another process through its binder. The binder's reply holds the status
 * code, the service's binder and a bundle.
 */
final class GmsServiceBrokerProxy implements GmsServiceBroker {
    private final IBinder remote;

    GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void getService(GmsClient client, ServiceRequestParcel request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            request.writeToParcel(data, 0);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            client.onServiceReply(reply.readInt(), reply.readStrongBinder(), reply.readBundle());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

/*
 * Links an Android service binding to a GmsClient. On connect it resolves the binder to a broker
 * under the client's service lock and then reports the connection with its id. On disconnect it
 * clears the broker under the same lock and posts a handler message that carries the connection
 * id.
 */
package gms.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ClientServiceConnection implements ServiceConnection {
    final GmsClient client;
    private final int connectionId;

    public ClientServiceConnection(GmsClient client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder reports failure code 16 and sets no broker.
        if (service == null) {
            GmsClient.notifyFailure(this.client, 16);
            return;
        }
        synchronized (GmsClient.getServiceLock(this.client)) {
            // A binder that is local and already implements GmsServiceBroker is used directly. Any
            // other binder is wrapped in a proxy.
            IInterface iInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            GmsServiceBroker gmsServiceBrokerProxy;
            if (iInterface == null || !(iInterface instanceof GmsServiceBroker)) {
                gmsServiceBrokerProxy = new GmsServiceBrokerProxy(service);
            } else {
                gmsServiceBrokerProxy = (GmsServiceBroker) iInterface;
            }
            GmsClient.setServiceBroker(this.client, gmsServiceBrokerProxy);
        }
        // The connection is reported after the lock is released.
        this.client.onConnectionEstablished(0, null, this.connectionId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName component) {
        synchronized (GmsClient.getServiceLock(this.client)) {
            GmsClient.setServiceBroker(this.client, null);
        }
        GmsClient gmsClient = this.client;
        int i = this.connectionId;
        Handler handler = gmsClient.handler;
        // Posts message 6 to the client's handler with the connection id as arg1 and 1 as arg2.
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}

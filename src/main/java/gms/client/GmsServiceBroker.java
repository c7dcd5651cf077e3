package gms.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The broker of Play services: asked for a service, it answers the client through
 * GmsClient.onServiceReply.
 */
public interface GmsServiceBroker extends IInterface {
    void getService(GmsClient client, ServiceRequestParcel request) throws RemoteException;
}

/*
 * Handles the outcome of a connection attempt for a GmsClient. verifyService reads the binder's
 * interface descriptor and compares it with the client's. When they match, it builds the service
 * interface, tries to move the client from state 2 or 3 to 4, and tells the connected listener.
 * handleResult passes a failure first to the optional failure listener and then to the client's
 * dispatchFailure.
 */
package gms.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import gms.common.ConnectionResult;

public final class EstablishConnectionOp extends ClientOperation {
    final GmsClient client;
    public final IBinder binder;

    public EstablishConnectionOp(GmsClient client, int statusCode, IBinder iBinder, Bundle bundle) {
        super(client, statusCode, bundle);
        this.client = client;
        this.binder = iBinder;
    }

    @Override
    protected final boolean verifyService() {
        // This message is logged when reading the descriptor throws RemoteException, and
        // verification returns false.
        String message = "service probably died";
        String interfaceDescriptor;
        try {
            IBinder iBinder = this.binder;
            Preconditions.checkNotNull(iBinder);
            interfaceDescriptor = iBinder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w("GmsClient", message);
            return false;
        }
        if (this.client.getServiceDescriptor().equals(interfaceDescriptor)) {
            IInterface serviceInterface = this.client.createServiceInterface(this.binder);
            // A null interface, or a state that is neither 2 nor 3, fails verification without
            // calling any listener.
            if (serviceInterface != null && (GmsClient.advanceState(this.client, 2, 4, serviceInterface) || GmsClient.advanceState(this.client, 3, 4, serviceInterface))) {
                GmsClient.setServiceInterface(this.client, null);
                Bundle connectionHint = this.client.getConnectionHint();
                if (GmsClient.getConnectedListener(this.client) != null) {
                    GmsClient.getConnectedListener(this.client).onConnected(connectionHint);
                }
                return true;
            }
            return false;
        }
        // On a mismatch both descriptors are logged and verification fails.
        message = "service descriptor mismatch: " + this.client.getServiceDescriptor() + " vs. " + interfaceDescriptor;
        Log.w("GmsClient", message);
        return false;
    }

    @Override
    protected final void handleResult(ConnectionResult connectionResult) {
        if (GmsClient.getConnectionFailedListener(client) != null) {
            GmsClient.getConnectionFailedListener(client)
                    .onConnectionFailed(connectionResult);
        }
        client.dispatchFailure(connectionResult);
    }
}

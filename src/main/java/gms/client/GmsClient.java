package gms.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import app.task.ConnectionFailedListener;

import gms.common.ConnectionResult;
import gms.common.Feature;

/**
 * Client of a Play services service. States: 1 disconnected, 2 binding the broker, 3 asking the
 * broker for the service, 4 connected (the service's interface is kept). Binder outcomes reach the
 * client on its handler tagged with the connection id; an older connection's are dropped.
 * Messages: 1 runs a ClientOperation, 3 fails the connection with the code in arg2, 6 tells that
 * the broker's process went away. Failure codes: 1 the broker cannot be bound, 8 the service did
 * not verify, 16 the API is unavailable.
 */
public abstract class GmsClient {
    /** Takes the outcome of binding the broker. */
    interface StatusSink {
        void report(ConnectionResult result);
    }

    final Handler handler;
    final StatusSink statusSink = this::onBrokerResult;
    Bundle connectionHint;
    private final Object lock = new Object();
    private final Context context;
    private final int serviceId;
    private final ConnectionCallbacks connectedListener;
    private final ConnectionFailedListener connectionFailedListener;
    private int state = 1;
    private int connectionId;
    private ClientServiceConnection connection;
    private GmsServiceBroker serviceBroker;
    private IInterface service;
    // The interface made from the service's binder, until the client adopts it in state 4.
    private IInterface serviceInterface;

    protected GmsClient(Context context, Looper looper, int serviceId, ConnectionCallbacks callbacks,
                        ConnectionFailedListener failedListener) {
        this.context = context;
        this.serviceId = serviceId;
        this.connectedListener = callbacks;
        this.connectionFailedListener = failedListener;
        this.handler = new Handler(looper, this::handleMessage);
    }

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    protected abstract IInterface asInterface(IBinder binder);

    protected abstract Bundle getExtras();

    public abstract int getMinApkVersion();

    public abstract Feature[] getRequiredFeatures();

    protected abstract boolean requiresGooglePlayServices();

    /** Binds the broker, unless a connection is already made or under way. */
    public final void connect() {
        ClientServiceConnection newConnection;
        synchronized (lock) {
            if (state != 1) {
                return;
            }
            state = 2;
            newConnection = connection = new ClientServiceConnection(this, ++connectionId);
        }
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms");
        if (!context.bindService(intent, newConnection, Context.BIND_AUTO_CREATE)) {
            onConnectionEstablished(1, null, connectionId);
        }
    }

    public final boolean isConnected() {
        synchronized (lock) {
            return state == 4;
        }
    }

    public final IInterface getService() {
        synchronized (lock) {
            if (state != 4) {
                throw new IllegalStateException("not connected");
            }
            return service;
        }
    }

    /** The broker's answer to the service request. */
    public final void onServiceReply(int statusCode, IBinder binder, Bundle bundle) {
        post(new EstablishConnectionOp(this, statusCode, binder, bundle), connectionId);
    }

    /** The broker is bound (or failed to bind, statusCode not 0). */
    final void onConnectionEstablished(int statusCode, Bundle bundle, int connectionId) {
        post(new FallbackOp(this, statusCode, bundle), connectionId);
    }

    final IInterface createServiceInterface(IBinder binder) {
        serviceInterface = asInterface(binder);
        return serviceInterface;
    }

    final Bundle getConnectionHint() {
        return connectionHint;
    }

    // A client that requires Play services reports a failed broker as the API being unavailable.
    final boolean needsFallback() {
        return requiresGooglePlayServices();
    }

    /** Ends the connection after a failure: back to state 1, unbound. */
    final void dispatchFailure(ConnectionResult result) {
        Log.w("GmsClient", "connection failed with code " + result.getErrorCode());
        ClientServiceConnection oldConnection;
        synchronized (lock) {
            state = 1;
            service = null;
            serviceBroker = null;
            oldConnection = connection;
            connection = null;
        }
        if (oldConnection != null) {
            context.unbindService(oldConnection);
        }
    }

    static void notifyFailure(GmsClient client, int code) {
        client.handler.sendMessage(client.handler.obtainMessage(3, client.connectionId, code));
    }

    static Object getServiceLock(GmsClient client) {
        return client.lock;
    }

    static void setServiceBroker(GmsClient client, GmsServiceBroker broker) {
        client.serviceBroker = broker;
    }

    static boolean advanceState(GmsClient client, int from, int to, IInterface service) {
        synchronized (client.lock) {
            if (client.state != from) {
                return false;
            }
            client.state = to;
            client.service = service;
            return true;
        }
    }

    static void setServiceInterface(GmsClient client, IInterface serviceInterface) {
        client.serviceInterface = serviceInterface;
    }

    static ConnectionCallbacks getConnectedListener(GmsClient client) {
        return client.connectedListener;
    }

    static ConnectionFailedListener getConnectionFailedListener(GmsClient client) {
        return client.connectionFailedListener;
    }

    // Fallback applies while the connection is still being made.
    static boolean canFallback(GmsClient client) {
        synchronized (client.lock) {
            return client.state == 2 || client.state == 3;
        }
    }

    private void post(ClientOperation operation, int connectionId) {
        handler.sendMessage(handler.obtainMessage(1, connectionId, 0, operation));
    }

    // On success asks the broker for the service with a ServiceRequestParcel; a failure goes to the
    // failed listener.
    private void onBrokerResult(ConnectionResult result) {
        if (!result.isSuccess()) {
            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(result);
            }
            return;
        }
        GmsServiceBroker broker;
        synchronized (lock) {
            broker = serviceBroker;
            if (broker == null || !advanceState(this, 2, 3, null)) {
                return;
            }
        }
        ServiceRequestParcel request = new ServiceRequestParcel(getExtras(), getRequiredFeatures(), getMinApkVersion(),
                new ConnectionConfig(serviceId, context.getPackageName()));
        try {
            broker.getService(this, request);
        } catch (RemoteException e) {
            onServiceReply(8, null, null);
        }
    }

    private boolean handleMessage(Message msg) {
        if (msg.arg1 != connectionId) {
            return true;
        }
        if (msg.what == 1) {
            ((ClientOperation) msg.obj).run();
        } else if (msg.what == 3) {
            ConnectionResult result = new ConnectionResult(msg.arg2);
            statusSink.report(result);
            dispatchFailure(result);
        } else if (msg.what == 6) {
            // The binding stays: the broker comes back through onServiceConnected.
            synchronized (lock) {
                state = 2;
                service = null;
            }
        }
        return true;
    }
}

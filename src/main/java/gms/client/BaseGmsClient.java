package gms.client;

import android.content.Context;
import android.os.Looper;

import app.task.ConnectionFailedListener;
import app.task.OnResultListener;

/**
 * A GmsClient made from its listeners. The result listener is taken but not called: no outcome
 * of a connection comes as its result type.
 */
public abstract class BaseGmsClient extends GmsClient {
    protected BaseGmsClient(Context context, Looper looper, int serviceId, ConnectionCallbacks callbacks,
                            ConnectionFailedListener failedListener, OnResultListener resultListener) {
        super(context, looper, serviceId, callbacks, failedListener);
    }
}

package dynamic.wrapper;

import android.os.IBinder;

/**
 * Proxy for an ObjectWrapper in another process: it stands for the remote binder.
 */
final class ObjectWrapperProxy implements ObjectWrapper {
    private final IBinder remote;

    ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

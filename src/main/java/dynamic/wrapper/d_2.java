package dynamic.wrapper;

import android.os.IBinder;

/**
 * Proxy for an ObjectWrapper in another process: it stands for the remote binder.
 */
final class d_2 implements ObjectWrapper {
    private final IBinder remote;

    d_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

// Stand-in for Play services' API descriptor: the API's name, the builder of its client and the
// key of that client.
package gms.api;

import android.content.Context;
import android.os.Looper;

import app.task.ConnectionFailedListener;

import gms.client.ConnectionCallbacks;
import gms.client.GmsClient;

public final class Api<O> {
    final String name;
    final AbstractClientBuilder<?, O> builder;
    final ClientKey<?> key;

    public <C extends GmsClient> Api(String name, AbstractClientBuilder<C, O> builder, ClientKey<C> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public static final class ClientKey<C extends GmsClient> {
    }

    public abstract static class AbstractClientBuilder<C extends GmsClient, O> {
        public abstract C buildClient(Context context, Looper looper, O options, ConnectionCallbacks callbacks,
                                      ConnectionFailedListener failedListener);
    }
}

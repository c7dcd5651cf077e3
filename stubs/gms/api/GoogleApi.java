// Stand-in for Play services' API client base: builds the API's client on the main looper, connects
// it, and runs each call on the connected client; calls made before the connection wait for it, and
// fail with the ConnectionResult if it fails. Everything runs on the main thread.
package gms.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import gms.client.GmsClient;
import gms.common.ConnectionResult;
import gms.tasks.Task;
import gms.tasks.TaskSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class GoogleApi<O> {
    private final Context context;
    private final Api<O> api;
    private final O options;
    private final Map<TaskApiCall, TaskSource<?>> waiting = new LinkedHashMap<>();
    private GmsClient client;

    protected GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    protected <T> Task<T> doWrite(TaskApiCall call) {
        TaskSource<T> source = new TaskSource<>();
        waiting.put(call, source);
        if (client == null) {
            client = api.builder.buildClient(context, context.getMainLooper(), options, hint -> runWaiting(),
                    this::failWaiting);
        }
        if (client.isConnected()) {
            runWaiting();
        } else {
            client.connect();
        }
        return source.getTask();
    }

    private void runWaiting() {
        List<Map.Entry<TaskApiCall, TaskSource<?>>> calls = new ArrayList<>(waiting.entrySet());
        waiting.clear();
        for (Map.Entry<TaskApiCall, TaskSource<?>> call : calls) {
            call.getKey().run(client, call.getValue());
        }
    }

    private void failWaiting(ConnectionResult result) {
        for (TaskSource<?> source : waiting.values()) {
            source.setException(new ConnectionException(result));
        }
        waiting.clear();
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }

    /** The failure of a call whose client could not connect. */
    public static final class ConnectionException extends Exception {
        public final ConnectionResult result;

        ConnectionException(ConnectionResult result) {
            super("connection failed with code " + result.getErrorCode());
            this.result = result;
        }
    }
}

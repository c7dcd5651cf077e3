package app.task;

/**
 * Body of an API call: runs on the connected client and completes result, the call's task source.
 */
public interface TaskCallback {
    void deliver(Object client, Object result);
}

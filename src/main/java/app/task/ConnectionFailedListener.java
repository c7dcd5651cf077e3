package app.task;

import gms.common.ConnectionResult;

/**
 * Told when a client's connection fails, with the failure's result.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}

package gms.client;

import android.os.Bundle;

import gms.common.ConnectionResult;

/**
 * One step of a connection, run on the client's handler. With status 0 it verifies what arrived
 * (the bundle becomes the connection hint); any other status, or a failed verification as code 8,
 * goes to handleResult.
 */
public abstract class ClientOperation {
    private final GmsClient client;
    private final int statusCode;
    private final Bundle bundle;

    protected ClientOperation(GmsClient client, int statusCode, Bundle bundle) {
        this.client = client;
        this.statusCode = statusCode;
        this.bundle = bundle;
    }

    protected abstract boolean verifyService();

    protected abstract void handleResult(ConnectionResult connectionResult);

    final void run() {
        if (statusCode != 0) {
            handleResult(new ConnectionResult(statusCode));
            return;
        }
        client.connectionHint = bundle;
        if (!verifyService()) {
            handleResult(new ConnectionResult(8));
        }
    }
}

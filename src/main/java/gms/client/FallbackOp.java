/*
 * Treats verification as an immediate success reported to the status sink. On failure it either
 * hands off through notifyFailure with code 16, when the client needs a fallback and allows one,
 * or reports and dispatches the result.
 */
package gms.client;

import android.os.Bundle;

import gms.common.ConnectionResult;

public final class FallbackOp extends ClientOperation {
    final GmsClient client;

    public FallbackOp(GmsClient client, int type, Bundle bundle) {
        super(client, type, null);
        this.client = client;
    }

    @Override
    protected final boolean verifyService() {
        this.client.statusSink.report(ConnectionResult.SUCCESS);
        return true;
    }

    @Override
    protected final void handleResult(ConnectionResult connectionResult) {
        if (client.needsFallback() && GmsClient.canFallback(client)) {
            GmsClient.notifyFailure(client, 16);
            return;
        }
        client.statusSink.report(connectionResult);
        client.dispatchFailure(connectionResult);
    }
}

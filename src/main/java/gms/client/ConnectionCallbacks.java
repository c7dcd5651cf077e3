package gms.client;

import android.os.Bundle;

/**
 * Told when a client is connected (state 4), with the hint that came with the service.
 */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);
}

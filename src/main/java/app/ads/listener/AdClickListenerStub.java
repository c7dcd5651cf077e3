/*
 * Answers incoming transactions for the click listener interface named in the constructor: code 1
 * calls the subclass's onAdClicked and writes a no-exception reply, and any other code returns
 * false.
 */
package app.ads.listener;

import android.os.Parcel;

import com.google.android.gms.internal.ads.fq;

public abstract class AdClickListenerStub extends fq implements AdClickCallback {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    protected final boolean J5(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onAdClicked();
        reply.writeNoException();
        return true;
    }
}

/*
 * Drives the stub's transact directly with Parcels: code 1 must call onAdClicked and write a reply
 * with no exception, and any other code must be refused without a call or a reply.
 */
package app.ads.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdClickListenerStubTest {
    private int clicks;

    @Test
    public void transactionOneClicksAndOtherCodesAreRefused() throws RemoteException {
        AdClickListenerStub stub = new AdClickListenerStub() {
            @Override
            public void onAdClicked() {
                clicks++;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        assertTrue(stub.transact(1, data, reply, 0));
        assertEquals(1, clicks);
        // The 4 bytes are the no-exception marker, which readException then consumes without
        // throwing.
        assertEquals(4, reply.dataSize());
        reply.readException();

        Parcel refused = Parcel.obtain();
        assertFalse(stub.transact(2, data, refused, 0));
        assertEquals(1, clicks);
        // The refused transaction writes nothing into its reply Parcel.
        assertEquals(0, refused.dataSize());
    }
}

// Stand-in for the ads SDK's binder stub base: a local binder under its interface descriptor
// that hands each transaction to J5, leaving refused codes to Binder.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class fq extends Binder implements IInterface {
    protected fq(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return J5(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
    }

    protected boolean J5(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}

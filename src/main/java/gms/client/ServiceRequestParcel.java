package gms.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import gms.common.Feature;
import gms.safeparcel.AbstractSafeParcelable;
import gms.safeparcel.SafeParcelWriter;

/**
 * Carries a service request over a Parcel. The bundle, the feature array, the version and the
 * connection config are written as SafeParcel fields 1 to 4 between the open and close of an
 * object header, and CREATOR reads them back on the receiving side.
 */
public final class ServiceRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequestParcel> CREATOR = new ServiceRequestParcelCreator();
    Bundle bundle;
    Feature[] features;
    int version;
    ConnectionConfig account;

    public ServiceRequestParcel() {
    }

    ServiceRequestParcel(Bundle bundle, Feature[] features, int version, ConnectionConfig account) {
        this.bundle = bundle;
        this.features = features;
        this.version = version;
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header position returned here must be passed to finishObjectHeader after the last
        // field.
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        // Field ids 1 to 4 must match the ones ServiceRequestParcelCreator reads, or fields will
        // be read into the wrong members.
        SafeParcelWriter.writeBundle(out, 1, this.bundle, false);
        SafeParcelWriter.writeTypedArray(out, 2, this.features, flags, false);
        SafeParcelWriter.writeInt(out, 3, this.version);
        SafeParcelWriter.writeParcelable(out, 4, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(out, iBeginObjectHeader);
    }
}

/*
 * Rebuilds a ServiceRequestParcel from a safe-parcel stream. The object header gives the end
 * position, and each field header's id then picks which request field the next value fills.
 */
package gms.client;

import android.os.Parcel;
import android.os.Parcelable;

import gms.common.Feature;
import gms.safeparcel.SafeParcelReader;

/**
 * Reads a ServiceRequestParcel back, matching its fields by id and skipping ids it does not know.
 */
public final class ServiceRequestParcelCreator implements Parcelable.Creator<ServiceRequestParcel> {
    @Override
    public ServiceRequestParcel createFromParcel(Parcel in) {
        ServiceRequestParcel request = new ServiceRequestParcel();
        int end = SafeParcelReader.validateObjectHeader(in);
        // The loop stops only once the position reaches the end from the object header. Fields
        // missing from the stream keep what the no-argument constructor gave them, and a repeated
        // id overwrites the earlier value.
        while (in.dataPosition() < end) {
            switch (SafeParcelReader.readHeader(in)) {
                case 1:
                    request.bundle = SafeParcelReader.read(in, Parcel::readBundle);
                    break;
                case 2:
                    request.features = SafeParcelReader.read(in, p -> p.createTypedArray(Feature.CREATOR));
                    break;
                case 3:
                    request.version = SafeParcelReader.read(in, Parcel::readInt);
                    break;
                case 4:
                    request.account = SafeParcelReader.read(in, ConnectionConfig.CREATOR::createFromParcel);
                    break;
                default:
                    // An unknown id is read with a reader that yields null, and the result is
                    // dropped, so no field of the request changes.
                    SafeParcelReader.read(in, p -> null);
            }
        }
        return request;
    }

    @Override
    public ServiceRequestParcel[] newArray(int size) {
        return new ServiceRequestParcel[size];
    }
}

/*
 * Carries one telemetry request across a binder call as an int version followed by a string.
 */
package gms.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One telemetry request: the version of its format and its data, sent to the service as a parcel.
 */
public final class ClientRequest implements Parcelable {
    public static final Creator<ClientRequest> CREATOR = new Creator<ClientRequest>() {
        @Override
        public ClientRequest createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, int then string; changing the order on one
            // side only would swap what each field receives.
            return new ClientRequest(in.readInt(), in.readString());
        }

        @Override
        public ClientRequest[] newArray(int size) {
            return new ClientRequest[size];
        }
    };
    public final int version;
    public final String data;

    public ClientRequest(int version, String data) {
        this.version = version;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(version);
        out.writeString(data);
    }
}

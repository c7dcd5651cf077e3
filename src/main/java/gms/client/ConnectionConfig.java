/*
 * Packs a service id and a package name into a parcel for a service request, and rebuilds them
 * from one.
 */
package gms.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who asks for a service: the service id and the calling package, sent with a service request.
 */
public final class ConnectionConfig implements Parcelable {
    public static final Creator<ConnectionConfig> CREATOR = new Creator<ConnectionConfig>() {
        @Override
        public ConnectionConfig createFromParcel(Parcel in) {
            // The reader mirrors writeToParcel, int first and then string, so both sides must
            // change together.
            return new ConnectionConfig(in.readInt(), in.readString());
        }

        @Override
        public ConnectionConfig[] newArray(int size) {
            return new ConnectionConfig[size];
        }
    };
    /**
     * The fields and the constructor are package-private, so only code in gms.client can build or
     * read them.
     */
    final int serviceId;
    final String packageName;

    ConnectionConfig(int serviceId, String packageName) {
        this.serviceId = serviceId;
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(serviceId);
        out.writeString(packageName);
    }
}

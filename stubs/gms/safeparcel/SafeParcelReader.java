// Stand-in for Play services' SafeParcel reader: reads back what SafeParcelWriter wrote.
package gms.safeparcel;

import android.os.Parcel;

import java.util.function.Function;

public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel in) {
        if (in.readInt() != SafeParcelWriter.OBJECT_HEADER) {
            throw new IllegalArgumentException("no SafeParcel object header");
        }
        int size = in.readInt();
        return in.dataPosition() + size;
    }

    /** Reads the id of the next field; read then takes the field's value. */
    public static int readHeader(Parcel in) {
        return in.readInt();
    }

    /** Reads a field's value with how (null for an empty field) and moves past the field. */
    public static <T> T read(Parcel in, Function<Parcel, T> how) {
        int size = in.readInt();
        int end = in.dataPosition() + size;
        T value = size == 0 ? null : how.apply(in);
        in.setDataPosition(end);
        return value;
    }
}

// Stand-in for Play services' SafeParcel writer: an object header (a marker and the object's size),
// then each field as its id, its size and its value, so that a reader matches fields by id and
// skips those it does not know. A null value is left out, or written as an empty field.
package gms.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    static final int OBJECT_HEADER = 0x53504152;

    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(Parcel out) {
        return begin(out, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        finish(out, start);
    }

    public static void writeInt(Parcel out, int id, int value) {
        int start = begin(out, id);
        out.writeInt(value);
        finish(out, start);
    }

    public static void writeBundle(Parcel out, int id, Bundle value, boolean writeNull) {
        int start = beginValue(out, id, value, writeNull);
        if (value != null) {
            out.writeBundle(value);
        }
        finish(out, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel out, int id, T[] value, int flags, boolean writeNull) {
        int start = beginValue(out, id, value, writeNull);
        if (value != null) {
            out.writeTypedArray(value, flags);
        }
        finish(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        int start = beginValue(out, id, value, writeNull);
        if (value != null) {
            value.writeToParcel(out, flags);
        }
        finish(out, start);
    }

    // Returns -1 for a null value that is left out.
    private static int beginValue(Parcel out, int id, Object value, boolean writeNull) {
        return value == null && !writeNull ? -1 : begin(out, id);
    }

    private static int begin(Parcel out, int id) {
        out.writeInt(id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void finish(Parcel out, int start) {
        if (start < 0) {
            return;
        }
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}

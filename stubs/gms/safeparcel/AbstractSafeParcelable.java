// Stand-in for Play services' SafeParcelable base: a Parcelable with no special contents.
package gms.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

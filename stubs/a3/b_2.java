// Stand-in for the services library's API exception: a failure carrying the call's status.
package a3;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status status;

    public b_2(Status status) {
        super("status " + status.code);
        this.status = status;
    }
}

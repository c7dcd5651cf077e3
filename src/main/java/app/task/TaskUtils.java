/*
 * Completes a u3.j_2 source from a Google Play services Status: when status.g() is true it calls
 * c(result), otherwise it calls b() with an a3.b_2 wrapping the status.
 */
package app.task;

import com.google.android.gms.common.api.Status;

public class TaskUtils {

    public static <TResult> void completeWithStatus(Status status, TResult result, u3.j_2<TResult> completionSource) {
        if (status.g()) {
            completionSource.c(result);
            // The return keeps the source from receiving both calls.
            return;
        }
        completionSource.b(new a3.b_2(status));
    }

}

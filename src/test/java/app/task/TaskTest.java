/*
 * Checks that Task hands failures and results to its two listeners, and that
 * TaskUtils.completeWithStatus turns a Status into either a result or a failure. The Runnable::run
 * executor delivers notifications on the calling thread. Both listeners append to one list, so the
 * list records the order in which they were called.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskTest {
    @Test
    public void notifiersReportFailureAndPublishResult() {
        List<Object> heard = new ArrayList<>();
        Task task = new Task(Runnable::run, heard::add, heard::add);
        t3.l_2 result = new t3.l_2();

        task.fail();
        task.complete(result);

        // The first entry comes from fail(). It has the class and code 4 that the test expects,
        // and the second entry is the completed result object itself.
        assertEquals(4, ((z2.b_2) heard.get(0)).code);
        assertSame(result, heard.get(1));
    }

    @Test
    public void completeWithStatusGivesResultOnSuccessAndFailsOtherwise() {
        u3.j_2<String> done = new u3.j_2<>();
        // Status 0 sets the result and leaves no failure. Status 8 leaves no result and fails with
        // an exception that carries that same Status.
        TaskUtils.completeWithStatus(new Status(0), "ok", done);
        assertEquals("ok", done.result);
        assertNull(done.failure);

        u3.j_2<String> failed = new u3.j_2<>();
        Status status = new Status(8);
        TaskUtils.completeWithStatus(status, "ok", failed);
        assertNull(failed.result);
        assertSame(status, ((a3.b_2) failed.failure).status);
    }
}

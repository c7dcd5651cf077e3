package app.task;

import java.util.concurrent.Executor;

import z2.b_2;

/**
 * A call whose outcome is reported on the given executor: a failure to its failure listener
 * (FailureNotifier), a result to its result listener (ResultNotifier).
 */
public class Task {
    public interface FailureListener {
        void reportFailure(b_2 result);
    }

    public interface ResultListener {
        void onResult(t3.l_2 result);
    }

    private final Executor executor;
    private final FailureListener failureListener;
    private final ResultListener resultListener;

    public Task(Executor executor, FailureListener failureListener, ResultListener resultListener) {
        this.executor = executor;
        this.failureListener = failureListener;
        this.resultListener = resultListener;
    }

    public void fail() {
        executor.execute(new FailureNotifier(this));
    }

    public void complete(t3.l_2 result) {
        executor.execute(new ResultNotifier(this, result));
    }

    static FailureListener getFailureListener(Task task) {
        return task.failureListener;
    }

    static void publishResult(Task task, t3.l_2 result) {
        task.resultListener.onResult(result);
    }
}

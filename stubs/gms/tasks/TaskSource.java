// Stand-in for Play services' task completion source: completes its task once, with a result or
// an exception.
package gms.tasks;

public final class TaskSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(T result, Exception exception) {
        if (task.complete) {
            throw new IllegalStateException("task already complete");
        }
        task.complete = true;
        task.result = result;
        task.exception = exception;
    }
}

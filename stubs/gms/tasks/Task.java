// Stand-in for Play services' task: the outcome of an asynchronous call, set once by its TaskSource.
package gms.tasks;

public final class Task<T> {
    boolean complete;
    T result;
    Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}

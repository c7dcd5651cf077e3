// Stand-in for the services library's task completion source: keeps the result (c) or the
// failure (b) it is completed with.
package u3;

public class j_2<TResult> {
    public TResult result;
    public Exception failure;

    public void c(TResult result) {
        this.result = result;
    }

    public void b(Exception failure) {
        this.failure = failure;
    }
}

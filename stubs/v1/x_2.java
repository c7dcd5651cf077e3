// Stand-in for the engine's Logger (short name x_2): tagged messages to standard error;
// engine.utils.Logger is the same type.
package v1;

public class x_2 {
    private final String tag;

    public x_2(String tag) {
        this.tag = tag;
    }

    /** Logs an error. */
    public void b(String message) {
        System.err.println("[" + tag + "] ERROR: " + message);
    }

    public void error(String message) {
        b(message);
    }
}

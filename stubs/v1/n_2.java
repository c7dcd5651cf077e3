// Stand-in for the engine's runtime exception (short name n_2); engine.utils.AssetLoadException
// is the same type.
package v1;

public class n_2 extends RuntimeException {
    public n_2(String message) {
        super(message);
    }

    public n_2(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for the engine's runtime exception under the name engine.utils.AssetLoadException
// (same type as v1.n_2; the asset code throws this most derived name).
package engine.utils;

public class AssetLoadException extends v1.n_2 {
    public AssetLoadException(String message) {
        super(message);
    }

    public AssetLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}

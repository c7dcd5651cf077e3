// Stand-in for the engine's Logger under the name engine.utils.Logger (same type as v1.x_2).
package engine.utils;

public class Logger extends v1.x_2 {
    public Logger(String tag) {
        super(tag);
    }
}

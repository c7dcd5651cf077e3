// Stand-in for the engine's MathUtils under the name app.util.Config (same type as n1.h_2):
// isEnabled() is its random boolean.
package app.util;

public class Config extends n1.h_2 {
    public static boolean isEnabled() {
        return m();
    }
}

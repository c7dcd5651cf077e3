// Stand-in for the engine's switch the collision pass reads: on unless system property
// app.config.enabled is "false".
package app.util;

public class Config {
    public static boolean isEnabled() {
        return Boolean.parseBoolean(System.getProperty("app.config.enabled", "true"));
    }
}

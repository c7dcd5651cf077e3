package app.game.prop;

import java.util.Locale;

/**
 * The kinds of level background, as the map's "background" property names them.
 */
public interface LevelBackground {
    enum Kind {
        EGYPT, EGYPT_CLEAN, LAVA, OTHER;

        /** "egypt-clean" or "EGYPT_CLEAN" gives EGYPT_CLEAN; a name with no kind gives OTHER. */
        public static Kind of(String name) {
            try {
                return valueOf(name.trim().toUpperCase(Locale.ROOT).replace('-', '_'));
            } catch (IllegalArgumentException e) {
                return OTHER;
            }
        }
    }
}

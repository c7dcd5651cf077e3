// Stand-in for the engine's set of chars (the font's character list), kept in the order added.
package utils;

import java.util.Arrays;

public class CharSet {
    /** Exactly the chars added, each once. */
    public char[] chars = new char[0];

    public boolean contains(char c) {
        for (char e : chars) {
            if (e == c) {
                return true;
            }
        }
        return false;
    }

    public void add(char c) {
        if (!contains(c)) {
            chars = Arrays.copyOf(chars, chars.length + 1);
            chars[chars.length - 1] = c;
        }
    }
}

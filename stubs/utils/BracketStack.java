// Stand-in for the engine's stack of booleans (one per unclosed bracket; slot 0 is the newest).
package utils;

import java.util.Arrays;

public class BracketStack {
    public int size;
    private boolean[] items = new boolean[4];

    /** Puts value in at index, moving the entries from there one slot on: set(0, v) pushes v. */
    public void set(int index, boolean value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    public boolean get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    public boolean removeAt(int index) {
        boolean value = get(index);
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        size--;
        return value;
    }
}

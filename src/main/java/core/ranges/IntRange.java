/*
 * Models an inclusive integer range with a fixed step of one on top of IntProgression. A range
 * whose first value is greater than its last is empty. All empty ranges compare equal and share
 * one hash.
 */
package core.ranges;

import core.internal.ConstructorMarker;

public final class IntRange extends IntProgression {

    public static final Companion COMPANION;
    private static final IntRange EMPTY;

    static {
        COMPANION = new Companion(null);
        // The bounds 1..0 give first greater than last, so this shared instance reports isEmpty as
        // true.
        EMPTY = new IntRange(1, 0);
    }

    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (object instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 1..0 equals 5..2.
            if (isEmpty() && ((IntRange) object).isEmpty()) {
                return true;
            }
            if (getFirst() != ((IntRange) object).getFirst() || getLast() != ((IntRange) object).getLast()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals for empty
        // ranges that have different bounds.
        if (isEmpty()) return -1;
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public boolean contains(int value) {
        // Both ends are inclusive, so 3..5 contains 3, 4 and 5 but not 6.
        return getFirst() <= value && value <= getLast();
    }

    @Override // java.lang.Object
    public String toString() {
        return "" + getFirst() + ".." + getLast();
    }

}

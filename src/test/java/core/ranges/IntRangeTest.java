/*
 * Checks that IntRange includes both bounds, formats as "start..end", and treats every range whose
 * start is above its end as empty and equal to any other empty range. The hash codes are pinned at
 * 67 for 2..5 and -1 for an empty range.
 */
package core.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntRangeTest {
    @Test
    public void boundsAreInclusive() {
        IntRange range = new IntRange(2, 5);
        assertTrue(range.contains(2));
        assertTrue(range.contains(5));
        assertFalse(range.contains(6));
        assertEquals("2..5", range.toString());
        assertEquals(67, range.hashCode());
    }

    @Test
    public void emptyRangesAreEqualWhateverTheirBounds() {
        // A start above the end makes the range empty, so it contains nothing and equals 9..3.
        IntRange empty = new IntRange(1, 0);
        assertTrue(empty.isEmpty());
        assertFalse(empty.contains(0));
        assertEquals(empty, new IntRange(9, 3));
        assertEquals(-1, empty.hashCode());
        assertNotEquals(new IntRange(1, 2), new IntRange(1, 3));
    }
}

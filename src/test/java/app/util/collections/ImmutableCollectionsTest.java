/*
 * Checks the ImmutableCollections factories: mapOf with a repeated key, mapOfArrays pairing keys
 * and values by position, and setOfArray dropping repeats. It also checks that the returned map
 * and set refuse changes with UnsupportedOperationException.
 */
package app.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class ImmutableCollectionsTest {
    @Test
    public void repeatedKeyKeepsLastValueAndMapIsReadOnly() {
        // Key "a" appears twice, so the map holds two entries and "a" maps to the later value, 3.
        Map<String, Integer> map = ImmutableCollections.mapOf("a", 1, "b", 2, "a", 3);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(3), map.get("a"));
        assertThrows(UnsupportedOperationException.class, () -> map.put("c", 4));
    }

    @Test
    public void mapOfArraysPairsKeysAndRefusesUnequalLengths() {
        Map<String, Integer> map = ImmutableCollections.mapOfArrays(
                new String[] {"x", "y", "z"}, new Integer[] {1, 2, 3});
        assertEquals(Integer.valueOf(2), map.get("y"));
        assertEquals(1, ImmutableCollections.mapOfArrays(new String[] {"k"}, new Integer[] {7}).size());
        // Arrays of lengths 1 and 0 do not pair up, so IllegalArgumentException is thrown.
        assertThrows(IllegalArgumentException.class,
                () -> ImmutableCollections.mapOfArrays(new String[] {"k"}, new Integer[0]));
    }

    @Test
    public void setOfArrayCollapsesRepeats() {
        Set<Integer> set = ImmutableCollections.setOfArray(1, 2, 2, 3);
        assertEquals(3, set.size());
        // Six arguments with 5 repeated give five elements.
        assertEquals(5, ImmutableCollections.setOfArray(1, 2, 3, 4, 5, 5).size());
        assertThrows(UnsupportedOperationException.class, () -> set.add(9));
    }
}

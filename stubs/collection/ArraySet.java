// Stand-in for the support library's ArraySet: a set sized for its capacity that hands its work
// to the JDK's insertion-ordered LinkedHashSet.
package collection;

import java.util.LinkedHashSet;

public class ArraySet<E> extends LinkedHashSet<E> {
    public ArraySet(int capacity) {
        super(Math.max(capacity, 1));
    }
}

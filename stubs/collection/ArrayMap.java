// Stand-in for the support library's ArrayMap: a map sized for its capacity that hands its work
// to the JDK's insertion-ordered LinkedHashMap.
package collection;

import java.util.LinkedHashMap;

public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
    public ArrayMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}

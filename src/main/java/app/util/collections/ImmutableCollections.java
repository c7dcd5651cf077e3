/*
 * Builds maps and sets that cannot be changed through the returned reference. Each factory fills a
 * backing collection, picked by size in createMap or createSet, and wraps it with
 * Collections.unmodifiableMap or unmodifiableSet. Zero or one element gives the JDK's empty or
 * singleton views instead. The backing collection stays local, so nothing else holds a reference
 * that could change it.
 */
package app.util.collections;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ImmutableCollections {

    public static <K, V> Map<K, V> mapOf(K k1, V v1, K k2, V v2, K k3, V v3) {
        // Duplicate keys keep the last value, so k1 equal to k3 leaves two entries, with v3 under
        // that key.
        Map<K, V> map = createMap(3, false);
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> mapOfArrays(K[] keys, V[] values) {
        // Keys and values are paired by index, so a length mismatch is rejected before anything is
        // built.
        if (keys.length != values.length) {
            throw new IllegalArgumentException("Key and values array lengths not equal: " +
                    keys.length + " != " + values.length);
        }

        switch (keys.length) {
            case 0:
                return Collections.emptyMap();

            case 1:
                return Collections.singletonMap(keys[0], values[0]);

            default:
                Map<K, V> map = createMap(keys.length, false);
                for (int i = 0; i < keys.length; i++) {
                    map.put(keys[i], values[i]);
                }

                return Collections.unmodifiableMap(map);
        }
    }

    @Deprecated
    public static <T> Set<T> setOf(T e0, T e1, T e2) {
        // Equal elements collapse, so the result may hold fewer than three.
        Set<T> set = createSet(3, false);
        set.add(e0);
        set.add(e1);
        set.add(e2);

        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setOfArray(T... elements) {
        switch (elements.length) {
            case 0:
                return Collections.emptySet();

            case 1:
                return Collections.singleton(elements[0]);

            case 2:
                T e0 = elements[0];
                T e1 = elements[1];
                Set<T> set = createSet(2, false);
                set.add(e0);
                set.add(e1);
                return Collections.unmodifiableSet(set);

            case 3:
                return setOf(elements[0], elements[1], elements[2]);

            case 4:
                T e0_ = elements[0];
                T e1_ = elements[1];
                T e2 = elements[2];
                T e3 = elements[3];
                Set<T> set_ = createSet(4, false);
                set_.add(e0_);
                set_.add(e1_);
                set_.add(e2);
                set_.add(e3);
                return Collections.unmodifiableSet(set_);
            default:

                Set<T> set__ = createSet(elements.length, false);
                Collections.addAll(set__, elements);
                return Collections.unmodifiableSet(set__);
        }
    }

    private static Map createMap(int size, boolean duplicates) {
        // Up to 256 entries use collection.ArrayMap sized to the count. Larger maps use a HashMap
        // with load factor 1.0, so size entries fit its initial capacity without a resize.
        return size <= 256 ? new collection.ArrayMap<>(size) : new HashMap<>(size, 1.0f);
    }

    private static Set createSet(int size, boolean duplicates) {
        // duplicates lowers the ArraySet limit to 128 and the HashSet load factor to 0.75. Every
        // caller here passes false, so 200 elements give an ArraySet and 300 give HashSet(300,
        // 1.0f).
        return size <= (duplicates ? 128 : 256) ? new collection.ArraySet<>(size) :
                new HashSet<>(size, duplicates ? 0.75f : 1.0f);
    }
}

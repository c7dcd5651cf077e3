// Stand-in for the engine's growable Array: an ordered list with a public size.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Ordered growable list whose backing array doubles when full; each iterator() call builds a fresh
 * iterator, unlike the engine's Array, which by default hands back reused iterators.
 */
public class Array<T> implements Iterable<T> {
    public Object[] items = new Object[16];
    public int size;

    public Array() {
    }

    public void add(T value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }

    public void c(T value) {
        add(value);
    }

    @SafeVarargs
    public final void e(T... values) {
        for (T value : values) {
            add(value);
        }
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " >= size " + size);
        }
        return (T) items[index];
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void insert(int index, T value) {
        if (index > size) {
            throw new IndexOutOfBoundsException("index " + index + " > size " + size);
        }
        add(value);
        System.arraycopy(items, index, items, index + 1, size - 1 - index);
        items[index] = value;
    }

    public T removeAt(int index) {
        T value = get(index);
        System.arraycopy(items, index + 1, items, index, size - 1 - index);
        items[--size] = null;
        return value;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public T next() {
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                return get(index++);
            }

            @Override
            public void remove() {
                removeAt(--index);
            }
        };
    }

    /** Iterable view of an array. */
    public static class ArrayIterable<T> implements Iterable<T> {
        private final Array<T> array;

        public ArrayIterable(Array<T> array) {
            this.array = array;
        }

        @Override
        public Iterator<T> iterator() {
            return array.iterator();
        }
    }

    /** The iterable view under the name the collision code uses. */
    public static class ArrayIterator<T> extends ArrayIterable<T> {
        public ArrayIterator(Array<T> array) {
            super(array);
        }
    }
}

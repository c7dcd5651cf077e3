// Stand-in for the engine's Array under its plain name in package v1 (same type as v1.a_2), with
// its iterables.
package v1;

public class Array<T> extends a_2<T> {

    public static class ArrayIterable<T> extends a_2.b_2<T> {
        public ArrayIterable(a_2<T> array) {
            super(array);
        }
    }

    public static class ArrayIterator<T> extends a_2.b_2<T> {
        public ArrayIterator(a_2<T> array) {
            super(array);
        }
    }
}

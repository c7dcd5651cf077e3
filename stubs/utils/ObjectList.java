// Stand-in for the engine's Array under the name ObjectList, with an iterable view.
package utils;

import com.badlogic.gdx.utils.Array;

public class ObjectList<T> extends Array<T> {

    public static class ListIterable<T> extends Array.ArrayIterable<T> {
        public ListIterable(Array<T> array) {
            super(array);
        }
    }
}

// Stand-in for the engine's Array under the name util.ObjectList (same type as com.badlogic.gdx.utils.Array).
package util;

import com.badlogic.gdx.utils.Array;

public class ObjectList<T> extends Array<T> {

    public static class ListIterable<T> extends Array.ArrayIterable<T> {
        public ListIterable(Array<T> array) {
            super(array);
        }
    }
}

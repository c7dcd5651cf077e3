// Stand-in for the engine's Array under the name util.ObjectList (same type as v1.a_2).
package util;

public class ObjectList<T> extends com.badlogic.gdx.utils.Array<T> {

    public static class ListIterable<T> extends v1.a_2.b_2<T> {
        public ListIterable(v1.a_2<T> array) {
            super(array);
        }
    }
}

// Stand-in for the engine's Array under the name utils.ObjectList (same type as com.badlogic.gdx.utils.Array).
package utils;

import com.badlogic.gdx.utils.Array;

public class ObjectList<T> extends util.ObjectList<T> {
}

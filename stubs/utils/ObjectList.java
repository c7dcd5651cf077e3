// Stand-in for the engine's Array under the name utils.ObjectList (same type as v1.a_2).
package utils;

public class ObjectList<T> extends util.ObjectList<T> {
}

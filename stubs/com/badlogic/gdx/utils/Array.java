// Stand-in for the engine's Array under its full name (same type as v1.a_2).
package com.badlogic.gdx.utils;

public class Array<T> extends v1.Array<T> {
}

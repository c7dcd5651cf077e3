// Stand-in for the engine's Timer under the name com.badlogic.gdx.utils.Timer (same type as v1.x0_2).
package com.badlogic.gdx.utils;

public class Timer extends v1.x0_2 {
}

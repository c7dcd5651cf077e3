// Stand-in for the engine's shaping state object; ArabicShaper only creates one and keeps no state in it.
package utils;

public class ShapingState {
}

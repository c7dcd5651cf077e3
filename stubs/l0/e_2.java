// Stand-in for the engine's AssetManager (short name; the most derived name, the one the level screen creates).
package l0;

public class e_2 extends AssetManager {
}

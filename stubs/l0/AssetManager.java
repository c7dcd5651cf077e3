// Stand-in for the engine's AssetManager under the name l0.AssetManager (same type as assets.AssetManager).
package l0;

public class AssetManager extends loading.AssetManager {
}

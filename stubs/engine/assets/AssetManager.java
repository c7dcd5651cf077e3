// Stand-in for the engine's AssetManager under the name engine.assets.AssetManager (same type as assets.AssetManager).
package engine.assets;

public class AssetManager extends assets.AssetManager {
}

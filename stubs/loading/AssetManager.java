// Stand-in for the engine's AssetManager under the name loading.AssetManager (same type as assets.AssetManager).
package loading;

public class AssetManager extends engine.assets.AssetManager {
}

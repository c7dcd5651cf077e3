// Stand-in for the engine's AssetLoaderParameters: base of the per-type loading parameters.
package assets;

public class AssetLoaderParameters<T> {
}

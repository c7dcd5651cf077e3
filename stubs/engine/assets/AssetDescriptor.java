// Stand-in for the engine's AssetDescriptor under the name engine.assets.AssetDescriptor (same type as l0.a_2).
package engine.assets;

public class AssetDescriptor<T> extends assets.AssetDescriptor<T> {
	public AssetDescriptor(String fileName, Class<T> type) {
		super(fileName, type);
	}

	public AssetDescriptor(String fileName, Class<T> type, assets.AssetLoaderParameters<T> params) {
		super(fileName, type, params);
	}
}

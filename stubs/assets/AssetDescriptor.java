// Stand-in for the engine's AssetDescriptor under the name assets.AssetDescriptor (same type as l0.a_2,
// which it extends raw so a descriptor of an atlas alias also serves as an l0.a_2 of another alias).
package assets;

@SuppressWarnings({"rawtypes", "unchecked"})
public class AssetDescriptor<T> extends l0.a_2 {
	public AssetDescriptor(String fileName, Class<T> type) {
		this(fileName, type, null);
	}

	public AssetDescriptor(String fileName, Class<T> type, AssetLoaderParameters<T> params) {
		super(fileName, type, params);
	}
}

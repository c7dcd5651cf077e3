// Stand-in for the engine's AssetDescriptor: an asset's file name, type and loading parameters.
package assets;

public class AssetDescriptor<T> {
	public final String fileName;
	public final Class<T> type;
	public final AssetLoaderParameters<T> params;

	public AssetDescriptor(String fileName, Class<T> type) {
		this(fileName, type, null);
	}

	public AssetDescriptor(String fileName, Class<T> type, AssetLoaderParameters<T> params) {
		this.fileName = fileName.replace('\\', '/');
		this.type = type;
		this.params = params;
	}
}

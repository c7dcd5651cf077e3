// Stand-in for the engine's AssetDescriptor (short name): an asset's file name, type and loading parameters.
package l0;

public class a_2<T> {
	public final String fileName;
	public final Class<T> type;
	public final assets.AssetLoaderParameters<T> params;

	public a_2(String fileName, Class<T> type, assets.AssetLoaderParameters<T> params) {
		this.fileName = fileName.replace('\\', '/');
		this.type = type;
		this.params = params;
	}
}

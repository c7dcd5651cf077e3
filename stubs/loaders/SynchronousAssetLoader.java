// Stand-in for the engine's SynchronousAssetLoader: loads an asset in one call.
package loaders;

import assets.AssetLoaderParameters;
import assets.AssetManager;
import files.FileHandle;

public abstract class SynchronousAssetLoader<T, P extends AssetLoaderParameters<T>> extends AssetLoader<T, P> {
	protected SynchronousAssetLoader(FileResolver resolver) {
		super(resolver);
	}

	public abstract T loadSync(AssetManager manager, String fileName, FileHandle file, P parameter);

	@Override
	public T load(AssetManager manager, String fileName, FileHandle file, P parameter) {
		return loadSync(manager, fileName, file, parameter);
	}
}

// Stand-in for the engine's AsynchronousAssetLoader: here the manager runs loadAsync on the loading step.
package loaders;

import assets.AssetLoaderParameters;
import assets.AssetManager;
import files.FileHandle;

public abstract class AsyncAssetLoader<T, P extends AssetLoaderParameters<T>> extends AssetLoader<T, P> {
	protected AsyncAssetLoader(FileResolver resolver) {
		super(resolver);
	}

	public abstract T loadAsync(AssetManager manager, String fileName, FileHandle file, P parameter);

	@Override
	public T load(AssetManager manager, String fileName, FileHandle file, P parameter) {
		return loadAsync(manager, fileName, file, parameter);
	}
}

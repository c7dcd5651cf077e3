// Stand-in for the engine's AssetLoader: the common base of synchronous and asynchronous loaders.
package loaders;

import assets.AssetDescriptor;
import assets.AssetLoaderParameters;
import assets.AssetManager;
import files.FileHandle;
import utils.ObjectList;

public abstract class AssetLoader<T, P extends AssetLoaderParameters<T>> {
	private final FileResolver resolver;

	protected AssetLoader(FileResolver resolver) {
		this.resolver = resolver;
	}

	public FileHandle resolve(String fileName) {
		return resolver.resolve(fileName);
	}

	/** Assets to load before this one; null or empty for none. */
	@SuppressWarnings("rawtypes")
	public ObjectList<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter) {
		return null;
	}

	/** Called before loading; throws when the parameters can't serve. */
	public void checkParameters(AssetManager manager, String fileName, FileHandle file, P parameter) {
	}

	/** Loads the asset once its dependencies are loaded. */
	public abstract T load(AssetManager manager, String fileName, FileHandle file, P parameter);
}

// Stand-in for the engine's AssetManager: queues assets by descriptor and loads them one per update step,
// dependencies first, with a loader per type (textures, atlases, sounds and music built in; setLoader adds more).
package assets;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.badlogic.gdx.utils.GdxRuntimeException;
import files.FileHandle;
import loaders.AssetLoader;
import loaders.FileResolver;
import loaders.SynchronousAssetLoader;

@SuppressWarnings({"rawtypes", "unchecked"})
public class AssetManager {
	private final Map<Class<?>, AssetLoader> loaders = new LinkedHashMap<>();
	private final Map<String, Object> assets = new LinkedHashMap<>();
	private final Deque<assets.AssetDescriptor> queue = new ArrayDeque<>();
	private int queued, done;

	public AssetManager() {
		this(FileHandle::internal);
	}

	public AssetManager(FileResolver resolver) {
		builtIn(s0.Texture.class, resolver, s0.Texture::new);
		builtIn(t0.TextureAtlas.class, resolver, t0.TextureAtlas::new);
		builtIn(engine.audio.Sound.class, resolver, engine.audio.Sound::new);
		builtIn(engine.audio.Music.class, resolver, engine.audio.Music::new);
	}

	private void builtIn(Class<?> type, FileResolver resolver, Function<FileHandle, Object> make) {
		setLoader(type, new SynchronousAssetLoader(resolver) {
			@Override
			public Object loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters parameter) {
				return make.apply(file);
			}
		});
	}

	/** Loads assets of this type (and of its sub- and supertypes, if no closer loader) with loader. */
	public <T, P extends AssetLoaderParameters<T>> void setLoader(Class<T> type, AssetLoader<T, P> loader) {
		loaders.remove(type);
		loaders.put(type, loader);
	}

	private AssetLoader loaderFor(Class<?> type) {
		AssetLoader found = loaders.get(type);
		for (Map.Entry<Class<?>, AssetLoader> e : loaders.entrySet()) {
			if (found == null && (e.getKey().isAssignableFrom(type) || type.isAssignableFrom(e.getKey()))) found = e.getValue();
		}
		if (found == null) throw new GdxRuntimeException("No loader for type " + type.getName());
		return found;
	}

	/** Queues an asset; one already loaded or queued is not queued again. */
	public void load(assets.AssetDescriptor<?> descriptor) {
		loaderFor(descriptor.type);
		if (assets.containsKey(descriptor.fileName)) return;
		for (assets.AssetDescriptor d : queue) if (d.fileName.equals(descriptor.fileName)) return;
		queue.addLast(descriptor);
		queued++;
	}

	public <T> void load(String fileName, Class<T> type, AssetLoaderParameters<T> parameter) {
		load(new AssetDescriptor<>(fileName, type, parameter));
	}

	public <T> void load(String fileName, Class<T> type) {
		load(fileName, type, null);
	}

	/** One loading step: loads the next queued asset, or queues its missing dependencies first. True when all is loaded. */
	public boolean update() {
		if (queue.isEmpty()) return true;
		assets.AssetDescriptor d = queue.peekFirst();
		AssetLoader loader = loaderFor(d.type);
		FileHandle file = loader.resolve(d.fileName);
		try {
			loader.checkParameters(this, d.fileName, file, d.params);
			Iterable<assets.AssetDescriptor> deps = loader.getDependencies(d.fileName, file, d.params);
			List<assets.AssetDescriptor> missing = new ArrayList<>();
			if (deps != null) for (assets.AssetDescriptor dep : deps) if (!assets.containsKey(dep.fileName)) missing.add(dep);
			if (!missing.isEmpty()) {
				for (int i = missing.size() - 1; i >= 0; i--) {
					String name = missing.get(i).fileName;
					if (!queue.removeIf(q -> q.fileName.equals(name))) queued++;
					queue.addFirst(missing.get(i));
				}
				return false;
			}
			assets.put(d.fileName, loader.load(this, d.fileName, file, d.params));
			queue.remove(d);
			done++;
		} catch (GdxRuntimeException e) {
			queue.remove(d);
			throw e;
		} catch (RuntimeException e) {
			queue.remove(d);
			throw new GdxRuntimeException("Couldn't load " + d.fileName, e);
		}
		return queue.isEmpty();
	}

	public boolean isFinished() {
		return queue.isEmpty();
	}

	/** Share of the queued assets loaded so far, 0..1. */
	public float getProgress() {
		return queued == 0 ? 1f : done / (float) queued;
	}

	/** Loads everything queued. */
	public void finishLoading() {
		while (!update()) {
		}
	}

	public <T> T get(String fileName) {
		Object asset = assets.get(fileName.replace('\\', '/'));
		if (asset == null) throw new GdxRuntimeException("Asset not loaded: " + fileName);
		return (T) asset;
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = get(fileName);
		if (!type.isInstance(asset)) throw new GdxRuntimeException("Asset " + fileName + " is not a " + type.getName());
		return (T) asset;
	}

	public <T> T get(AssetDescriptor<T> descriptor) {
		return get(descriptor.fileName, descriptor.type);
	}

	/** The atlas loaded under this descriptor. */
	public t0.TextureAtlas getAtlas(AssetDescriptor<? extends t0.TextureAtlas> descriptor) {
		return get(descriptor);
	}

	/** The atlas loaded under this descriptor, as animation data. */
	public t0.TextureAtlas loadAnimationData(AssetDescriptor<? extends t0.TextureAtlas> descriptor) {
		return (t0.TextureAtlas) get(descriptor);
	}

	/** Queues an asset. */
	public void i0(assets.AssetDescriptor<?> descriptor) {
		load(descriptor);
	}

	/** One loading step. */
	public boolean p0() {
		return update();
	}

	/** True when nothing is queued. */
	public boolean f0() {
		return isFinished();
	}

	/** Loads everything queued. */
	public void x() {
		finishLoading();
	}

	/** Loading progress 0..1. */
	public float Z() {
		return getProgress();
	}

	public <T> T U(AssetDescriptor<T> descriptor) {
		return get(descriptor);
	}

	/** Disposes all assets. */
	public void b() {
		dispose();
	}

	/** Frees every loaded asset and forgets the queue. */
	public void dispose() {
		for (Object asset : assets.values()) {
			if (asset instanceof s0.Texture) ((s0.Texture) asset).b();
			if (asset instanceof t0.TextureAtlas) ((t0.TextureAtlas) asset).dispose();
		}
		assets.clear();
		queue.clear();
		queued = 0;
		done = 0;
	}
}

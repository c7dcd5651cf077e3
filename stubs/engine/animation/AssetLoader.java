// Stand-in for the engine's TextureAtlas under the name engine.animation.AssetLoader (same type as t0.o_2; the one loaders create).
package engine.animation;

public class AssetLoader extends engine.graphics2d.AssetLoader {
	public AssetLoader(files.FileHandle file) {
		super(file);
	}

	/** All regions with this name, ordered by index. */
	public v1.a_2<Frame> getFrames(String name) {
		return named(name);
	}
}

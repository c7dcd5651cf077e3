// Stand-in for the engine's TextureAtlas under the name engine.graphics2d.AssetLoader (same type as t0.o_2).
package engine.graphics2d;

public class AssetLoader extends t0.TextureAtlas {
	public AssetLoader(files.FileHandle file) {
		super(file);
	}

	@Override
	public v1.a_2<? extends Frame> findRegions(String name) {
		return named(name);
	}
}

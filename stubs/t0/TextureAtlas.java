// Stand-in for the engine's TextureAtlas under its plain name (same type as t0.o_2).
package t0;

public class TextureAtlas extends o_2 {
	public TextureAtlas(files.FileHandle file) {
		super(file);
	}
}

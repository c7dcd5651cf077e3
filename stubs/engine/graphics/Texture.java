// Stand-in for the engine's Texture under its plain name (same type as s0.m_2).
package engine.graphics;

public class Texture extends s0.m_2 {
	public Texture(files.FileHandle file) {
		super(file);
	}
}

// Stand-in for the engine's TextureAtlas (short name; same type as graphics.AssetLoader, which holds its members).
package t0;

import s0.m_2;

public class o_2 extends graphics.AssetLoader {
	/** A named region of an atlas page; index numbers the frames of an animation (-1: none). */
	public static class a_2 extends p_2 {
		public final String name;
		public final int index;

		public a_2(m_2 texture, int x, int y, int width, int height, String name, int index) {
			super(texture, x, y, width, height);
			this.name = name;
			this.index = index;
		}
	}

	public o_2(files.FileHandle file) {
		super(file);
	}
}

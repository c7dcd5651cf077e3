// Stand-in for the engine's glyph layout of one line: runs of glyphs with their x advances.
package graphics;

import utils.ObjectList;

public class Line {
	public final ObjectList<Run> runs = new ObjectList<>();
	public float width;

	/** Glyphs drawn from x; positions[0] is the offset, positions[i] the advance of glyph i-1, the last the last glyph's width. */
	public static class Run {
		public final ObjectList<FontData.Glyph> glyphs = new ObjectList<>();
		public final java.util.List<Float> positions = new java.util.ArrayList<>();
		public float x, width;
	}
}

// Stand-in for the engine's font cache layout step: places a line's runs one after another.
package graphics;

public class LineLayout {
	protected final FontData font;
	protected final boolean integer;

	public LineLayout(FontData font, boolean integer) {
		this.font = font;
		this.integer = integer;
	}

	/** Places the runs of line from x; width is the target width (unused when 0, no wrapping). */
	public void layoutLine(Line line, float width, float x) {
		float cursor = x;
		for (Line.Run run : line.runs) {
			run.x = integer ? Math.round(cursor) : cursor;
			float w = 0;
			for (int i = 0; i < run.positions.size(); i++) w += run.positions.get(i);
			run.width = w;
			cursor += w;
		}
		line.width = cursor - x;
	}
}

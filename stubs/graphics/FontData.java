// Stand-in for the engine's generated BitmapFont: glyph runs from FontData.Params, laid out by LineLayout, drawn with Java2D.
package graphics;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.util.HashMap;
import java.util.Map;

import utils.ObjectList;

public class FontData extends engine.graphics2d.BitmapFont {
	/** One character of the font: its code and its advance width. */
	public static class Glyph {
		public int code;
		public float position;

		public Glyph() {
		}

		public Glyph(int code, float advance) {
			this.code = code;
			this.position = advance;
		}
	}

	/** The font's data: the Java2D font at its size, its metrics and its glyphs. */
	public static class Params {
		private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
		public Font font;
		public float lineHeight, capHeight, ascent;
		private final Map<Integer, Glyph> glyphs = new HashMap<>();

		public void setFont(Font font) {
			this.font = font;
			glyphs.clear();
			java.awt.font.LineMetrics m = font.getLineMetrics("Hx", FRC);
			ascent = m.getAscent();
			lineHeight = m.getAscent() + m.getDescent() + m.getLeading();
			capHeight = (float) -font.createGlyphVector(FRC, "H").getVisualBounds().getY();
		}

		public Glyph glyph(int code) {
			return glyphs.computeIfAbsent(code, c -> new Glyph(c,
					(float) font.getStringBounds(String.valueOf((char) (int) c), FRC).getWidth()));
		}

		/** Adds the glyphs of text[start, end) to the run; positions get the x offset then each advance. */
		public void s(Line.Run run, CharSequence text, int start, int end, Glyph lastGlyph) {
			if (run.positions.isEmpty()) run.positions.add(0f);
			for (int i = start; i < end; i++) {
				Glyph glyph = glyph(text.charAt(i));
				run.glyphs.add(glyph);
				run.positions.add(glyph.position);
			}
		}
	}

	protected final Params data;
	protected final ObjectList<Frame> regions;
	protected final boolean integer;
	private boolean generated;

	public FontData(Params data, ObjectList<Frame> regions, boolean integer) {
		this.data = data;
		this.regions = regions;
		this.integer = integer;
	}

	public LineLayout createLayout() {
		return new LineLayout(this, integer);
	}

	/** Marks whether the font owns (and frees) its page textures. */
	public void setGenerated(boolean generated) {
		this.generated = generated;
	}

	private Line layout(CharSequence text, float x) {
		Line line = new Line();
		Line.Run run = new Line.Run();
		data.s(run, text, 0, text.length(), null);
		line.runs.add(run);
		createLayout().layoutLine(line, 0, x);
		return line;
	}

	@Override
	public float textWidth(CharSequence text) {
		float width = 0;
		for (String part : text.toString().split("\n", -1)) width = Math.max(width, layout(part, 0).width);
		return width;
	}

	@Override
	public float lineHeight() {
		return data.lineHeight;
	}

	@Override
	public float capHeight() {
		return data.capHeight;
	}

	@Override
	public void drawText(t0.Batch batch, CharSequence text, float x, float y, s0.Color color) {
		float baseline = y - data.ascent;
		for (String part : text.toString().split("\n", -1)) {
			for (Line.Run run : layout(part, x).runs) {
				StringBuilder chars = new StringBuilder();
				for (Glyph glyph : run.glyphs) chars.append((char) glyph.code);
				batch.drawString(data.font, chars.toString(), run.x, baseline, color);
			}
			baseline -= data.lineHeight;
		}
	}
}

/*
 * Builds fonts whose line layout applies Arabic shaping. Font data made through U gets a layout
 * that first builds each line's text, then reorders every run with ArabicShaper.shapeRun, and only
 * then runs the normal layout. x and generateFont use an ArabicTextParameter, whose s shapes each
 * text span before passing it on. Between them, the glyph text and the run order both go through
 * the one shared ArabicShaper.
 */
package app.font.arabic;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import files.FileHandle;

import graphics.FontData;
import graphics.Frame;
import graphics.Line;
import graphics.LineLayout;

import utils.ObjectList;
import utils.TextBuffer;

public class ArabicFontGenerator extends FreeTypeFontGenerator {

    public ArabicFontGenerator(FileHandle font) {
        super(font);
    }

    @Override
    protected FontData U(FontData.Params params, ObjectList<Frame> textureData, boolean cacheMode) {
        return new FontData(params, textureData, cacheMode) {
            @Override
            public LineLayout createLayout() {
                return new LineLayout(this, true) {
                    @Override
                    public void layoutLine(Line line, float width, float x) {
                        // A single text covering all runs is built before the loop, so every
                        // shapeRun call reads the same line text and finds its own offset from the
                        // glyph counts of the earlier runs.
                        TextBuffer buffer = ArabicShaper.getInstance().toText(line);
                        for (int i = 0; i < line.runs.size; i++) {
                            ArabicShaper.getInstance().shapeRun(line, i, buffer);
                        }
                        super.layoutLine(line, width, x);
                    }
                };
            }
        };
    }

    public FontData generateFont(FreeTypeFontParameter parameter, ArabicTextParameter textParameter) {
        s(parameter, textParameter);

        // A new C list is filled through parameter.v only when C is still null and v exists;
        // otherwise C is passed on as it is.
        if (textParameter.C == null && parameter.v != null) {
            textParameter.C = new ObjectList<>();
            parameter.v.X(textParameter.C, parameter.y, parameter.z, parameter.x);
        }

        FontData data = U(textParameter, textParameter.C, true);
        data.setGenerated(parameter.v == null);

        return data;
    }

    @Override
    public FontData x(FreeTypeFontParameter params) {
        ArabicTextParameter parameter = new ArabicTextParameter();

        return generateFont(params, parameter);
    }

    public static class ArabicTextParameter extends FreeTypeBitmapFontData {
        @Override
        public void s(Line.Run run, CharSequence text, int start, int end, FontData.Glyph oldGlyph) {
            text = ArabicShaper.getInstance().shape(text);

            super.s(run, text, start, end, oldGlyph);
        }
    }
}

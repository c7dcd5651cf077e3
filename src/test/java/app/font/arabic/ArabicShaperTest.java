package app.font.arabic;

import static org.junit.Assert.assertEquals;

import graphics.FontData.Glyph;
import graphics.Line;

import org.junit.Test;

import utils.TextBuffer;

public class ArabicShaperTest {
    private final ArabicShaper shaper = ArabicShaper.getInstance();

    /** Shapes the text, then lays it out as one line of runs the way ArabicFontGenerator does. */
    private String display(String... runs) {
        Line line = new Line();
        for (String text : runs) {
            Line.Run run = new Line.Run();
            run.positions.add(0f);
            for (char c : shaper.shape(text).toString().toCharArray()) {
                run.glyphs.add(new Glyph(c, 10));
                run.positions.add(10f);
            }
            line.runs.add(run);
        }
        TextBuffer text = shaper.toText(line);
        for (int i = 0; i < line.runs.size; i++) {
            shaper.shapeRun(line, i, text);
        }
        StringBuilder out = new StringBuilder();
        for (Line.Run run : line.runs) {
            for (Glyph glyph : run.glyphs) {
                out.append((char) glyph.code);
            }
        }
        return out.toString();
    }

    @Test
    public void arabicLevelLabelIsJoinedAndLaidOutRightToLeft() {
        // The level label from LocalizedStrings: joined letters, Persian digits, shown right to left
        // with the number kept left to right.
        assertEquals("\u06F1\u06F2 \u0649\uFEEE\uFE98\uFEB4\uFEE4\uFEDF\u0627",
                display("\u0627\u0644\u0645\u0633\u062a\u0648\u0649 12"));
    }

    @Test
    public void lettersTakeFormsFromTheirNeighbours() {
        // beh beh beh: initial, medial, final
        assertEquals("\uFE91\uFE92\uFE90", shaper.shape("\u0628\u0628\u0628").toString());
        // dal joins only backwards, so the beh after it starts anew and stands alone
        assertEquals("\u062F\u0628", shaper.shape("\u062F\u0628").toString());
        // teh between beh and alef is medial, as alef joins the letter before it
        assertEquals("\uFE91\uFE98\uFE8E", shaper.shape("\u0628\u062A\u0627").toString());
    }

    @Test
    public void lamAlefBecomesOneLigaturePaddedWithASpace() {
        assertEquals("\uFEFB ", shaper.shape("\u0644\u0627").toString());
        assertEquals("\uFE91\uFEFC ", shaper.shape("\u0628\u0644\u0627").toString());
        assertEquals("\uFEF7 \uFEF9  ", shaper.shape("\u0644\u0623 \u0644\u0625").toString());
    }

    @Test
    public void digitsBecomePersianOnlyBeforeArabicText() {
        assertEquals("a \u06F1 \u0628", shaper.shape("a 1 \u0628").toString());
        assertEquals("a 1 \u0628", shaper.shapeWithFlag("a 1 \u0628", true).toString());
        assertEquals("Level 12", shaper.shape("Level 12").toString());
    }

    @Test
    public void loneOpeningBracketInArabicTextIsTurnedAround() {
        assertEquals(")\u0628", shaper.shape("(\u0628").toString());
        assertEquals("(a", shaper.shape("(a").toString());
    }

    @Test
    public void bracketsInArabicAreMirroredAndNestedWhileLatinKeepsItsOrder() {
        assertEquals("((\u0628) \u0628)", display("(\u0628 (\u0628))"));
        assertEquals("a (b)", display("a (b)"));
        assertEquals("ab \uFEAE\uFEBC\uFEE3", display("\u0645\u0635\u0631 ab"));
        // A later run's brackets are judged at the run's own place in the line.
        assertEquals(" \uFE90\uFE91a (b)", display("\u0628\u0628 ", "a (b)"));
    }
}

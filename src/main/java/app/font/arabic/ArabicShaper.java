/*
 * Converts Arabic text to contextual presentation forms and reorders the glyphs of mixed-direction
 * runs. shapeWithFlag walks the text once and takes each char's form from shapeChar. It merges lam
 * plus an alef variant into one ligature char, turns ASCII digits in Arabic stretches into Persian
 * ones, then pads the result and repairs brackets. shapeRun places Latin letters, digits and some
 * brackets at a moving index in a result list; other glyphs wait in a pending list that
 * flushPending splices in. The fields joining and ignoreMarks carry state from one char to the
 * next.
 */
package app.font.arabic;

import graphics.FontData.Glyph;
import graphics.Line;
import utils.BracketStack;
import utils.CharSet;
import utils.ObjectList;
import utils.ShapingState;
import utils.TextBuffer;

// @formatter:off
public class ArabicShaper {

    /**
     * Openers and closers alternate, so an even index is an opener and the index after it is its
     * closer, which pairedIndex relies on.
     */
    private static final TextBuffer BRACKETS = new TextBuffer("(){}[]<>");
    private static final char[] SPACE_CHARS = { ' ', (char) ArabicLetter.VIRTUAL_SPACE.isolatedForm() };
    private static ArabicShaper INSTANCE = null;
    protected static class ShapingRule {
        public ArabicLetter[] forms;
        public ArabicLetter base;

        public ShapingRule(ArabicLetter base) {
            this.base = base;
        }

        public ShapingRule withForms(ArabicLetter... forms) {
            this.forms = forms;
            return this;
        }
    }

    /**
     * Each rule maps LAM followed by an alef variant to the single ligature letter held in base.
     */
    public static final ShapingRule[] SHAPING_RULES = {
        new ShapingRule(ArabicLetter.LA).withForms(ArabicLetter.LAM, ArabicLetter.A__SIMPLE),
        new ShapingRule(ArabicLetter.LA__HAMZE_TOP).withForms(ArabicLetter.LAM, ArabicLetter.A__HAMZE_TOP),
        new ShapingRule(ArabicLetter.LA__HAMZE_BOTTOM).withForms(ArabicLetter.LAM, ArabicLetter.A__HAMZE_BOTTOM),
        new ShapingRule(ArabicLetter.LA__HAT_HOLDER).withForms(ArabicLetter.LAM, ArabicLetter.A__HAT_HOLDER),
    };

    /**
     * Set after each letter from whether it is non-joining, and read by shapeChar and
     * lookupLigature to choose between forms; shapeWithFlag resets it to true.
     */
    private boolean joining;
    private boolean ignoreMarks;
    private static final ArabicLetter[] LETTERS = ArabicLetter.values();

    public ArabicShaper() {
    }

    private boolean isSpecialLetter(char c) {
        for (ArabicLetter letter : ArabicLetter.SPECIAL_LETTERS) {
            if (letter.isolatedForm() == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches any of the four forms of a ligature base, which tells shapeWithFlag that the char
     * just shaped replaces the lam already in pending.
     */
    private boolean isShapedForm(char c) {
        for (ShapingRule shapingRule : SHAPING_RULES) {
            if (shapingRule.base.isolatedForm() == c) {
                return true;
            }
            if (shapingRule.base.initialForm() == c) {
                return true;
            }
            if (shapingRule.base.medialForm() == c) {
                return true;
            }
            if (shapingRule.base.finalForm() == c) {
                return true;
            }
        }
        return false;
    }

    private boolean isSpacer(char c) {
        for (ArabicLetter letter : ArabicLetter.SPACER_LETTERS) {
            if (letter.isolatedForm() == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies only to brackets. An opener, or a closer whose bracket counts differ, is ignorable
     * when the nearest strong char is non-Latin. A closer whose counts match is ignorable only
     * when the stack's first entry is false.
     */
    private boolean isIgnorableMark(Glyph code, TextBuffer text, int pos, BracketStack stack) {
        int pair = indexOfBracket((char) code.code);
        if (pair >= 0) {
            if (pair % 2 == 0) {
                return !hasNoStrongNeighbor(text, pos);
            } else if (hasBalancedPair(pair, text)) {
                return !hasNoStrongNeighbor(text, pos);
            } else if (stack.size > 0 && !stack.get(0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isPersianDigit(char c) {
        return (c >= ArabicLetter.PERSIAN_DIGIT_0.isolatedForm()
                && c <= ArabicLetter.PERSIAN_DIGIT_9.isolatedForm())
                || (c >= ArabicLetter.PERSIAN_DIGIT__0.isolatedForm()
                && c <= ArabicLetter.PERSIAN_DIGIT__9.isolatedForm());
    }

    private boolean isNonLatin(char c) {
        // A char never exceeds 65535, so every char above 255 counts, including non-ASCII
        // punctuation and Persian digits.
        return c > 255 && c < 66000;
    }

    // Decides the direction from the first strong character found from the run's start
    private boolean startsWithRtl(Line line, TextBuffer text, int runLineIdx) {
        int start = 0;
        for (int i = 0; i < runLineIdx; i++) {
            start += line.runs.get(i).glyphs.size;
        }
        // Unless the char at the run's start is a newline, pos walks down to 0, so the scan begins
        // at the line's first char and earlier runs also decide. Non-letter ASCII is skipped; the
        // first char above 255 gives true, while an ASCII letter or the end of the text gives
        // false.
        for (int pos = start; pos >= 0; --pos) {
            if (text.charAt(start) == '\n' || pos == 0) {
                for (; pos < text.length; ++pos) {
                    if (isNonLatin(text.charAt(pos))) {
                        return true;
                    }
                    if (isLatinLetter(text.charAt(pos))) {
                        break;
                    }
                }
                break;
            }
        }
        return false;
    }

    private boolean isArabicBlock(char c) {
        return (c >= ArabicLetter.A__HAT_HOLDER.isolatedForm()
                && c < ArabicLetter.ARABIC_TATWEEL.isolatedForm())
                || (c >= ArabicLetter.F.isolatedForm()
                && c < ArabicLetter.PERSIAN_DIGIT__0.isolatedForm())
                || (c >= 1662
                && c < ArabicLetter.PERSIAN_DIGIT_0.isolatedForm())
                || (c > ArabicLetter.PERSIAN_DIGIT_9.isolatedForm()
                && c <= 1791);
    }

    // Moves the pending glyphs into the result, in reversed order when not rtl
    private int flushPending(int startPosition, ObjectList<Glyph> res, ObjectList<Glyph> pending,
                              boolean rtl) {
        // With rtl false, a space at startPosition in res moves to the front. With rtl true, a
        // trailing space in pending moves to its front, so after the reversal below it ends up
        // last.
        if (!rtl && res.size > 0 && isSpaceChar(res.get(startPosition).code)) {
            res.insert(0, res.get(startPosition));
            res.removeAt(startPosition + 1);
        }
        if (rtl && pending.size > 0 && isSpaceChar(pending.get(pending.size - 1).code)) {
            pending.insert(0, pending.get(pending.size - 1));
            pending.removeAt(pending.size - 1);
        }
        // pos is read once and every glyph is inserted at that same index, so pending A,B,C enters
        // res as C,B,A. It lands at the end when rtl is true and at the front otherwise, and the
        // returned index makes the caller's next increment land right after or at 0.
        int pos = rtl ? res.size : 0;
        for (int i = 0; i < pending.size; i++) {
            res.insert(pos, pending.get(i));
        }

        int newPosition = rtl ? res.size - 1 : -1;
        pending.clear();
        return newPosition;
    }

    private boolean isLatinLetter(char c) {
        return ('A' <= c && c <= 'Z') || ('a' <= c && c <= 'z');
    }

    private boolean isAsciiDigit(char c) {
        return '0' <= c && c < (char) ('9' + 1);
    }

    private char toArabicDigit(char c) {
        return ignoreMarks || !isAsciiDigit(c) ? c : ArabicLetter.toPersianDigit(c);
    }

    private Glyph findShapedVariant(int pos, Glyph brackets, Line line) {
        // Returns the first glyph anywhere in the line whose code is the partner bracket (for '('
        // at index 0, the first ')'). If the line has no partner, the glyph passed in is kept.
        int bracketPair = (pos % 2 == 0) ? pos + 1 : pos - 1;

        for (int runIdx = 0; runIdx < line.runs.size; ++runIdx) {
            for (int glyphIdx = 0; glyphIdx < line.runs.get(runIdx).glyphs.size; ++glyphIdx) {
                Glyph c = line.runs.get(runIdx).glyphs.get(glyphIdx);
                if (c.code == BRACKETS.charAt(bracketPair)) {
                    return c;
                }
            }
        }
        return brackets;
    }

    private ArabicLetter findLetterByChar(char c) {
        for (ArabicLetter letter : LETTERS) {
            if (letter.isolatedForm() == c)
                return letter;
        }
        return null;
    }

    private void forEachPair(TextBuffer text, IndexCallback cb) {
        for (int i = 0; i < BRACKETS.length; i += 2) {
            // hasBalancedPair is true when the counts differ, so only openers whose count does not
            // match their closer's are reported.
            if (hasBalancedPair(i, text)) {
                cb.onPair(i);
            }
        }
    }

    private void fixPairs(TextBuffer text) {
        forEachPair(text, new IndexCallback() {
            @Override
            public void onPair(int pos) {
                int pair = pairedIndex(pos);
                //Pair removed or changed
                if (!text.contains(BRACKETS.charAt(pair) + "")) {
                    // When the closer is absent from the shaped text, each such opener whose
                    // nearest strong char is non-Latin becomes the closer: "(" beside Arabic with
                    // no ")" turns into ")".
                    for (int i = 0; i < text.length; i++) {
                        if (text.charAt(i) == BRACKETS.charAt(pos)
                                && !hasNoStrongNeighbor(text, i)) {
                            text.setCharAt(i, BRACKETS.charAt(pair));
                        }
                    }
                }
            }
        });
    }

    private void padToLength(TextBuffer text, CharSequence seq) {
        // Each ligature removed one char, so spaces are appended until out is as long as the
        // input.
        for (int i = text.length; i < seq.length(); i++) {
            text.append(' ');
        }
    }

    private int pairedIndex(int pos) {
        return pos % 2 == 0 ? pos + 1 : pos - 1;
    }

    private char charAtOrNul(CharSequence seq, int i) {
        return (i < 0 || i >= seq.length()) ? 0 : seq.charAt(i);
    }

    /**
     * Created lazily under the class lock; every caller of getInstance shares this instance and
     * its joining and ignoreMarks fields.
     */
    public static synchronized ArabicShaper getInstance() {
        if (INSTANCE == null)
            INSTANCE = new ArabicShaper();
        return INSTANCE;
    }

    private char lookupLigature(char a, char b) {
        for (ShapingRule shapingRule : SHAPING_RULES) {
            if (shapingRule.forms[0].isolatedForm() == a
                    && shapingRule.forms[1].isolatedForm() == b) {
                // The ligature takes its isolated form when joining is true and its final form
                // otherwise; 0 is returned when no rule matches a and b.
                return (char) (joining
                        ? shapingRule.base.isolatedForm()
                        : shapingRule.base.finalForm());
            }
        }
        return 0;
    }

    // Picks the contextual form of b from its neighbours a (before) and c (after)
    private char shapeChar(char a, char b, char c) {
        // The next char only counts as a neighbour when it is a non-space char above 255 inside
        // the Arabic block, while the previous one only needs to be above 255. A dropped neighbour
        // becomes 0, so a letter with Latin on both sides gets its isolated form.
        boolean mustShape = isNonLatin(c) && !isSpaceChar(c) && isArabicBlock(c);
        if (!mustShape) {
            c = 0;
        }
        mustShape = isNonLatin(a);
        if (!mustShape) {
            a = 0;
        }
        char result = b;
        ArabicLetter cc = findLetterByChar(c);
        ArabicLetter bb = findLetterByChar(b);
        if (bb != null) {
            if (a == 0 && c == 0) {
                result = (char) bb.isolatedForm();
            } else if (a != 0 && c == 0) {
                if (isSpacer(b) && isSpecialLetter(a)) {
                    result = lookupLigature(a, b);
                } else {
                    result = (char) (joining ? bb.isolatedForm() : bb.finalForm());
                }
            } else if (a == 0 && c != 0) {
                result = (char) bb.initialForm();
            } else if (isSpacer(b) && isSpecialLetter(a)) {
                result = lookupLigature(a, b);
            } else {
                // Between two neighbours, joining true gives the initial form. Otherwise the
                // medial form is used only when the next letter is non-joining or right-joining
                // only, and the final form is used in every other case.
                result = (char) (joining
                        ? bb.initialForm()
                        : (cc != null && (cc.isNonJoining() || cc.isRightJoiningOnly())
                        ? bb.medialForm() : bb.finalForm()));
            }
            // When b is a special letter followed by a spacer, joining is left unchanged, so the
            // ligature formed at the next char reads the state from before b.
            if (isSpacer(c) && isSpecialLetter(b)) {

            } else {
                joining = !bb.isNonJoining();
            }
        } else {
            joining = true;
        }
        return result;
    }


    /**
     * Counts the char at pos as +1 and its partner as -1 over the whole text: "(()" totals 1 and
     * gives true, "()" totals 0 and gives false.
     */
    private boolean hasBalancedPair(int pos, TextBuffer text) {
        int pair = pairedIndex(pos);
        int balance = 0;

        for (int i = 0; i < text.length; ++i) {
            if (text.charAt(i) == BRACKETS.charAt(pos)) {
                balance++;
            } else if (text.charAt(i) == BRACKETS.charAt(pair)) {
                balance--;
            }
        }

        return balance != 0;
    }

    private int indexOfBracket(char c) {
        for (int i = 0; i < BRACKETS.length; i++) {
            if (c == BRACKETS.charAt(i)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isFollowedByLatin(int pos, CharSequence text) {
        // True only for an ASCII digit that is followed by a char above 255 before any ASCII
        // letter: "12", a space and an Arabic letter gives true at the '1', while "12a" followed
        // by an Arabic letter gives false.
        if (isAsciiDigit(text.charAt(pos))) {
            for (int i = pos + 1; i < text.length(); i++) {
                if (isNonLatin(text.charAt(i))) {
                    return true;
                }
                if (isLatinLetter(text.charAt(i))) {
                    break;
                }
            }
        }
        return false;
    }

    private boolean isDigitOrMark(char c) {
        return isPersianDigit(c) || isAsciiDigit(c);
    }

    private boolean hasNoStrongNeighbor(TextBuffer text, int pos) {
        char c;

        // The leftward scan runs down to index 0. If no strong char is found on either side, the
        // result is true.
        for (int i = pos - 1; i >= 0; --i) {
            c = text.charAt(i);
            if (isLatinLetter(c)) {
                return true;
            } else if (isNonLatin(c)) {
                return false;
            }
        }

        // The right side is read only when nothing strong lies to the left, so the left neighbour
        // wins: in "ab(" followed by Arabic, the bracket gives true.
        for (int i = pos + 1; i < text.length; i++) {
            c = text.charAt(i);
            if (isLatinLetter(c)) {
                return true;
            } else if (isNonLatin(c)) {
                return false;
            }
        }
        return true;
    }

    public boolean isSpaceChar(int codepoint) {
        for (char c : SPACE_CHARS) {
            if (c == codepoint) {
                return true;
            }
        }
        return false;
    }

    public void shapeRun(Line line, int runIdx, TextBuffer text) {
        ObjectList<Glyph> res = new ObjectList<>();
        ObjectList<Glyph> pending = new ObjectList<>();
        BracketStack unclosedBrackets = new BracketStack();
        Line.Run run = line.runs.get(runIdx);
        // Where this run starts in text: glyph i of the run is char runStart + i.
        int runStart = 0;
        for (int r = 0; r < runIdx; r++) {
            runStart += line.runs.get(r).glyphs.size;
        }

        // The index of the last glyph placed in res; starting at -1 puts the first one at 0.
        int pendingPosition = -1;
        for (int i = 0; i < run.glyphs.size; i++) {
            Glyph glyph = run.glyphs.get(i);

            char ch = (char) glyph.code;
            int bracketPos = indexOfBracket(ch);

            if (ch == '\u1000' || ch == 0) {
                continue;
            }
            // isIgnorableMark runs twice on an unchanged stack, so each bracket sets exactly one
            // of these flags: not ignorable means it is placed like Latin, ignorable means it
            // joins pending.
            boolean hasOpenBracket = (bracketPos >= 0 && !isIgnorableMark(glyph, text, runStart + i, unclosedBrackets));
            boolean hasCloseBracket = bracketPos >= 0 && isIgnorableMark(glyph, text, runStart + i, unclosedBrackets);
            // Chars up to 255 that are not letters are placed only while nothing is pending, so
            // spaces and punctuation inside an Arabic stretch stay with it.
            boolean isKnownGlyph = isLatinLetter(ch)
                    || !isNonLatin(ch) && pending.isEmpty() && !hasOpenBracket;
            boolean needReorder = !hasCloseBracket && (hasOpenBracket || isKnownGlyph || isDigitOrMark(ch));

            if (needReorder) {
                if (!pending.isEmpty()) {
                    // Pending glyphs enter res before the next placed glyph, which then goes at
                    // the index flushPending returns; the rtl argument is true when the line does
                    // not start right to left.
                    pendingPosition = flushPending(pendingPosition, res, pending, !startsWithRtl(line, text, runIdx));
                }
                pendingPosition++;
                if (bracketPos >= 0) {
                    // A placed opener records true at index 0 of the stack; a closer steps
                    // pendingPosition back by one when that entry is false, then removes it.
                    if (bracketPos % 2 == 0) {
                        unclosedBrackets.set(0, true);
                    } else if (unclosedBrackets.size > 0) {
                        if (pendingPosition > 0 && !unclosedBrackets.get(0)) {
                            pendingPosition--;
                        }
                        unclosedBrackets.removeAt(0);
                    }
                }
                res.insert(pendingPosition, glyph);
            } else {
                if (bracketPos >= 0) {
                    // A pending bracket is swapped for its partner's glyph and records false, so a
                    // later pending closer removes only a false entry.
                    glyph = findShapedVariant(bracketPos, glyph, line);
                    if (bracketPos % 2 == 0) {
                        unclosedBrackets.set(0, false);
                    } else if (unclosedBrackets.size > 0 && !unclosedBrackets.get(0)) {
                        unclosedBrackets.removeAt(0);
                    }
                }
                pending.add(glyph);
            }
        }

        if (!pending.isEmpty()) {
            flushPending(pendingPosition, res, pending, !startsWithRtl(line, text, runIdx));
        }

        run.glyphs.clear();
        for (Glyph glyph : res) {
            run.glyphs.add(glyph);
        }
        // From index 1 on, each position takes the position field of the glyph now before it;
        // position 0 is kept.
        for (int i = 1; i < run.glyphs.size; ++i) {
            run.positions.set(i, run.glyphs.get(i - 1).position);
        }
    }

    public CharSet getCharSet() {
        CharSet chars = new CharSet();

        for (ArabicLetter letter : LETTERS) {
            for (char pair : letter.getCharRange().chars) {
                if (!chars.contains(pair)) {
                    chars.add(pair);
                }
            }
        }

        return chars;
    }

    public TextBuffer toText(Line line) {
        // One char per glyph is expected, because shapeRun and startsWithRtl find a run's offset
        // here by summing the earlier runs' glyph counts.
        TextBuffer text = new TextBuffer();
        for (int i = 0; i < line.runs.size; i++) {
            for (int j = 0; j < line.runs.get(i).glyphs.size; j++) {
                text.appendGlyph(line.runs.get(i).glyphs.get(j));
            }
        }
        return text;
    }

    public TextBuffer shape(CharSequence text) {
        return shapeWithFlag(text, false);
    }

    public TextBuffer shapeWithFlag(CharSequence text, boolean ignoreDigits) {
        joining = true;
        ignoreMarks = ignoreDigits;
        TextBuffer out = new TextBuffer();
        TextBuffer pending = new TextBuffer();
        ShapingState shapingState = new ShapingState();

        int i = 0;
        while (i < text.length()) {
            char c = charAtOrNul(text, i);
            // prev and next come from the input, not from shaped output, so each char's form
            // depends on its original neighbours.
            char prev = charAtOrNul(text, i - 1);
            i++;
            char next = charAtOrNul(text, i);
            char shapedChar = shapeChar(prev, c, next);

            // A ligature form overwrites the lam appended at the previous step, so the alef itself
            // is never written and out becomes one char shorter.
            if (isShapedForm(shapedChar)) {
                pending.setCharAt(pending.length - 1, shapedChar);
            } else if (isFollowedByLatin(i - 1, text)
                    || !isLatinLetter(shapedChar) && (isNonLatin(shapedChar) || pending.length != 0)) {
                // A digit followed by Arabic, or any char that is not a Latin letter and is either
                // above 255 or arrives while pending is non-empty, goes here; after an Arabic
                // letter, " 5" joins pending and the 5 becomes a Persian digit unless ignoreMarks
                // is set.
                pending.append(toArabicDigit(shapedChar));
            } else {
                // A Latin letter, or ASCII with nothing pending, flushes pending in order and is
                // written unconverted, so "12" on its own stays ASCII.
                if (pending.length != 0) {
                    out.appendBuffer(pending);
                    pending.delete(0, pending.length);
                }
                out.append(shapedChar);
            }
        }
        if (pending.length != 0) {
            out.appendBuffer(pending);
        }

        padToLength(out, text);
        fixPairs(out);

        return out;
    }

    private interface IndexCallback {
        void onPair(int pos);
    }
}

package app.font.arabic;

import utils.CharSet;

/**
 * The letters ArabicShaper knows. The isolated form is the letter's own code (the char found in
 * the text); the final, initial and medial forms are the Arabic Presentation Forms-B. A letter that
 * joins only the letter before it has two forms (initial = isolated, medial = final); one that
 * joins nothing has one.
 */
public enum ArabicLetter {
    HAMZE(0x0621),
    A__HAT_HOLDER(0x0622, 0xFE82),
    A__HAMZE_TOP(0x0623, 0xFE84),
    VAV__HAMZE(0x0624, 0xFE86),
    A__HAMZE_BOTTOM(0x0625, 0xFE88),
    YE__HAMZE(0x0626, 0xFE8A, 0xFE8B, 0xFE8C),
    A__SIMPLE(0x0627, 0xFE8E),
    B(0x0628, 0xFE90, 0xFE91, 0xFE92),
    TE__ROUND(0x0629, 0xFE94),
    T(0x062A, 0xFE96, 0xFE97, 0xFE98),
    SE(0x062B, 0xFE9A, 0xFE9B, 0xFE9C),
    J(0x062C, 0xFE9E, 0xFE9F, 0xFEA0),
    H(0x062D, 0xFEA2, 0xFEA3, 0xFEA4),
    KH(0x062E, 0xFEA6, 0xFEA7, 0xFEA8),
    D(0x062F, 0xFEAA),
    ZAL(0x0630, 0xFEAC),
    R(0x0631, 0xFEAE),
    Z(0x0632, 0xFEB0),
    SIN(0x0633, 0xFEB2, 0xFEB3, 0xFEB4),
    SHIN(0x0634, 0xFEB6, 0xFEB7, 0xFEB8),
    SAD(0x0635, 0xFEBA, 0xFEBB, 0xFEBC),
    ZAD(0x0636, 0xFEBE, 0xFEBF, 0xFEC0),
    TA(0x0637, 0xFEC2, 0xFEC3, 0xFEC4),
    ZA(0x0638, 0xFEC6, 0xFEC7, 0xFEC8),
    EIN(0x0639, 0xFECA, 0xFECB, 0xFECC),
    GHEIN(0x063A, 0xFECE, 0xFECF, 0xFED0),
    ARABIC_TATWEEL(0x0640, 0x0640, 0x0640, 0x0640),
    F(0x0641, 0xFED2, 0xFED3, 0xFED4),
    GHAF(0x0642, 0xFED6, 0xFED7, 0xFED8),
    K(0x0643, 0xFEDA, 0xFEDB, 0xFEDC),
    LAM(0x0644, 0xFEDE, 0xFEDF, 0xFEE0),
    M(0x0645, 0xFEE2, 0xFEE3, 0xFEE4),
    N(0x0646, 0xFEE6, 0xFEE7, 0xFEE8),
    HE(0x0647, 0xFEEA, 0xFEEB, 0xFEEC),
    VAV(0x0648, 0xFEEE),
    YE__MAKSURA(0x0649, 0xFEF0),
    YE(0x064A, 0xFEF2, 0xFEF3, 0xFEF4),
    // LAM followed by an alef variant, as one ligature (no code of its own outside Forms-B)
    LA__HAT_HOLDER(0xFEF5, 0xFEF6),
    LA__HAMZE_TOP(0xFEF7, 0xFEF8),
    LA__HAMZE_BOTTOM(0xFEF9, 0xFEFA),
    LA(0xFEFB, 0xFEFC),
    // Zero width non-joiner: a space that only breaks the joining
    VIRTUAL_SPACE(0x200C),
    PERSIAN_DIGIT__0(0x0660), PERSIAN_DIGIT__1(0x0661), PERSIAN_DIGIT__2(0x0662), PERSIAN_DIGIT__3(0x0663),
    PERSIAN_DIGIT__4(0x0664), PERSIAN_DIGIT__5(0x0665), PERSIAN_DIGIT__6(0x0666), PERSIAN_DIGIT__7(0x0667),
    PERSIAN_DIGIT__8(0x0668), PERSIAN_DIGIT__9(0x0669),
    PERSIAN_DIGIT_0(0x06F0), PERSIAN_DIGIT_1(0x06F1), PERSIAN_DIGIT_2(0x06F2), PERSIAN_DIGIT_3(0x06F3),
    PERSIAN_DIGIT_4(0x06F4), PERSIAN_DIGIT_5(0x06F5), PERSIAN_DIGIT_6(0x06F6), PERSIAN_DIGIT_7(0x06F7),
    PERSIAN_DIGIT_8(0x06F8), PERSIAN_DIGIT_9(0x06F9);

    /** Letters that make a ligature with a following SPACER_LETTERS letter. */
    public static final ArabicLetter[] SPECIAL_LETTERS = { LAM };
    /** The alef variants that merge into the ligature after LAM. */
    public static final ArabicLetter[] SPACER_LETTERS = { A__SIMPLE, A__HAMZE_TOP, A__HAMZE_BOTTOM, A__HAT_HOLDER };

    private final int isolated;
    private final int fin;
    private final int initial;
    private final int medial;
    private final int formCount;

    ArabicLetter(int isolated) {
        this(isolated, isolated, isolated, isolated, 1);
    }

    ArabicLetter(int isolated, int fin) {
        this(isolated, fin, isolated, fin, 2);
    }

    ArabicLetter(int isolated, int fin, int initial, int medial) {
        this(isolated, fin, initial, medial, 4);
    }

    ArabicLetter(int isolated, int fin, int initial, int medial, int formCount) {
        this.isolated = isolated;
        this.fin = fin;
        this.initial = initial;
        this.medial = medial;
        this.formCount = formCount;
    }

    public int isolatedForm() {
        return isolated;
    }

    public int initialForm() {
        return initial;
    }

    public int medialForm() {
        return medial;
    }

    public int finalForm() {
        return fin;
    }

    /**
     * True for a letter that joins on both sides. The shaper reads it as "joins the next letter":
     * after such a letter the next one is not started anew, and before it a letter takes its
     * medial form.
     */
    public boolean isNonJoining() {
        return formCount == 4;
    }

    /** True for a letter that joins only the letter before it (alef, dal, reh, waw ...). */
    public boolean isRightJoiningOnly() {
        return formCount == 2;
    }

    /** The chars a font needs for this letter: each distinct form. */
    public CharSet getCharRange() {
        CharSet range = new CharSet();
        for (int form : new int[] { isolated, fin, initial, medial }) {
            if (!range.contains((char) form)) {
                range.add((char) form);
            }
        }
        return range;
    }

    /** '0'..'9' to the Persian digits PERSIAN_DIGIT_0..9. */
    public static char toPersianDigit(char c) {
        return (char) (PERSIAN_DIGIT_0.isolated + c - '0');
    }
}

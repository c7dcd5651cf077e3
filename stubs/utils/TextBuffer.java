// Stand-in for the engine's growable char buffer (a CharSequence with a public length).
package utils;

import graphics.FontData.Glyph;

/**
 * Growable char buffer whose public length counts the chars in use; append grows storage by
 * doubling (at least 16), and delete, subSequence and contains work on those first length chars.
 */
public class TextBuffer implements CharSequence {
    public int length;
    private char[] chars;

    public TextBuffer() {
        chars = new char[16];
    }

    public TextBuffer(String text) {
        chars = text.toCharArray();
        length = chars.length;
    }

    public void append(char c) {
        if (length == chars.length) {
            chars = java.util.Arrays.copyOf(chars, Math.max(16, length * 2));
        }
        chars[length++] = c;
    }

    public void appendGlyph(Glyph glyph) {
        append((char) glyph.code);
    }

    public void appendBuffer(TextBuffer other) {
        for (int i = 0; i < other.length; i++) {
            append(other.chars[i]);
        }
    }

    /** Removes the chars from start up to (not including) end. */
    public void delete(int start, int end) {
        System.arraycopy(chars, end, chars, start, length - end);
        length -= end - start;
    }

    public void setCharAt(int index, char c) {
        charAt(index);
        chars[index] = c;
    }

    public boolean contains(String text) {
        return toString().contains(text);
    }

    @Override
    public char charAt(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index " + index + ", length " + length);
        }
        return chars[index];
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().substring(start, end);
    }

    @Override
    public String toString() {
        return new String(chars, 0, length);
    }
}

/*
 * A character range in the template source, printed as start..end in error messages; end is
 * exclusive, so 6..7 covers one character.
 */
package codes.writeonce.jetscript;

class TextPosition {
    private final int start;
    private final int end;

    TextPosition(final int start, final int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return start + ".." + end;
    }
}

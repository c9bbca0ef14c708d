package unnamed;

public final class TextIndent {

    /**
     * Zero indent for both the first line and the following lines.
     */
    public static final TextIndent NONE = new TextIndent(androidx.compose.ui.unit.TextUnitKt.getSp(0), androidx.compose.ui.unit.TextUnitKt.getSp(0));

    public final long firstLine;

    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) obj;
        // Both fields are packed Compose TextUnit values, equal when their bits are equal.
        return this.firstLine == textIndent.firstLine && this.restLine == textIndent.restLine;
    }

    public final int hashCode() {
        // hash = 31 * hash(firstLine) + hash(restLine).
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    public final String toString() {
        return "TextIndent(firstLine=" + describe(this.firstLine) + ", restLine=" + describe(this.restLine) + ')';
    }

    /**
     * Compose TextUnit.toString for a packed value (its mangled -impl statics are not callable from
     * Java): the type sits in bits 32-39 (0 unspecified, 1 sp, 2 em), the float value in the low 32.
     */
    private static String describe(long packed) {
        long type = packed & 0xFF00000000L;
        float value = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        if (type == 0L) {
            return "Unspecified";
        }
        if (type == 0x100000000L) {
            return value + ".sp";
        }
        if (type == 0x200000000L) {
            return value + ".em";
        }
        return "Invalid";
    }
}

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
        // Both fields are compared with TextUnitValue.areEqual rather than ==.
        return TextUnitValue.areEqual(this.firstLine, textIndent.firstLine) && TextUnitValue.areEqual(this.restLine, textIndent.restLine);
    }

    public final int hashCode() {
        TextUnitKind[] kinds = TextUnitValue.KINDS;
        // hash = 31 * hash(firstLine) + hash(restLine).
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    public final String toString() {
        return "TextIndent(firstLine=" + ((Object) TextUnitValue.describe(this.firstLine)) + ", restLine=" + ((Object) TextUnitValue.describe(this.restLine)) + ')';
    }
}

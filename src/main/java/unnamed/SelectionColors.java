/*
 * Holds a handle color and a background color as packed long values, with value equality, a
 * matching hash and a labelled string form.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors otherColors = (SelectionColors) other;
        int unused = Colors.marker;
        // Both colors must match for equality, each compared through UnsignedLongs.equal.
        return UnsignedLongs.equal(this.selectionHandleColor, otherColors.selectionHandleColor) && UnsignedLongs.equal(this.selectionBackgroundColor, otherColors.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        int unused = Colors.marker;
        // The 31 multiplier makes the hash depend on field order, so swapping the two colors
        // usually changes it.
        return (Long.hashCode(this.selectionHandleColor) * 31) + Long.hashCode(this.selectionBackgroundColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The helper gets the handle color, the next label and the builder; the background color
        // and closing parenthesis are appended after it.
        ColorStrings.appendColor(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) Colors.format(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}

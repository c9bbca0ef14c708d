/*
 * Value type for a tab's left edge, width and content width, compared field by field through
 * DpUtils.dpEquals. toString also prints a derived right edge: left 10 with width 40 prints right
 * as dpToString(50).
 */
package unnamed;

public final class TabPosition
{
    public final float left;
    public final float width;
    public final float contentWidth;

    public TabPosition(float left, float width, float contentWidth)
    {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }

    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof TabPosition)) return false;

        TabPosition that = (TabPosition) other;
        if (!DpUtils.dpEquals(this.left, that.left)) return false;
        if (!DpUtils.dpEquals(this.width, that.width)) return false;
        if (!DpUtils.dpEquals(this.contentWidth, that.contentWidth)) return false;
        return true;
    }

    public final int hashCode()
    {
        // Folds in left, then width through HashUtil.mixFloat, then adds the hash of contentWidth,
        // so all three fields feed the result.
        int result = Float.hashCode(left) * 31;
        result = HashUtil.mixFloat(width, result, 31);
        return Float.hashCode(contentWidth) + result;
    }

    public final String toString()
    {
        return "TabPosition(left=" + DpUtils.dpToString(left)
                + ", right=" + DpUtils.dpToString(left + width)
                + ", width=" + DpUtils.dpToString(width)
                + ", contentWidth=" + DpUtils.dpToString(contentWidth)
                + ")";
    }

}

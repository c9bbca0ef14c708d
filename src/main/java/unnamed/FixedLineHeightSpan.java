/*
 * A LineHeightSpan that forces lines of text to one fixed height by rewriting the font metrics the
 * layout passes to chooseHeight. The first call with a positive metric height computes an adjusted
 * ascent and descent once, splitting the height difference between top and bottom by a ratio, and
 * caches them in fields. Every later line reuses those cached values. The first and last lines
 * have their own cached ascent and descent, so either edge can keep the font's own metrics.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    /**
     * Rounded up to a whole number before use.
     */
    public final float targetLineHeight;
    /**
     * Compared with a line's end offset, so the line ending at this text offset is treated as the
     * last line.
     */
    public final int lastLineNum;
    public final boolean keepBaselineTop;
    public final boolean keepBaselineBottom;
    /**
     * Must be in [0,1] or exactly -1; -1 means the ratio is taken from the font's ascent share of
     * its height.
     */
    public final float centerRatio;
    /**
     * When set and the target is not taller than the font, the font's metrics are cached and used
     * unchanged.
     */
    public final boolean forceFullLineHeight;
    /**
     * Integer.MIN_VALUE means the cache is not yet filled; the first computation replaces it.
     */
    public int firstLineAscent;
    public int ascent;
    public int descent;
    public int lastLineDescent;
    /**
     * Both diffs record how far the first line's ascent and the last line's descent moved from the
     * font's values.
     */
    public int firstAscentDiff;
    public int lastDescentDiff;

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // A zero or negative height leaves fm untouched and does not fill the cache.
        if (originalHeight > 0) {
            boolean firstLine = start == 0;
            boolean lastLine = end == this.lastLineNum;
            boolean startAnchor = this.keepBaselineTop;
            boolean endAnchor = this.keepBaselineBottom;
            // A single line anchored at both ends keeps its font metrics, and this return also
            // skips filling the cache.
            if (firstLine && lastLine && startAnchor && endAnchor) {
                return;
            }

            int firstAscent = this.firstLineAscent;
            // Metrics are computed once and reused for every following line.
            if (firstAscent == Integer.MIN_VALUE) {
                int targetHeight = (int) (float) Math.ceil(this.targetLineHeight);
                int extraSpace = targetHeight - originalHeight;
                if (this.forceFullLineHeight && extraSpace <= 0) {
                    firstAscent = fm.ascent;
                    this.ascent = firstAscent;
                    this.descent = fm.descent;
                    this.firstLineAscent = firstAscent;
                    this.lastLineDescent = this.descent;
                    this.firstAscentDiff = 0;
                    this.lastDescentDiff = 0;
                } else {
                    float ratio = this.centerRatio;
                    if (ratio == -1.0F) {
                        ratio = Math.abs((float) fm.ascent) / (float) (fm.descent - fm.ascent);
                    }

                    int spaceBelow;
                    if (extraSpace <= 0) {
                        // Example: target 30.0, ascent -16, descent 4 gives height 20 and extra
                        // 10. With ratio -1 the ratio is 16/20 = 0.8, so spaceBelow is
                        // ceil(0.2*10) = 2. The new descent is 6 and the ascent is 6-30 = -24.
                        spaceBelow = (int) (float) Math.ceil(extraSpace * ratio);
                    } else {
                        spaceBelow = (int) (float) Math.ceil((1.0F - ratio) * extraSpace);
                    }
                    int originalDescent = fm.descent;
                    int newDescent = spaceBelow + originalDescent;
                    this.descent = newDescent;

                    // The ascent is derived from the new descent, so descent minus ascent equals
                    // the rounded target exactly.
                    firstAscent = newDescent - targetHeight;
                    this.ascent = firstAscent;
                    // Anchoring changes only the first and last line values; middle lines keep the
                    // recomputed ascent and descent.
                    if (startAnchor) {
                        firstAscent = fm.ascent;
                    }
                    this.firstLineAscent = firstAscent;

                    if (endAnchor) {
                        newDescent = originalDescent;
                    }
                    this.lastLineDescent = newDescent;
                    this.firstAscentDiff = fm.ascent - firstAscent;
                    this.lastDescentDiff = newDescent - originalDescent;
                }
            }

            // Later lines get the cached values even if their own fm differs from the one first
            // used to compute them.
            fm.ascent = firstLine ? firstAscent : this.ascent;
            fm.descent = lastLine ? this.lastLineDescent : this.descent;
        }
    }

    public FixedLineHeightSpan(float targetLineHeight, int lastLineNum, boolean keepBaselineTop, boolean keepBaselineBottom, float centerRatio, boolean forceFullLineHeight) {
        this.targetLineHeight = targetLineHeight;
        this.lastLineNum = lastLineNum;
        this.keepBaselineTop = keepBaselineTop;
        this.keepBaselineBottom = keepBaselineBottom;
        this.centerRatio = centerRatio;
        this.forceFullLineHeight = forceFullLineHeight;
        // MIN_VALUE marks each cached metric as not yet computed.
        this.firstLineAscent = Integer.MIN_VALUE;
        this.ascent = Integer.MIN_VALUE;
        this.descent = Integer.MIN_VALUE;
        this.lastLineDescent = Integer.MIN_VALUE;

        // A ratio outside [0,1] other than -1 is passed to fc7.b with this message; the
        // constructor itself does not stop.
        if (!(0.0F <= centerRatio && centerRatio <= 1.0F) && centerRatio != -1.0F) {
            fc7.b("topRatio should be in [0..1] range or -1");
        }

    }
}

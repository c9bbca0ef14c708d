package com.gi.elmundo.main.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Indents the first lines of a paragraph so the text flows beside a drop cap: the first
 * {@code lines} lines start {@code margin} pixels in, the rest at the normal start.
 */
public class LeadingMarginSpanYO implements LeadingMarginSpan.LeadingMarginSpan2 {

    private final int lines;
    private final int margin;

    public LeadingMarginSpanYO(int lines, int margin) {
        this.lines = lines;
        this.margin = margin;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // "first" is true for the lines counted by getLeadingMarginLineCount.
        return first ? margin : 0;
    }

    @Override
    public int getLeadingMarginLineCount() {
        return lines;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Nothing is drawn in the margin; the drop cap is a view of its own.
    }
}

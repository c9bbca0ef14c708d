/*
 * Holds mutable cue settings that build() turns into a CueDescriptor, filling unset values from
 * the text alignment. The sentinel -3.4028235E38f marks an unset line or position, and
 * Integer.MIN_VALUE marks an unset anchor or text size type. Alignment codes 1 to 5 pick the
 * layout alignment, the default position and the default anchor. The size is then clamped so the
 * cue stays between 0 and 1 around its position.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public long startTime = 0;
    public long endTime = 0;
    public int textAlignment = 2;
    public float line = -3.4028235E38f;
    public int lineType = 1;
    public int lineAnchor = 0;
    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0f;
    public int textSizeType = Integer.MIN_VALUE;

    public final CueDescriptor build() {
        float position = this.position;
        int i = this.textAlignment;
        // Unset position: code 4 gives 0, code 5 gives 1, and anything else gives 0.5.
        if (position == -3.4028235E38f) {
            if (i == 4) {
                position = 0.0f;
            } else if (i != 5) {
                position = 0.5f;
            } else {
                position = 1.0f;
            }
        }
        int anchor = this.positionAnchor;
        // Unset anchor: codes 1 and 4 give 0, codes 3 and 5 give 2, and every other code gives 1.
        if (anchor == Integer.MIN_VALUE) {
            if (i == 1) {
                anchor = 0;
            } else if (i == 3) {
                anchor = 2;
            } else if (i == 4) {
                anchor = 0;
            } else {
                anchor = i != 5 ? 1 : 2;
            }
        }
        CueDescriptor cue = new CueDescriptor();
        int i3 = this.textAlignment;
        Layout.Alignment alignment = null;
        if (i3 == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (i3 != 2) {
            if (i3 == 3) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            } else if (i3 == 4) {
                alignment = Layout.Alignment.ALIGN_NORMAL;
            } else if (i3 != 5) {
                // An unknown code is logged and leaves the alignment null.
                FragmentTransactions.logWithTag(i3, "Unknown textAlignment: ", "WebvttCueParser");
            } else {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
        } else {
            alignment = Layout.Alignment.ALIGN_CENTER;
        }
        cue.textAlignment = alignment;
        float line = this.line;
        int lineType = this.lineType;
        float resolvedLine = -3.4028235E38f;
        // A fractional line outside [0, 1] falls back to the last line.
        if (line == -3.4028235E38f || lineType != 0 || (!(line < 0.0f) && !(line > 1.0f))) {
            if (line != -3.4028235E38f) {
                resolvedLine = line;
            } else if (lineType == 0) {
                resolvedLine = 1.0f;
            }
        } else {
            resolvedLine = 1.0f;
        }
        cue.line = resolvedLine;
        cue.lineType = lineType;
        cue.lineAnchor = this.lineAnchor;
        cue.position = position;
        cue.positionAnchor = anchor;
        float size = this.size;
        float maxSize;
        // Anchor 0 allows 1 - position, anchor 2 allows position, and anchor 1 allows twice the
        // distance to the nearer edge. Example: position 0.8 with anchor 1 allows about 0.4, so a
        // size of 1.0 shrinks to that.
        if (anchor == 0) {
            maxSize = 1.0f - position;
        } else if (anchor == 1) {
            if (position <= 0.5f) {
                maxSize = position * 2.0f;
            } else {
                maxSize = (1.0f - position) * 2.0f;
            }
        } else if (anchor == 2) {
            maxSize = position;
        } else {
            ErrorUtils.fail(String.valueOf(anchor));
            return null;
        }
        cue.size = Math.min(size, maxSize);
        cue.textSizeType = this.textSizeType;
        CharSequence charSequence = this.text;
        // Text is copied only when set; otherwise the descriptor keeps its own default.
        if (charSequence != null) {
            cue.text = charSequence;
        }
        return cue;
    }
}

/*
 * Pairs a text caption cue with a priority: the constructor builds the cue from the text,
 * alignment, line and position it is given and fills every other cue setting with fixed values.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CaptionCue {
    public static final CaptionCueStyle DEFAULT_STYLE = new CaptionCueStyle(0);
    public final int priority;
    public final TextCue layout;

    public CaptionCue(SpannableStringBuilder text, Layout.Alignment alignment, float line, int lineType, float position, int positionAnchor, boolean paintBackground, int backgroundColor, int priority) {
        // When paintBackground is false, the caller's backgroundColor is ignored and the fixed
        // value -16777216 is passed instead; each -3.4028235E38f argument equals -Float.MAX_VALUE.
        this.layout = new TextCue(text, alignment, null, null, line, 0, lineType, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, paintBackground, paintBackground ? backgroundColor : -16777216, Integer.MIN_VALUE, 0.0f);
        this.priority = priority;
    }
}

/*
 * A text span that either sets letter spacing from an absolute amount or adds to the horizontal
 * skew. Drawing and measuring apply the same change, so layout width matches the drawn text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class SpacingSkewSpan extends MetricAffectingSpan {
    /**
     * In pixels for mode 0, and a skew increment for any other mode.
     */
    public final float amount;
    public final int mode;

    public SpacingSkewSpan(int mode, float amount) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        switch (mode) {
            case 0:
                // Letter spacing is in ems, so the amount is divided by the scaled text size; 2 at
                // size 20 and scale 1 gives 0.1. A zero size leaves spacing unchanged instead of
                // dividing by zero.
                float baseTextSize = tp.getTextSize() * tp.getTextScaleX();
                if (baseTextSize != 0f)
                    tp.setLetterSpacing(amount / baseTextSize);
                break;
            default:
                // Adds to the existing skew rather than replacing it, so nested spans accumulate.
                tp.setTextSkewX(tp.getTextSkewX() + amount);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        switch (mode) {
            case 0:
                float baseTextSize = tp.getTextSize() * tp.getTextScaleX();
                if (baseTextSize != 0f)
                    tp.setLetterSpacing(amount / baseTextSize);
                break;
            default:
                tp.setTextSkewX(tp.getTextSkewX() + amount);
                break;
        }
    }
}

/*
 * Measures a CharSequence with a TextPaint and a text direction, caching each result on first use.
 * measureBoring decides whether the text fits a BoringLayout, and getEllipsizedText strips spans
 * that do not change metrics. getDesiredWidth combines both into a width and pads it when letter
 * spacing is present.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    public BoringLayout.Metrics boringMetrics;
    /**
     * A separate flag is needed because null is a valid cached result of measureBoring.
     */
    public boolean metricsComputed;
    public float desiredWidth;
    public float minWidth;
    public CharSequence ellipsizedText;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int textDirection) {

        text = charSequence;
        paint = textPaint;
        this.textDirection = textDirection;
        // NaN marks a width that is not yet computed, since 0 is a real width.
        desiredWidth = Float.NaN;
        minWidth = Float.NaN;
    }

    /**
     * @return null if shouldn't use BoringLayout or the metrics for the BoringLayout.
     */
    public final BoringLayout.Metrics measureBoring() {
        if (!metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.heuristicFor(textDirection);
            TextPaint textPaint = paint;
            CharSequence sequence = text;
            // From API 33 a helper gets the metrics using the direction heuristic. Older versions
            // report null for right-to-left text, so such text never uses a boring layout there.
            if (Build.VERSION.SDK_INT >= 33) {
                boringMetrics = AppUtils6.getBoringMetrics(sequence, textPaint, heuristic);
            } else {
                boringMetrics = !heuristic.isRtl(sequence, 0, sequence.length()) ? BoringLayout.isBoring(sequence, textPaint, null) : null;
            }
            metricsComputed = true;
        }
        return boringMetrics;
    }

    public final CharSequence getEllipsizedText() {
        CharSequence ellipsized = ellipsizedText;
        if (ellipsized == null) {
            CharSequence sequence = text;
            if (sequence instanceof Spanned) {
                Spanned spanned = (Spanned) sequence;
                // Only spans that are not MetricAffectingSpan are removed, because they cannot
                // change width. The copy is made lazily, so the original text keeps its spans, and
                // text with nothing to remove is returned as is.
                if (CronetCompatUtils.hasSpan(spanned, CharacterStyle.class)) {
                    CharacterStyle[] spans = spanned.getSpans(0, sequence.length(), CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        SpannableString string = null;
                        int i = 0;
                        while (i < spans.length) {
                            try {
                                CharacterStyle span = spans[i];
                                if (!(span instanceof MetricAffectingSpan)) {
                                    if (string == null) {
                                        string = new SpannableString(sequence);
                                    }
                                    string.removeSpan(span);
                                }
                                i++;
                            } catch (ArrayIndexOutOfBoundsException e) {
                                // On an index error null is returned without caching, so the next
                                // call tries again.
                                Log2.reportError(e.getMessage());
                                return null;
                            }
                        }
                        if (string != null) {
                            sequence = string;
                        }
                    }
                }
            }
            ellipsized = sequence;
            this.ellipsizedText = ellipsized;
            return ellipsized;
        }
        ellipsized.getClass();
        return ellipsized;
    }

    public final float getDesiredWidth() {
        if (!Float.isNaN(desiredWidth)) {
            return desiredWidth;
        }
        BoringLayout.Metrics metrics = measureBoring();
        // -1 marks missing boring metrics; the width is then measured from the stripped text and
        // rounded up, e.g. 99.2 becomes 100.
        float w = metrics != null ? metrics.width : -1;
        float result;
        if (w < 0) {
            w = (float) Math.ceil(Layout.getDesiredWidth(getEllipsizedText(), 0, getEllipsizedText().length(), paint));
        }
        result = w;
        // A zero width gets no padding. Otherwise 0.5 is added once when the text has spacing
        // spans or the paint has letter spacing; e.g. 100 becomes 100.5.
        if (result != 0.0f) {
            CharSequence sequence = text;
            if (sequence instanceof Spanned) {
                Spanned spanned = (Spanned) sequence;
                if (CronetCompatUtils.hasSpan(spanned, SpacingSkewSpan.class) || CronetCompatUtils.hasSpan(spanned, LetterSpacingSpan.class)) {
                    result += 0.5f;
                    desiredWidth = result;
                    return result;
                }
            }
            if (paint.getLetterSpacing() != 0.0f) {
                result += 0.5f;
            }
        }
        desiredWidth = result;
        return result;
    }
}

package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that allows you to change the typeface for subsections of text.
 */
public final class FontTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    /**
     * @param typeface The typeface to use.
     */
    public FontTypefaceSpan(Typeface typeface) {
        // The family name passed up is not used, since both paths below set the typeface directly.
        super("");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
    }

    /**
     * Measuring must use the same typeface as drawing, or layout widths differ from drawn text.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}

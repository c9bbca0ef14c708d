/*
 * Applies a font variation settings string to a TextView, folding in the system font weight
 * adjustment on API 31 and above. Each request is keyed in TypefaceCache by base typeface,
 * settings string and weight. On a cache miss, one shared Paint derives the typeface. On success
 * the typeface is kept in appliedTypeface, passed to listener, and the requested string is saved.
 * On failure the method returns false and leaves every field as it was.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.Objects;

public final class VariableFontApplier {
    public final TextView textView;
    public final Consumer2 listener;

    public Typeface appliedTypeface;

    public String fontVariationSettings;

    public Typeface baseTypeface;

    public VariableFontApplier(TextView textView, Consumer2 listener) {
        this.textView = textView;
        this.listener = listener;
    }

    public final boolean applyFontVariationSettings(String fontVariationSettings) {
        String settings = fontVariationSettings;
        Typeface base = this.baseTypeface;
        Paint textPaint = this.textView.getPaint();
        // appliedTypeface is the last typeface this class produced. If the paint now holds another
        // one, that one becomes the base, so outside changes are kept.
        if (this.appliedTypeface != textPaint.getTypeface()) {
            Log.w("FontVarSettings", "getPaint().getTypeface() changed unexpectedly. App code should not modify the result of getPaint().");
            base = textPaint.getTypeface();
        }
        Typeface typeface = null;
        int weight = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            weight = StyleUtils.getFontWeightAdjustment(this.textView.getContext().getResources().getConfiguration());
        }
        // Integer.MAX_VALUE is treated as no adjustment, so it never reaches the axis arithmetic.
        if (weight == Integer.MAX_VALUE) {
            weight = 0;
        }
        // The key holds the caller's string rather than the adjusted one, so equal requests at the
        // same weight hit the cache.
        TypefaceKey key = new TypefaceKey(base, fontVariationSettings, weight);
        Typeface variationSettingsTypeface = (Typeface) TypefaceCache.typefaces.get(key);
        if (variationSettingsTypeface == null) {
            Paint paint = TypefaceCache.paint;
            if (paint == null) {
                paint = new Paint();
                TypefaceCache.paint = paint;
            }
            // Shift the wght axis by the system font weight adjustment, clamped to [1, 1000];
            // without a wght axis one is added at weight 400 plus the adjustment.
            if (weight != 0) {
                FontVariationAxis[] axes;
                if (TextUtils.isEmpty(fontVariationSettings)) {
                    axes = new FontVariationAxis[0];
                } else {
                    axes = FontVariationAxis.fromFontVariationSettings(fontVariationSettings);
                }
                if (axes != null) {
                    boolean hasWeightAxis = false;
                    for (int i = 0; i < axes.length; i++) {
                        FontVariationAxis axis = axes[i];
                        if ("wght".equals(axis.getTag())) {
                            // Example: wght 700 with an adjustment of 200 gives 900, while wght
                            // 900 with 300 gives 1200, which is clamped to 1000.
                            float value = axis.getStyleValue() + weight;
                            axes[i] = new FontVariationAxis("wght", value < 1.0F ? 1.0F : Math.min(value, 1000.0F));
                            hasWeightAxis = true;
                        }
                    }
                    if (!hasWeightAxis) {
                        FontVariationAxis[] withWeight = new FontVariationAxis[axes.length + 1];
                        System.arraycopy(axes, 0, withWeight, 0, axes.length);
                        // Example: with no wght axis and an adjustment of -500 the value is -100,
                        // which is clamped to 1.
                        float value = weight + 400;
                        withWeight[axes.length] = new FontVariationAxis("wght", value < 1.0F ? 1.0F : Math.min(value, 1000.0F));
                        axes = withWeight;
                    }
                    settings = FontVariationAxis.toFontVariationSettings(axes);
                }
            }
            // Clearing the settings first stops setFontVariationSettings from treating an
            // unchanged string as a no-op, so the typeface is rebuilt from base.
            if (Objects.equals(paint.getFontVariationSettings(), settings)) {
                paint.setFontVariationSettings(null);
            }
            paint.setTypeface(base);
            // Only a successful call is cached. On false, typeface stays null and the method
            // returns false.
            if (paint.setFontVariationSettings(settings)) {
                typeface = paint.getTypeface();
                TypefaceCache.typefaces.put(key, typeface);
            }
            variationSettingsTypeface = typeface;
        }
        if (variationSettingsTypeface != null) {
            this.appliedTypeface = variationSettingsTypeface;
            this.listener.accept(variationSettingsTypeface);
            this.fontVariationSettings = fontVariationSettings;
            return true;
        }
        return false;
    }
}

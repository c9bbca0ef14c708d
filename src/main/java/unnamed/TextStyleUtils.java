/*
 * Overlays the values a caller sets onto a base TextStyle, and returns the base itself when
 * nothing would change. A parameter is unset when it is null, when a color or background is 16L,
 * or when a packed size or spacing has zero bits under 0xFF00000000L. Unset parameters keep the
 * base's field. The foreground comes from the brush argument, else the color, else the empty brush
 * KIND_14, and is then reconciled with the base foreground. The static fields hold a 14 sp size, 0
 * sp spacing, a default color and a default foreground.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitType;

import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;

public abstract class TextStyleUtils {
    /**
     * Sizes are packed TextUnit longs from getSp, the same long form that merge receives for
     * fontSize and letterSpacing.
     */
    public static final long defaultFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
    public static final long zeroSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(0);
    public static final long defaultColor = Flags.DEFAULT_COLOR;
    public static final ForegroundStyle brush;

    static {
        long colorValue = Flags.DEFAULT_COLOR_VALUE;
        // A default color value of 16L, the unset value, gives the empty brush KIND_14. Any other
        // value gives a SolidColor of that value.
        brush = colorValue != 16L ? new SolidColor(colorValue) : IdentityPolicy.KIND_14;
    }

    /**
     * Example: with only fontWeight set and different from base, the early check fails. The result
     * copies every base field except fontWeight. The foreground first falls to the empty brush and
     * is then replaced by base.brush.
     */
    public static final TextStyle merge(
        TextStyle base,
        long color,
        ComparatorFactory brush,
        float alpha,
        long fontSize,
        FontWeight fontWeight,
        FontFamily fontFamily,
        FontStyle fontStyle,
        TextAlign textAlign,
        String fontFeatureSettings,
        long letterSpacing,
        BaselineShift baselineShift,
        TextGeometricTransform textGeometricTransform,
        TextIndent textIndent,
        long background,
        TextDecoration textDecoration,
        Shadow shadow,
        Exceptions drawStyle) {
        // The empty foreground, used when neither brush nor color supplies one. The reconciliation
        // below swaps it for the base foreground.
        IdentityPolicy emptyBrush = IdentityPolicy.KIND_14;
        TextUnitType[] units = TextUnitUtils.UNITS;
        // Zero type bits mean no font size was passed. The check that follows needs every clause
        // true: each argument unset or equal to base, areEqual(brush, base.brush.getBrush()) in
        // all cases, and alpha equal to base.brush.getScore() whenever a brush is given.
        boolean hasFontSize = (0xFF00000000L & fontSize) != 0L;

        // Nothing differs from the base style, so it is returned as it is
        if ((!hasFontSize || TextUnitUtils.isSameUnit(fontSize, base.fontSize))
            && (brush != null
            || color == 16L
            || ColorUtils.isSameColor(color, base.brush.getTimestamp()))
            && (fontFamily == null
            || fontFamily.equals(base.fontFamily))
            && (fontWeight == null
            || fontWeight.equals(base.fontWeight))
            && (textAlign == null
            || textAlign == base.textAlign)
            && ((0xFF00000000L
            & letterSpacing)
            == 0L
            || TextUnitUtils.isSameUnit(letterSpacing, base.letterSpacing))
            && (textDecoration == null
            || textDecoration.equals(base.textDecoration))
            && StringUtils3.areEqual(brush, base.brush.getBrush())
            && (brush == null
            || alpha == base.brush.getScore())
            && (fontStyle == null
            || fontStyle.equals(base.fontStyle))
            && (fontFeatureSettings == null
            || fontFeatureSettings.equals(base.fontFeatureSettings))
            && (baselineShift == null
            || baselineShift.equals(base.baselineShift))
            && (textGeometricTransform == null
            || textGeometricTransform.equals(base.textGeometricTransform))
            && (textIndent == null
            || textIndent.equals(base.textIndent))
            && (background == 16L
            || ColorUtils.isSameColor(background,
            base.background))
            && (shadow == null
            || shadow.equals(base.shadow))
            && (drawStyle == null
            || drawStyle.equals(base.drawStyle))) {
            return base;
        }

        ForegroundStyle newBrush;
        // A brush argument takes precedence, and color is read only when brush is null.
        if (brush != null) {
            if (brush instanceof ComparatorColor) {
                // For a ComparatorColor, multiplyAlpha folds alpha into its color. A product of
                // 16L gives the empty brush.
                long multipliedColor = Fp.multiplyAlpha(alpha, ((ComparatorColor) brush).color);
                if (multipliedColor != 16L) {
                    newBrush = new SolidColor(multipliedColor);
                } else {
                    newBrush = emptyBrush;
                }
            } else {
                // A brush that is neither a ComparatorColor nor a ShaderBrush runs Assertions.fail
                // and returns null.
                if (!(brush instanceof ShaderBrush)) {
                    Assertions.fail();
                    return null;
                }

                // A shader brush keeps alpha beside it in a BrushStyle, so a NaN alpha can still
                // be resolved against the base below.
                newBrush = new BrushStyle((ShaderBrush) brush, alpha);
            }
        } else {
            // Without a brush, color 16L means no color and gives the empty brush. Any other value
            // becomes a SolidColor.
            if (color != 16L) {
                newBrush = new SolidColor(color);
            } else {
                newBrush = emptyBrush;
            }
        }

        ForegroundStyle baseBrush = base.brush;
        // When both foregrounds are BrushStyles, their alphas are merged. When the new foreground
        // is not a BrushStyle, the base is kept if the base is a BrushStyle or the new one equals
        // the empty brush. A new BrushStyle over a non-BrushStyle base stays as it is.
        boolean isBrushStyle = newBrush instanceof BrushStyle;

        if (isBrushStyle && baseBrush instanceof BrushStyle) {
            // An unset alpha falls back to the base alpha
            BrushStyle mergedStyle = (BrushStyle) newBrush;
            float mergedAlpha = mergedStyle.alpha;
            // Example: a new alpha of NaN over a base BrushStyle with alpha 0.5 gives 0.5, while a
            // new alpha of 0.8 stays 0.8.
            newBrush = new BrushStyle(mergedStyle.brush,
                Float.isNaN(mergedAlpha) ? ((BrushStyle) baseBrush).alpha : mergedAlpha);
        } else if ((!isBrushStyle || baseBrush instanceof BrushStyle)
            && (!isBrushStyle && baseBrush instanceof BrushStyle
            || newBrush.equals(emptyBrush))) {
            newBrush = baseBrush;
        }

        // From here each field takes the argument when it is non-null and the base field when it
        // is null.
        TextAlign baseTextAlign = base.textAlign;
        TextAlign mergedTextAlign;
        if (textAlign == null) {
            mergedTextAlign = baseTextAlign;
        } else {
            mergedTextAlign = textAlign;
        }

        long mergedFontSize;
        // Reuses the hasFontSize test, so a size with zero type bits keeps base.fontSize.
        if (hasFontSize) {
            mergedFontSize = fontSize;
        } else {
            mergedFontSize = base.fontSize;
        }

        FontWeight baseFontWeight = base.fontWeight;
        FontWeight mergedFontWeight;
        if (fontWeight == null) {
            mergedFontWeight = baseFontWeight;
        } else {
            mergedFontWeight = fontWeight;
        }

        FontFamily baseFontFamily = base.fontFamily;
        FontFamily mergedFontFamily;
        if (fontFamily == null) {
            mergedFontFamily = baseFontFamily;
        } else {
            mergedFontFamily = fontFamily;
        }

        FontStyle baseFontStyle = base.fontStyle;
        FontStyle mergedFontStyle;
        if (fontStyle == null) {
            mergedFontStyle = baseFontStyle;
        } else {
            mergedFontStyle = fontStyle;
        }

        String baseFontFeatureSettings = base.fontFeatureSettings;
        String mergedFontFeatureSettings;
        if (fontFeatureSettings == null) {
            mergedFontFeatureSettings = baseFontFeatureSettings;
        } else {
            mergedFontFeatureSettings = fontFeatureSettings;
        }

        long mergedLetterSpacing;
        // Uses the same unit-bit test as the font size. For example, a spacing with zero type bits
        // keeps base.letterSpacing.
        if ((letterSpacing & 0xFF00000000L) == 0L) {
            mergedLetterSpacing = base.letterSpacing;
        } else {
            mergedLetterSpacing = letterSpacing;
        }

        BaselineShift baseBaselineShift = base.baselineShift;
        BaselineShift mergedBaselineShift;
        if (baselineShift == null) {
            mergedBaselineShift = baseBaselineShift;
        } else {
            mergedBaselineShift = baselineShift;
        }

        TextGeometricTransform baseTransform = base.textGeometricTransform;
        TextGeometricTransform mergedTransform;
        if (textGeometricTransform == null) {
            mergedTransform = baseTransform;
        } else {
            mergedTransform = textGeometricTransform;
        }

        TextIndent baseTextIndent = base.textIndent;
        TextIndent mergedTextIndent;
        if (textIndent == null) {
            mergedTextIndent = baseTextIndent;
        } else {
            mergedTextIndent = textIndent;
        }

        long mergedBackground;
        // 16L is the unset background, as in the early check.
        if (background == 16L) {
            mergedBackground = base.background;
        } else {
            mergedBackground = background;
        }

        TextDecoration baseTextDecoration = base.textDecoration;
        TextDecoration mergedTextDecoration;
        if (textDecoration == null) {
            mergedTextDecoration = baseTextDecoration;
        } else {
            mergedTextDecoration = textDecoration;
        }

        Shadow baseShadow = base.shadow;
        Shadow mergedShadow;
        if (shadow == null) {
            mergedShadow = baseShadow;
        } else {
            mergedShadow = shadow;
        }

        Exceptions baseDrawStyle = base.drawStyle;
        Exceptions mergedDrawStyle;
        if (drawStyle == null) {
            mergedDrawStyle = baseDrawStyle;
        } else {
            mergedDrawStyle = drawStyle;
        }

        // Past the early check a new instance is always built, even when only one field changed.
        return new TextStyle(newBrush, mergedFontSize, mergedFontWeight, mergedFontFamily, mergedFontStyle, mergedTextAlign, mergedFontFeatureSettings, mergedLetterSpacing, mergedBaselineShift, mergedTransform, mergedTextIndent, mergedBackground, mergedTextDecoration, mergedShadow, mergedDrawStyle);
    }
}

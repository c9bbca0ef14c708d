/*
 * Color math on packed ARGB ints: HSL conversion, XYZ to sRGB, relative luminance, contrast ratio,
 * alpha compositing, and a search for the lowest alpha that meets a contrast target.
 * calculateContrast first blends a translucent foreground with compositeColors and then compares
 * luminances. findMinAlphaForContrast calls calculateContrast repeatedly on colors built by
 * withAlpha. luminance reuses a per-thread XYZ scratch array held in xyzBuffer. Invalid input,
 * such as a translucent background or an alpha outside 0–255, is logged and answered with 0
 * instead of an exception.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorHelper
{
    /**
     * Per-thread double[3] that luminance fills with X, Y and Z; each thread gets its own array,
     * created on first use.
     */
    public static final ThreadLocal xyzBuffer;
    
    static {
        xyzBuffer = new ThreadLocal();
    }
    
    /**
     * Reads 0–255 channel values and writes hue in degrees [0, 360] to array[0], and saturation
     * and lightness in [0, 1] to array[1] and array[2]. Example: (255, 0, 0) gives chroma 1,
     * lightness 0.5, hue 0 and saturation 1/(1 - |2*0.5 - 1|) = 1.
     */
    public static void rgbToHsl(final int n, final int n2, final int n3, final float[] array) {
        final float n4 = n / 255.0f;
        final float n5 = n2 / 255.0f;
        final float n6 = n3 / 255.0f;
        final float max = Math.max(n4, Math.max(n5, n6));
        final float min = Math.min(n4, Math.min(n5, n6));
        final float n7 = max - min;
        final float n8 = (max + min) / 2.0f;
        float n10;
        float n11;
        // Gray has no chroma, so hue and saturation are both 0.
        if (max == min) {
            n10 = 0.0f;
            n11 = (n10 = 0.0f);
        }
        else {
            // The hue sector depends on which channel is largest. The red case can be negative:
            // (255, 0, 128) gives (0 - 0.502)/1 = -0.502, which is -30.1 degrees.
            if (max == n4) {
                n10 = (n5 - n6) / n7 % 6.0f;
            }
            else if (max == n5) {
                n10 = (n6 - n4) / n7 + 2.0f;
            }
            else {
                n10 = 4.0f + (n4 - n5) / n7;
            }
            n11 = n7 / (1.0f - Math.abs(2.0f * n8 - 1.0f));
        }
        float n12;
        // Java's % keeps the sign of its operand, so a negative hue is wrapped here; -30.1 becomes
        // 329.9.
        if ((n12 = n10 * 60.0f % 360.0f) < 0.0f) {
            n12 += 360.0f;
        }
        float min2;
        // Each component is clamped to its range before it is stored.
        if (n12 < 0.0f) {
            min2 = 0.0f;
        }
        else {
            min2 = Math.min(n12, 360.0f);
        }
        array[0] = min2;
        float min3;
        if (n11 < 0.0f) {
            min3 = 0.0f;
        }
        else {
            min3 = Math.min(n11, 1.0f);
        }
        array[1] = min3;
        float min4;
        if (n8 < 0.0f) {
            min4 = 0.0f;
        }
        else {
            min4 = Math.min(n8, 1.0f);
        }
        array[2] = min4;
    }
    
    /**
     * Takes XYZ on the 0–100 scale, hence the division by 100, and converts it to linear RGB. It
     * then applies the sRGB curve (×12.92 up to 0.0031308, else 1.055·v^(1/2.4) − 0.055), rounds
     * to 0–255 and clamps, so out-of-gamut values saturate instead of wrapping. Example: (95.05,
     * 100, 108.9) gives linear r ≈ 1.0, so red is 255.
     */
    public static int xyzToRgb(final double x, final double y, final double z) {
        final double r = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        final double g = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        final double b = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        final double pow3 = (r > 0.0031308) ? (Math.pow(r, 0.4166666666666667) * 1.055 - 0.055) : (r * 12.92);
        final double pow4 = (g > 0.0031308) ? (Math.pow(g, 0.4166666666666667) * 1.055 - 0.055) : (g * 12.92);
        final double pow = (b > 0.0031308) ? (Math.pow(b, 0.4166666666666667) * 1.055 - 0.055) : (b * 12.92);
        final int n3 = (int)Math.round(pow3 * 255.0);
        final int n5 = (n3 < 0) ? 0 : Math.min(n3, 255);
        final int n6 = (int)Math.round(pow4 * 255.0);
        final int min = (n6 < 0) ? 0 : Math.min(n6, 255);
        final int n7 = (int)Math.round(pow * 255.0);
        return Color.rgb(n5, min, (n7 >= 0) ? Math.min(n7, 255) : 0);
    }
    
    /**
     * Returns the contrast ratio of foreground n over opaque background n2 as (lighter + 0.05) /
     * (darker + 0.05), which lies between 1 and 21. White on black gives 1.05 / 0.05 = 21. A
     * translucent background is logged and yields 0.
     */
    public static double calculateContrast(int n, final int n2) {
        if (Color.alpha(n2) != 255) {
            Logs.error(Integer.toHexString(n2), "background can not be translucent: #");
            return 0.0;
        }
        // A translucent foreground is measured as it would appear, blended over the background
        // first.
        if (Color.alpha(n) < 255) {
            n = compositeColors(n, n2);
        }
        final double n3 = luminance(n) + 0.05;
        final double n4 = luminance(n2) + 0.05;
        return Math.max(n3, n4) / Math.min(n3, n4);
    }
    
    /**
     * Returns relative luminance in [0, 1] and ignores alpha. Each channel is linearized, X, Y and
     * Z are written to the thread's buffer, and Y/100 is returned. White gives Y = (0.2126 +
     * 0.7152 + 0.0722)·100 = 100, so 1.0; black gives 0.
     */
    public static double luminance(final int n) {
        final ThreadLocal xyzBuffer = ColorHelper.xyzBuffer;
        double[] array;
        if ((array = (double[])xyzBuffer.get()) == null) {
            array = new double[3];
            xyzBuffer.set(array);
        }
        final int red = Color.red(n);
        final int green = Color.green(n);
        final int blue = Color.blue(n);
        if (array.length != 3) {
            ErrorLog.error("outXyz must have a length of 3.");
            return 0.0;
        }
        final double redValue = red / 255.0;
        double redLinear;
        // sRGB decoding: values below 0.04045 lie on the linear segment and are only divided.
        if (redValue < 0.04045) {
            redLinear = redValue / 12.92;
        }
        else {
            redLinear = Math.pow((redValue + 0.055) / 1.055, 2.4);
        }
        final double greenValue = green / 255.0;
        double greenLinear;
        if (greenValue < 0.04045) {
            greenLinear = greenValue / 12.92;
        }
        else {
            greenLinear = Math.pow((greenValue + 0.055) / 1.055, 2.4);
        }
        final double blueValue = blue / 255.0;
        double blueLinear;
        if (blueValue < 0.04045) {
            blueLinear = blueValue / 12.92;
        }
        else {
            blueLinear = Math.pow((blueValue + 0.055) / 1.055, 2.4);
        }
        array[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
        final double n4 = (array[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0);
        array[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
        return n4 / 100.0;
    }
    
    /**
     * Returns the smallest alpha at which foreground n2, blended over opaque background n3, still
     * reaches contrast ratio n. Returns -1 if even a fully opaque foreground fails, and 0 if the
     * background is translucent.
     */
    public static int findMinAlphaForContrast(final float n, final int n2, final int n3) {
        final int alpha = Color.alpha(n3);
        final int n4 = 255;
        final int n5 = 0;
        if (alpha != 255) {
            Logs.error(Integer.toHexString(n3), "background can not be translucent: #");
            return 0;
        }
        if (calculateContrast(withAlpha(n2, 255), n3) < n) {
            return -1;
        }
        int i = 0;
        int n6 = n4;
        int n7 = n5;
        // Binary search over the alpha range, at most 10 steps
        while (i <= 10) {
            // Invariant: alpha n6 passes (opaque was checked above) and n7 is 0 or a failing
            // alpha. The gap shrinks 255 → 128 → … → 1 within eight passes, so this return is
            // reached well before the cap.
            if (n6 - n7 <= 1) {
                return n6;
            }
            final int n8 = (n7 + n6) / 2;
            int n9;
            // If the midpoint fails, it becomes the new lower bound; otherwise it becomes the new
            // passing upper bound.
            if (calculateContrast(withAlpha(n2, n8), n3) < n) {
                n9 = n6;
                n7 = n8;
            }
            else {
                n9 = n8;
            }
            ++i;
            n6 = n9;
        }
        return n6;
    }
    
    /**
     * Source-over blend of foreground n onto background n2. The result alpha is 255 − (255 −
     * fa)(255 − ba)/255, so an opaque background always gives 255.
     */
    public static int compositeColors(final int n, final int n2) {
        final int n3 = Color.alpha(n2);
        final int alpha = Color.alpha(n);
        final int n4 = 255 - (255 - alpha) * (255 - n3) / 255;
        final int compositeComponent = compositeComponent(Color.red(n), alpha, Color.red(n2), n3, n4);
        final int compositeComponent2 = compositeComponent(Color.green(n), alpha, Color.green(n2), n3, n4);
        final int compositeComponent3 = compositeComponent(Color.blue(n), alpha, Color.blue(n2), n3, n4);
        return Color.argb(n4, compositeComponent, compositeComponent2, compositeComponent3);
    }
    
    /**
     * Blends one channel as (fgC·255·fa + bgC·ba·(255 − fa)) / (a·255). Example: red 255 at alpha
     * 128 over opaque black gives 255·255·128/(255·255) = 128. A zero result alpha returns 0, so
     * the division never divides by zero.
     */
    public static int compositeComponent(final int n, final int n2, final int n3, final int n4, final int n5) {
        if (n5 == 0) {
            return 0;
        }
        return ((255 - n2) * (n3 * n4) + n * 255 * n2) / (n5 * 255);
    }
    
    /**
     * Replaces the top byte of n with alpha n2 and keeps RGB: withAlpha(0xFF336699, 0x80) is
     * 0x80336699. An alpha outside 0–255 is logged and returns 0, fully transparent black.
     */
    public static int withAlpha(final int n, final int n2) {
        if (n2 >= 0 && n2 <= 255) {
            return (n & 0xFFFFFF) | (n2 << 24);
        }
        ErrorLog.error("alpha must be between 0 and 255.");
        return 0;
    }
}

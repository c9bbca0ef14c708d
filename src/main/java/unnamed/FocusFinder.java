package unnamed;

/**
 * Pixel rounding of text measurements: a size in (fractional) pixels becomes the whole number of
 * pixels that holds it, rounding up, so 10.2 gives 11 and 10.0 gives 10.
 */
public final class FocusFinder {
    private FocusFinder() {
    }

    public static int toPixels(float value) {
        return Math.round((float) Math.ceil(value));
    }
}

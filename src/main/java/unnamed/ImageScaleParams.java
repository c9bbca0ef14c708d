package unnamed;

/**
 * Mutable holder of optional layout values; scaledWidth and scaledHeight multiply a base size by
 * its scale factor and truncate toward zero, e.g. 0.5 × 101 = 50.5 gives 50.
 */
public final class ImageScaleParams {
    public Boolean clickable;
    public Float heightScale;
    public Boolean enabled;
    public Integer maxHeight;
    public Integer maxWidth;
    public Integer minHeight;
    public Integer minWidth;
    public Boolean visible;
    public Float widthScale;
    public Integer baseWidth;
    public Integer baseHeight;

    /**
     * The scale and base fields must both be set, or unboxing throws NullPointerException.
     */
    public final int scaledWidth() {
        return (int) (this.widthScale * this.baseWidth.intValue());
    }

    public final int scaledHeight() {
        return (int) (this.heightScale * this.baseHeight.intValue());
    }
}

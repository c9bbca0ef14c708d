// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK), which the build does not
// link: the size of a banner ad in dp.
package com.google.android.gms.ads;

public class AdSize {

    /** The standard banner, 320x50. */
    public static final AdSize BANNER = new AdSize(320, 50);

    /** A size that follows its creative: the SDK's marker values for width and height. */
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

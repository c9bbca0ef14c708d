// Stand-in for the legacy Google AdMob SDK class com.google.ads.AdSize (not served by any registry).
// A banner size in dp.
package com.google.ads;

public class AdSize {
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
}

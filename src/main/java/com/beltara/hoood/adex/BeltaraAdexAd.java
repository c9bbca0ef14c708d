package com.beltara.hoood.adex;

/**
 * One ad of an ad response: the size of its creative and its content (image, click URL,
 * trackers).
 */
public class BeltaraAdexAd {
    private int width;
    private int height;
    private BeltaraAdexAdObject beltaraAdObject;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public BeltaraAdexAdObject getBeltaraAdObject() {
        return beltaraAdObject;
    }

    public void setBeltaraAdObject(BeltaraAdexAdObject beltaraAdObject) {
        this.beltaraAdObject = beltaraAdObject;
    }
}

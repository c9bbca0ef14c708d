package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

/**
 * A size (in dp) an ad position accepts.
 */
public class UEAdSize {

    private int width;
    private int height;
    /** The Prebid ad unit (config id) that bids for this size, when there is one. */
    private String prebidAdUnit;

    public UEAdSize() {
    }

    public UEAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public UEAdSize(int width, int height, String prebidAdUnit) {
        this.width = width;
        this.height = height;
        this.prebidAdUnit = prebidAdUnit;
    }

    public String getPrebidAdUnit() {
        return prebidAdUnit;
    }

    public void setPrebidAdUnit(String prebidAdUnit) {
        this.prebidAdUnit = prebidAdUnit;
    }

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
}

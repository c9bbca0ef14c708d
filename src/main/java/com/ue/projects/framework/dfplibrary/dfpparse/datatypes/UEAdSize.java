package com.ue.projects.framework.dfplibrary.dfpparse.datatypes;

/**
 * A size (in dp) an ad position accepts.
 */
public class UEAdSize {

    private int width;
    private int height;

    public UEAdSize() {
    }

    public UEAdSize(int width, int height) {
        this.width = width;
        this.height = height;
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

package com.ue.projects.framework.uegraphs.linear;

/**
 * A marked position of the x axis of a UEGraphView with the title drawn under it.
 */
public class UEGraphTick {

    private float mPosition;
    private String mTitle;

    public UEGraphTick(float position, String title) {
        this.mPosition = position;
        this.mTitle = title;
    }

    public float getmPosition() {
        return mPosition;
    }

    public String getmTitle() {
        return mTitle;
    }
}

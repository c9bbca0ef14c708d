/*
 * Holds one front-page video's settings, filled through setters after the no-argument constructor,
 * and adds no behaviour to CustomView.
 */
package com.ue.projects.framework.uemenu.datatypes;

/**
 * A video shown on a front page: its provider and id, whether it plays by itself, and its margins.
 */
public class VideoWidget extends CustomView {

    private String videoProvider;
    private String videoId;
    /**
     * Read through either isAutoplay or getAutoplay; both return this same field, so a value set
     * by setAutoplay shows through both.
     */
    private boolean autoplay;
    /**
     * Margins are plain ints with no unit kept here and stay 0 until set; the horizontal margin is
     * one value, unlike the separate top and bottom ones.
     */
    private int horizontalMargin;
    private int topMargin;
    private int bottomMargin;

    public VideoWidget() {
    }

    public String getVideoProvider() {
        return videoProvider;
    }

    public void setVideoProvider(String videoProvider) {
        this.videoProvider = videoProvider;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public int getHorizontalMargin() {
        return horizontalMargin;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}

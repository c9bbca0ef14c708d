package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * Told when a video played in a web view enters or leaves full screen.
 */
public interface UEVideoFullscreenListener {

    void setVideoFullscreen(boolean isFullscreen);
}

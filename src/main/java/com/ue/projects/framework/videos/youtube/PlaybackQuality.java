package com.ue.projects.framework.videos.youtube;

/**
 * The playback qualities the YouTube iframe player takes (suggested quality); the names are the
 * player's own.
 */
public enum PlaybackQuality {
    small, medium, large, hd720, hd1080, highres, auto
}

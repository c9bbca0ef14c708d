package com.ue.projects.framework.videos.youtube;

/**
 * The player parameters of a {@link YoutubePlayerView}: autoplay (1 on, 0 off), volume (0-100),
 * suggested quality and whether the player shows its fullscreen button (1 on, 0 off).
 */
public class UEYTParams {

    private int autoplay = 0;
    private int volume = 100;
    private PlaybackQuality playbackQuality = PlaybackQuality.auto;
    private int enableFullscreen = 1;

    public int getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public PlaybackQuality getPlaybackQuality() {
        return playbackQuality;
    }

    public void setPlaybackQuality(PlaybackQuality playbackQuality) {
        this.playbackQuality = playbackQuality;
    }

    public int getEnableFullscreen() {
        return enableFullscreen;
    }

    public void setEnableFullscreen(int enableFullscreen) {
        this.enableFullscreen = enableFullscreen;
    }
}

package com.dailymotion.player.android.sdk.chromecast;

/**
 * How a video is cast: its stream type ("live" for a live stream, anything else is played as on
 * demand) and its media type ("audio", anything else is cast as video).
 */
public final class CastConfig {
    /** On-demand video, the kind of content the player loads by id. */
    public static final CastConfig DEFAULT = new CastConfig("buffered", "video");

    public final String streamType;
    public final String mediaType;

    public CastConfig(String streamType, String mediaType) {
        this.streamType = streamType;
        this.mediaType = mediaType;
    }
}

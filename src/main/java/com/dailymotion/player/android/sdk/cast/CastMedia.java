package com.dailymotion.player.android.sdk.cast;

/**
 * The video that is sent to a cast device: what the receiver shows (title, channel, poster) and
 * plays (stream url, live or on demand, video or audio), with its duration and the position to
 * start from, both in whole seconds.
 */
public final class CastMedia {
    public final String videoId;
    public final String title;
    public final String ownerScreenName;
    public final String posterUrl;
    public final String streamUrl;
    public final boolean live;
    public final boolean isVideo;
    public final long durationSec;
    public final long startPositionSec;

    public CastMedia(String videoId, String title, String ownerScreenName, String posterUrl, String streamUrl, boolean live, boolean isVideo, long durationSec, long startPositionSec) {
        this.videoId = videoId;
        this.title = title;
        this.ownerScreenName = ownerScreenName;
        this.posterUrl = posterUrl;
        this.streamUrl = streamUrl;
        this.live = live;
        this.isVideo = isVideo;
        this.durationSec = durationSec;
        this.startPositionSec = startPositionSec;
    }

    public long getDurationSec() {
        return durationSec;
    }
}

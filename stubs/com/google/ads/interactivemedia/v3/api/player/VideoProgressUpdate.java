// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate),
// which no registry serves. The SDK's value class for a playback position: current time and duration in milliseconds.
package com.google.ads.interactivemedia.v3.api.player;

/** A playback position: current time and total duration, both in milliseconds. */
public final class VideoProgressUpdate {
    /** Returned while the player cannot tell its position yet (both values -1). */
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoProgressUpdate)) {
            return false;
        }
        VideoProgressUpdate that = (VideoProgressUpdate) other;
        return currentTimeMs == that.currentTimeMs && durationMs == that.durationMs;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(currentTimeMs) + Long.hashCode(durationMs);
    }
}

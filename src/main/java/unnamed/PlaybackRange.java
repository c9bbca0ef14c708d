/*
 * Immutable value for a media period's start, end, playback and buffered positions plus four
 * flags, all validated on construction. The with methods return this when the position is
 * unchanged and a new validated copy otherwise. equals and hashCode cover every field.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriodId;

public final class PlaybackRange {
    public final MediaPeriodId timeline;
    public final long startPosition;
    public final long endPosition;
    public final long positionUs;
    public final long bufferedPositionUs;
    public final boolean isLive;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean isDisplayed;

    public PlaybackRange(MediaPeriodId timeline, long startPosition, long endPosition, long positionUs, long bufferedPositionUs, boolean isLive, boolean isSeekable, boolean isDynamic, boolean isDisplayed) {
        // Flag rules: displayed requires seekable, dynamic requires seekable, and live excludes
        // seekable, dynamic and displayed. Example: live together with seekable fails the third
        // check.
        boolean z = !isDisplayed || isSeekable;
        SharedUtils.checkState(z);
        z = !isDynamic || isSeekable;
        SharedUtils.checkState(z);
        z = !isLive || (!isSeekable && !isDynamic && !isDisplayed);
        SharedUtils.checkState(z);
        this.timeline = timeline;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.positionUs = positionUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.isLive = isLive;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isDisplayed = isDisplayed;
    }

    public final PlaybackRange withEndPosition(long j) {
        // An equal position returns this without allocating; otherwise every other field,
        // including the flags, is copied unchanged.
        if (j == this.endPosition) {
            return this;
        }
        return new PlaybackRange(this.timeline, this.startPosition, j, this.positionUs, this.bufferedPositionUs, this.isLive, this.isSeekable, this.isDynamic, this.isDisplayed);
    }

    public final PlaybackRange withStartPosition(long j) {
        if (j == this.startPosition) {
            return this;
        }
        return new PlaybackRange(this.timeline, j, this.endPosition, this.positionUs, this.bufferedPositionUs, this.isLive, this.isSeekable, this.isDynamic, this.isDisplayed);
    }

    public boolean equals(Object obj) {
        boolean equals = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackRange playbackRange = (PlaybackRange) obj;
        // Positions and flags are compared first and timeline last with equals, so a null timeline
        // throws NullPointerException only when everything else matches.
        if (!(this.startPosition == playbackRange.startPosition && this.endPosition == playbackRange.endPosition && this.positionUs == playbackRange.positionUs && this.bufferedPositionUs == playbackRange.bufferedPositionUs && this.isLive == playbackRange.isLive && this.isSeekable == playbackRange.isSeekable && this.isDynamic == playbackRange.isDynamic && this.isDisplayed == playbackRange.isDisplayed && this.timeline.equals(playbackRange.timeline))) {
            equals = false;
        }
        return equals;
    }

    public int hashCode() {
        MediaPeriodId mediaPeriodId = this.timeline;
        // Each long is cast to int, keeping only its low 32 bits, and each flag adds 1 or 0; 527
        // is the seed 17 times 31. Example: positions 0 and 4294967296 contribute the same.
        return ((((((((((((((((mediaPeriodId.hashCode() + 527) * 31) + ((int) this.startPosition)) * 31) + ((int) this.endPosition)) * 31) + ((int) this.positionUs)) * 31) + ((int) this.bufferedPositionUs)) * 31) + (this.isLive ? 1 : 0)) * 31) + (this.isSeekable ? 1 : 0)) * 31) + (this.isDynamic ? 1 : 0)) * 31) + (this.isDisplayed ? 1 : 0);
    }
}

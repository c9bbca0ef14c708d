/*
 * Tracks where an AudioTrack's playback head is, turning the 32-bit head position the track
 * reports into a growing 64-bit count by counting wraps. On API 29 or lower it holds the last
 * value while a playing track briefly reports zero. Once startMediaTimeUs is set,
 * getPlaybackPositionUs instead extrapolates from the wall clock, capped at bufferSizeUs, and
 * isPositionAhead compares a media time against that result. The audioTrack field must be assigned
 * before either method is called.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

public final class AudioTrackPositionTracker {
    public long endPlaybackHeadPosition;
    public long audioTimestampSystemTimeUs;
    public AudioTimestampPoller audioTimestampPoller;
    public int sampleRate;
    public int bufferSize;
    public long lastSystemTimeUs;
    /**
     * Ten slots, allocated once in the constructor.
     */
    public final long[] playheadOffsets;
    public long pauseSystemTimeUs;
    public long stopSystemTimeUs;
    public boolean audioTimestampSet;
    public float speed;
    public long rawPlaybackHeadWrapCount;
    public long startMediaTimeUs;
    public int stopPlaybackHeadPosition;
    public boolean sourceEnded;
    public long bufferSizeUs;
    public long lastPlayheadSampleTimeUs;
    public final AudioTrackListener listener;
    public Method getLatencyMethod;
    public long lastRawPlaybackHeadPosition;
    public long lastReportedTimeMs;
    public AudioTrack audioTrack;
    public int playheadOffsetCount;
    public boolean needsPassthroughWorkarounds;
    public long latencyUs;
    public long lastLatencySampleTimeUs;
    public boolean bufferSizeUnknown;
    public boolean bufferSizeRecalculated;
    public long pausePositionUs;
    public long smoothedPlayheadOffsetUs;
    public long headPositionOverflowCount;
    public int playheadOffsetIndex;

    public AudioTrackPositionTracker(AudioTrackListener listener) {
        this.listener = listener;
        if (BuildInfo.apiLevel >= 18) {
            try {
                // Looked up by reflection; where the method does not exist the field stays null.
                this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", new Class[0]);
            } catch (NoSuchMethodException e) {
            }
        }
        this.playheadOffsets = new long[10];
    }

    public final long getPlaybackPositionUs() {
        AudioTrack track = this.audioTrack;
        // Fails with NullPointerException when no track is set.
        track.getClass();
        if (this.startMediaTimeUs != -9223372036854775807L) {
            // Elapsed milliseconds are scaled to microseconds before startMediaTimeUs is
            // subtracted, and the difference is multiplied by bufferSize and divided by one
            // million.
            long framePosition = (((SystemClock.elapsedRealtime() * 1000) - this.startMediaTimeUs) * ((long) this.bufferSize)) / 1000000;
            return Math.min(this.bufferSizeUs, this.smoothedPlayheadOffsetUs + framePosition);
        }
        int playState = track.getPlayState();
        if (playState == 1) {
            return 0;
        }
        // The track reports a signed int, and the mask reads it as unsigned, so -1 becomes
        // 4294967295.
        long rawPlaybackHeadPosition = track.getPlaybackHeadPosition() & 4294967295L;
        if (this.audioTimestampSet) {
            if (playState == 2 && rawPlaybackHeadPosition == 0) {
                this.rawPlaybackHeadWrapCount = this.lastRawPlaybackHeadPosition;
            }
            rawPlaybackHeadPosition += this.rawPlaybackHeadWrapCount;
        }
        if (BuildInfo.apiLevel <= 29) {
            // A zero reading while playing, after a nonzero one, records the first such time and
            // returns the last value without touching the wrap count.
            if (rawPlaybackHeadPosition == 0 && this.lastRawPlaybackHeadPosition > 0 && playState == 3) {
                if (this.lastPlayheadSampleTimeUs == -9223372036854775807L) {
                    this.lastPlayheadSampleTimeUs = SystemClock.elapsedRealtime();
                }
                return this.lastRawPlaybackHeadPosition;
            }
            this.lastPlayheadSampleTimeUs = -9223372036854775807L;
        }
        // The 32-bit head position wrapped around
        if (this.lastRawPlaybackHeadPosition > rawPlaybackHeadPosition) {
            this.headPositionOverflowCount += 1;
        }
        this.lastRawPlaybackHeadPosition = rawPlaybackHeadPosition;
        // Example: last 4294967290 and now 5 makes the count 1, so 5 + 4294967296 = 4294967301 is
        // returned.
        return rawPlaybackHeadPosition + (this.headPositionOverflowCount << 32);
    }

    /**
     * True when mediaTimeUs is past the current position, or when timestamps are set and the track
     * is paused at position zero.
     */
    public final boolean isPositionAhead(long mediaTimeUs) {
        if (mediaTimeUs <= getPlaybackPositionUs()) {
            if (this.audioTimestampSet) {
                AudioTrack track = this.audioTrack;
                track.getClass();
                if (track.getPlayState() == 2 && getPlaybackPositionUs() == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}

/*
 * Holds the offset limits and speed state for playback speed control. applyClamp resolves the
 * live, override, minimum and maximum offsets into one applied offset and resets the tracking
 * state whenever that result changes.
 */
package unnamed;

public final class PlaybackSpeedController {
    public final long targetOffset;
    public final long toleranceOffset;
    public long liveOffset;
    public long overrideOffset;
    public long minOffset;
    public long maxOffset;
    public float minSpeedRatio;
    public float maxSpeedRatio;
    public float currentSpeed;
    public long lastSpeedChangeUs;
    public long appliedOffset;
    public long anchorOffset;
    public long lastMediaTimeUs;
    public long lastWallTimeUs;

    // -9223372036854775807L marks a time that is not set.
    public PlaybackSpeedController(long targetOffset, long toleranceOffset) {
        this.targetOffset = targetOffset;
        this.toleranceOffset = toleranceOffset;
        liveOffset = -9223372036854775807L;
        overrideOffset = -9223372036854775807L;
        minOffset = -9223372036854775807L;
        maxOffset = -9223372036854775807L;
        minSpeedRatio = 0.97F;
        maxSpeedRatio = 1.03F;
        currentSpeed = 1.0F;
        lastSpeedChangeUs = -9223372036854775807L;
        appliedOffset = -9223372036854775807L;
        anchorOffset = -9223372036854775807L;
        lastMediaTimeUs = -9223372036854775807L;
        lastWallTimeUs = -9223372036854775807L;
    }

    public final void applyClamp() {
        long unset = -9223372036854775807L;
        // An unset live offset gives an unset result whatever the other three values are.
        long offset = liveOffset;
        if (offset != -9223372036854775807L) {
            long override = overrideOffset;
            if (override != -9223372036854775807L) {
                // A set override replaces the live offset before clamping, and min is applied
                // before max; a live offset of 5000 with min 2000 and max 4000 gives 4000.
                offset = override;
            }
            long min = minOffset;
            if (min != -9223372036854775807L && offset < min) {
                offset = min;
            }
            long max = maxOffset;
            if (max != -9223372036854775807L && offset > max) {
                offset = max;
            }
        } else {
            offset = -9223372036854775807L;
        }
        // An unchanged result leaves the anchor and history as they are, so repeated calls with
        // the same inputs change nothing.
        if (appliedOffset == offset) {
            return;
        }
        appliedOffset = offset;
        // A new result restarts anchorOffset from it and clears the last media, wall-clock and
        // speed-change times, so later updates start fresh.
        anchorOffset = offset;
        lastMediaTimeUs = -9223372036854775807L;
        lastWallTimeUs = -9223372036854775807L;
        lastSpeedChangeUs = unset;
    }
}

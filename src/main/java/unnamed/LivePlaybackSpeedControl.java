/*
 * Keeps the state for steering playback speed toward a live-stream offset, with speed bounds of
 * 0.97 to 1.03 by default. updateTargetLiveOffset derives the current target from the user-set
 * offsets and the min/max clamp offsets. When the target changes, it resets the current offset and
 * the adjustment history. The value -9223372036854775807 marks an unset offset or time in every
 * field that uses it.
 */
package unnamed;

public final class LivePlaybackSpeedControl {
    public final long targetLiveOffsetUs;
    public final long liveOffsetToleranceUs;
    public float speedFactor;
    public float minSpeed;
    public float maxSpeed;
    public long currentTargetUs;
    public long currentOffsetUs;
    public long lastMaxOffsetUs;
    public long lastMinOffsetUs;
    public long lastAdjustTimeUs;
    public long userMinOffsetUs;
    public long userMaxOffsetUs;
    public long minOffsetUs;
    public long maxOffsetUs;

    public LivePlaybackSpeedControl(long targetLiveOffsetUs, long liveOffsetToleranceUs) {
        this.targetLiveOffsetUs = targetLiveOffsetUs;
        this.liveOffsetToleranceUs = liveOffsetToleranceUs;
        // Every offset and time starts unset, so updateTargetLiveOffset yields an unset target
        // until userMinOffsetUs is given a value.
        this.userMinOffsetUs = -9223372036854775807L;
        this.userMaxOffsetUs = -9223372036854775807L;
        this.minOffsetUs = -9223372036854775807L;
        this.maxOffsetUs = -9223372036854775807L;
        this.minSpeed = 0.97F;
        this.maxSpeed = 1.03F;
        this.speedFactor = 1.0F;
        this.lastAdjustTimeUs = -9223372036854775807L;
        this.currentTargetUs = -9223372036854775807L;
        this.currentOffsetUs = -9223372036854775807L;
        this.lastMinOffsetUs = -9223372036854775807L;
        this.lastMaxOffsetUs = -9223372036854775807L;
    }

    /**
     * Prefers userMaxOffsetUs and falls back to userMinOffsetUs, then clamps the result into
     * minOffsetUs..maxOffsetUs, skipping whichever bound is unset.
     */
    public final void updateTargetLiveOffset() {
        long value;
        // Nothing is chosen unless userMinOffsetUs is set, even if userMaxOffsetUs is set.
        if (this.userMinOffsetUs != -9223372036854775807L) {
            value = this.userMaxOffsetUs;
            long preferred = value;
            if (value == -9223372036854775807L) {
                preferred = this.userMinOffsetUs;
            }

            value = this.minOffsetUs;
            long lowerClamped = preferred;
            if (value != -9223372036854775807L) {
                lowerClamped = preferred;
                // For example, with a preferred value of 5000000, minOffsetUs 8000000 and
                // maxOffsetUs 6000000, the lower clamp gives 8000000 and the upper clamp then
                // gives 6000000, so the max bound applies last when the bounds cross.
                if (preferred < value) {
                    lowerClamped = value;
                }
            }

            value = this.maxOffsetUs;
            long clamped = lowerClamped;
            if (value != -9223372036854775807L) {
                clamped = lowerClamped;
                if (lowerClamped > value) {
                    clamped = value;
                }
            }

            value = clamped;
        } else {
            value = -9223372036854775807L;
        }

        // State is reset only when the target changes: the current offset jumps to the new target
        // and the last min/max offsets and adjust time are cleared. Repeated calls with unchanged
        // inputs therefore keep the history.
        if (this.currentTargetUs != value) {
            this.currentTargetUs = value;
            this.currentOffsetUs = value;
            this.lastMinOffsetUs = -9223372036854775807L;
            this.lastMaxOffsetUs = -9223372036854775807L;
            this.lastAdjustTimeUs = -9223372036854775807L;
        }

    }
}

/*
 * Tracks how regular a stream of timestamps is. The interval between the first two samples becomes
 * the expected interval. Each later interval marks or clears a flag in a 15-slot ring chosen by
 * sample number. isStable reports true only after more than 15 samples with no flagged slot.
 */
package unnamed;

import java.util.Arrays;

public final class SampleRateTracker {
    private static final int OUTLIER_HISTORY_SIZE = 15;
    private static final long OUTLIER_THRESHOLD_NS = 1_000_000L;

    public final boolean[] outlierFlags = new boolean[OUTLIER_HISTORY_SIZE];
    public long firstTimestamp;
    public long lastTimestamp;
    public long sampleCount;
    public long inlierCount;
    public long intervalSum;
    public long expectedInterval;
    public int outlierCount;

    // The first interval is the reference; later intervals that stray too far from it
    // are flagged in a rolling window of slots.
    public void addSample(long timestamp) {
        // The first sample only records its timestamp.
        if (sampleCount == 0) {
            firstTimestamp = timestamp;
        } else if (sampleCount == 1) {
            expectedInterval = timestamp - firstTimestamp;
            intervalSum = expectedInterval;
            inlierCount = 1;
        } else {
            long interval = timestamp - lastTimestamp;
            // The slot cycles with the sample number, so sample 17 uses slot 2. A flag stays set
            // until an inlier later falls into the same slot.
            int slot = (int) (sampleCount % OUTLIER_HISTORY_SIZE);
            long delta = Math.abs(interval - expectedInterval);
            // With an expected interval of 20,000,000, an interval of 21,500,000 is 1,500,000 away
            // and is flagged, while 20,800,000 counts as an inlier.
            if (delta > OUTLIER_THRESHOLD_NS) {
                if (!outlierFlags[slot]) {
                    outlierFlags[slot] = true;
                    outlierCount++;
                }
            } else {
                inlierCount++;
                intervalSum += interval;
                if (outlierFlags[slot]) {
                    outlierFlags[slot] = false;
                    outlierCount--;
                }
            }
        }
        sampleCount++;
        lastTimestamp = timestamp;
    }

    /**
     * firstTimestamp and expectedInterval are not cleared, but with sampleCount at 0 the next two
     * samples set them again.
     */
    public void reset() {
        sampleCount = 0;
        inlierCount = 0;
        intervalSum = 0;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }

    public boolean isStable() {
        return sampleCount > OUTLIER_HISTORY_SIZE && outlierCount == 0;
    }
}

/*
 * Declares lookups over indexed, timestamped samples: their count, the time at an index, the index
 * for a time, and the cues at a time.
 */
package unnamed;

import java.util.List;

public interface TimedSampleSource {
    int getSampleCount();
    List getCuesAt(long timeUs);
    long getTimeUsAt(int index);
    int indexOfTimeUs(long timeUs);
}

/*
 * Cue source with exactly one sample, at time 0, that carries the list given to it. getInstance
 * lazily creates one shared instance whose list is empty.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyCueList implements TimedSampleSource {
    public static EmptyCueList instance;
    public List cues;

    public EmptyCueList(List list) {
        this.cues = list;
    }

    public EmptyCueList() {
    }

    /**
     * The static lock and the inner block both use the class monitor, so only one shared instance
     * is ever created.
     */
    public static synchronized EmptyCueList getInstance() {
        EmptyCueList timedSampleSource;
        synchronized (EmptyCueList.class) {
            timedSampleSource = instance;
            if (timedSampleSource == null) {
                EmptyCueList timedSampleSource2 = new EmptyCueList();
                timedSampleSource2.cues = Collections.emptyList();
                instance = timedSampleSource2;
                timedSampleSource = timedSampleSource2;
            }
        }
        return timedSampleSource;
    }

    @Override
    public final int indexOfTimeUs(long timeUs) {
        // Negative times map to index 0 and every other time maps to -1. For example, -5 gives 0
        // and 10 gives -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final List getCuesAt(long timeUs) {
        // Unlike indexOfTimeUs, the cues are returned only for non-negative times; for example, 10
        // returns the cues and -5 returns an empty list.
        if (timeUs >= 0) {
            return this.cues;
        }
        return Collections.emptyList();
    }

    @Override
    public final long getTimeUsAt(int i) {
        // Index 0 is the only valid argument; any other index fails the check before 0 is
        // returned.
        com.google.android.exoplayer2.util.Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final int getSampleCount() {
        return 1;
    }
}

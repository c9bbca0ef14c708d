/*
 * Timeline holding one event at startUs with a fixed list of entries.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SegmentTimeline implements ConstantSource {

    public final long startUs;
    public final ImmutableList entries;

    public SegmentTimeline(long startUs, ImmutableList entries) {
        this.startUs = startUs;
        this.entries = entries;
    }

    @Override
    public final int getTrackCount() {
        return 1;
    }

    @Override
    public final long getTimeUs(int trackIndex) {
        // Only track 0 exists.
        SharedUtils.checkState(trackIndex == 0);
        return startUs;
    }

    @Override
    public final int indexAt(long timeUs) {
        // Returns 0 when timeUs is before the start and -1 otherwise. With startUs 100, time 50
        // gives 0 and time 100 gives -1.
        return startUs > timeUs ? 0 : -1;
    }

    @Override
    public final List getEntriesAt(long timeUs) {
        // With startUs 100, time 100 returns entries and time 99 returns an empty list.
        return timeUs >= startUs ? entries : ImmutableList.of();
    }
}

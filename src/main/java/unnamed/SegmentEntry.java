package unnamed;

/**
 * One component of a ScheduleSnapshot (SCTE-35 splice component): its tag id, its splice time and
 * that time adjusted to the playback timeline.
 */
public final class SegmentEntry {
    public final long startTime;
    public final int id;
    public final long endTime;

    public SegmentEntry(long startTime, int id, long endTime) {
        this.startTime = startTime;
        this.id = id;
        this.endTime = endTime;
    }
}

/*
 * Immutable index with a time and duration in microseconds; note that the constructor takes time
 * first, then index.
 */
package unnamed;

public final class Timing {
    public final int index;
    public final long timeUs;
    public final long durationUs;

    public Timing(long time, int elementIndex, long duration) {
        index = elementIndex;
        timeUs = time;
        durationUs = duration;
    }
}

/*
 * Seek map with a single point. Every getItem query, whatever the time, returns the same pair of
 * seek points for time 0 at a fixed position, and getSize reports the stored duration.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;

public class SeekMapCombiner implements Source4 {
    public final long durationUs;
    public int mode;
    public final Object source;

    public SeekMapCombiner(long durationUs, long initialPositionUs) {
        mode = 1;
        this.durationUs = durationUs;
        SeekPoint point;
        // Both halves of the pair are the same point: position 0 reuses SeekPoint.START, and any
        // other value becomes SeekPoint(0, position).
        this.source = new SeekPoints(point = initialPositionUs == 0 ? SeekPoint.START :
                new SeekPoint(0, initialPositionUs), point);
    }

    public SeekMapCombiner(long durationUs) {
        this(durationUs, 0);
    }

    @Override
    public final SeekPoints getItem(long timeUs) {
        switch (mode) {
            default:
                return (SeekPoints) this.source;
        }
    }

    @Override
    public final boolean isReady() {
        // Both constructors set mode to 1, so this returns false unless mode is changed through
        // the public field.
        switch (mode) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final long getSize() {
        switch (mode) {
            case 0:
                return durationUs;
            default:
                return durationUs;
        }
    }
}

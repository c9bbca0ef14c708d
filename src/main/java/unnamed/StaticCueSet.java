/*
 * Timed sample source with one fixed list of items at time 0; the id given at construction selects
 * behaviour, and only id 0 depends on time. With id 0, getCuesAt returns the items from time 0 on
 * and an empty list before, indexOfTimeUs gives index 0 only for negative times, and getTimeUsAt
 * accepts only index 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StaticCueSet implements ConstantSource, TimedSampleSource {
    public final int $r8$classId;
    public final List items;

    /**
     * This constructor uses id 0 and wraps the list read-only, while the other stores the list as
     * given.
     */
    public StaticCueSet(ArrayList list) {
        this.$r8$classId = 0;
        this.items = Collections.unmodifiableList(list);
    }

    @Override
    public int indexOfTimeUs(long j) {
        switch (this.$r8$classId) {
            case 0:
                if (j < 0) {
                    return 0;
                }
                break;
        }
        return -1;
    }

    @Override
    public List getCuesAt(long j) {
        switch (this.$r8$classId) {
            case 0:
                return j >= 0 ? this.items : Collections.EMPTY_LIST;
            default:
                return this.items;
        }
    }

    @Override
    public long getTimeUsAt(int i) {
        switch (this.$r8$classId) {
            case 0:
                SharedUtils.checkState(i == 0);
                return 0L;
            default:
                return 0L;
        }
    }

    @Override
    public int getSampleCount() {
        switch (this.$r8$classId) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    public StaticCueSet(int i, List list) {
        this.$r8$classId = i;
        this.items = list;
    }
}

/*
 * Seeker that maps every position to 0, reports -1 as unset, and passes its value to
 * SeekMapCombiner.
 */
package unnamed;

public final class ZeroOffsetLong extends SeekMapCombiner implements PositionSeeker {
    @Override
    public final long shift(long position) {
        return 0;
    }

    public ZeroOffsetLong(long value) {
        super(value);
    }

    @Override
    public final long getUnset() {
        return -1;
    }
}

/*
 * Combiner wrapper that delays its delegate by a fixed offset. Before the offset, merge and
 * foldInto return one of their arguments unchanged. From the offset on, they forward to the
 * delegate with time shifted back by the offset. measure adds the offset to the delegate's result.
 */
package unnamed;

public final class OffsetSchedule implements Combiner2 {

    public final Combiner2 delegate;

    public final long offset;

    public OffsetSchedule(Combiner2 delegate, long offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OffsetSchedule)) {
            return false;
        }

        OffsetSchedule offsetSchedule = (OffsetSchedule) other;
        // Two schedules are equal only when both the offset and the delegate match.
        return offsetSchedule.offset == this.offset && StringUtils3.areEqual(offsetSchedule.delegate, this.delegate);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset) + (this.delegate.hashCode() * 31);
    }

    @Override
    public final FloatStore merge(long t, FloatStore param, FloatStore param2, FloatStore param3) {
        long j = this.offset;
        // With offset 100, t = 40 returns param3 unchanged, while t = 150 asks the delegate for
        // time 50.
        return t < j ? param3 : this.delegate.merge(t - j, param, param2, param3);
    }

    @Override
    public final FloatStore foldInto(long t, FloatStore param, FloatStore param2, FloatStore param3) {
        long j = this.offset;
        // Before the offset the first argument is returned instead of the last one that merge
        // uses.
        return t < j ? param : this.delegate.foldInto(t - j, param, param2, param3);
    }

    @Override
    public final long measure(FloatStore param, FloatStore param2, FloatStore param3) {
        return this.delegate.measure(param, param2, param3) + this.offset;
    }
}

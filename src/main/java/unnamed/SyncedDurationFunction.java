/*
 * Function reference whose invoke reads the duration from a VideoAdEngagementTracker's state while
 * holding the tracker's lock; only running or paused states are accepted.
 */
package unnamed;

public final class SyncedDurationFunction extends FunctionReference2 implements ResultSupplier {
    public SyncedDurationFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        VideoAdEngagementTracker tracker = (VideoAdEngagementTracker) this.receiver;
        Double duration;
        synchronized (tracker.lock) {
            EngagementState state = tracker.state;
            ((Number) tracker.clock.invoke()).longValue();
            state.getClass();
            // Any other state throws UnexpectedStateException; the state written back below is the
            // same object that was read.
            if (!(state instanceof RunningEngagementState) && !(state instanceof PausedEngagementState)) {
                throw new UnexpectedStateException(0, 0);
            }
            tracker.state = state;
            ((Number) tracker.clock.invoke()).longValue();
            duration = state.duration();
        }
        return duration;
    }
}

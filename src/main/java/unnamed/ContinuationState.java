/*
 * Resumption frame for a TaskScheduler: invokeSuspend keeps the passed result, sets label's top
 * bit while keeping its lower bits, and hands this frame to schedule.
 */
package unnamed;

public final class ContinuationState extends SuspendFrame {
    public int label;
    public final TaskScheduler owner;
    public Object result;

    public ContinuationState(TaskScheduler taskScheduler, SuspendFrame completion) {
        super(completion);
        this.owner = taskScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.schedule(this);
    }
}

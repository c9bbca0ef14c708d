/*
 * Continuation frame for a suspending call on SuspendOwner: on resumption it stores the result and
 * calls the owner's execute again with itself, so execute can continue from the state saved in
 * this frame.
 */
package unnamed;

public final class SuspendContinuation9 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SuspendOwner owner;
    public SuspendOwner continuationState;
    public ContinuationFrame continuation;
    public ParentState parentState;
    public Object result;
    public int label;

    public SuspendContinuation9(SuspendOwner derivedStateObserver, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = derivedStateObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed, so execute continues with this
        // frame instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }

}

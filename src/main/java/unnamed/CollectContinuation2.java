/*
 * Holds a suspended collect call's progress for the given flow: its collector, index, state and
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowEmitter2 collector;
    public int index;
    public final Flow2 flow;
    public Object result;
    public int state;

    public CollectContinuation2(Flow2 flow2, Continuation continuation) {
        super(continuation);
        this.flow = flow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming stores the result, sets the sign bit of state, then re-enters collect with a
        // null collector and this object.
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}

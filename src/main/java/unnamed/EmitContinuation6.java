/*
 * Continuation object that holds the result, label and pending value for a suspended emit call on
 * its flow adapter.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public int stateLabel;
    public Object pending;
    public final FlowEmitAdapter flow;

    public EmitContinuation6(FlowEmitAdapter flowEmitAdapter, Continuation continuation) {
        super(continuation);
        this.flow = flowEmitAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting the sign bit keeps the lower label bits and flags the continuation as resumed.
        // emit is then re-entered with a null value and this continuation.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

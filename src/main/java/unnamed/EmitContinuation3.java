/*
 * Holds suspension state for TransformingFlowCollector.emit. It saves the resumed result and calls
 * emit again with itself, so emit continues from its saved step.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ValueHolder15 pendingFlow;
    public Object result;
    public int stateBits;
    public final TransformingFlowCollector this$0;

    public EmitContinuation3(TransformingFlowCollector transformingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption rather than a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

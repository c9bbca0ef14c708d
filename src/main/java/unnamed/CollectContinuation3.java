/*
 * Holds the state of a suspended ScopedFlowCollector.emit call. On resume it stores the result,
 * sets the sign bit of resumeFlags and calls emit again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public Object scratch;
    public final ScopedFlowCollector this$0;

    public CollectContinuation3(ScopedFlowCollector ScopedFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = ScopedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

/*
 * Continuation for SuspendFunction3.runWithTimeout: on resume it stores the result, flags label
 * and calls runWithTimeout again with itself, so that call continues from the saved state.
 */
package unnamed;

import io.reactivex.CompletableSource;

public final class SuspendContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CompletableSource context;
    public Object result;
    public int label;
    public final SuspendFunction3 this$0;

    public SuspendContinuation3(SuspendFunction3 suspendFunction3, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.this$0 = suspendFunction3;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithTimeout(0L, null, this);
    }
}

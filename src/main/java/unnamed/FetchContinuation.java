/*
 * Continuation that holds a fetch request and source between suspensions and re-enters
 * SpanishTextUtils.resume with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FetchRequest L$0;
    public FetchSource L$1;
    public Object result;
    public int label;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entry to flag the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return SpanishTextUtils.resume(null, this);
    }
}

/*
 * Coroutine continuation that holds the resume value, an error and a state label for a suspending
 * call into ColorUtils.execute. Resuming stores the value, marks the label and calls execute again
 * with this continuation.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public Throwable throwable;

    public int label;

    public SuspendingCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so the label carries both the stored state
        // and a resume flag.
        this.label |= Integer.MIN_VALUE;
        return ColorUtils.execute(null, null, null, this);
    }
}

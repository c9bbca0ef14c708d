/*
 * Keeps a suspended call's state (step label, result, owner and holder) and, when resumed, stores
 * the result and re-enters DtsUtil.resume with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.google.android.exoplayer2.audio.DtsUtil;

public final class ResumableCall2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public Lifecycle2 owner;
    public ValueHolder15 holder;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of the step label.
        this.label |= Integer.MIN_VALUE;
        return DtsUtil.resume(null, this);
    }

    public ResumableCall2(Continuation continuation) {
        super(continuation);
    }
}

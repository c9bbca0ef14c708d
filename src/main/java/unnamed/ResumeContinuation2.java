/*
 * Continuation for a suspend call into ResumeSource. invokeSuspend stores the result, marks state
 * as resumed, and re-enters source.resume with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ResumeSource source;
    public int indices[];
    public Object result;
    public int state;

    public ResumeContinuation2(ResumeSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit (Integer.MIN_VALUE) lets resume tell a resumption apart from a first
        // call.
        this.state |= Integer.MIN_VALUE;
        return this.source.resume(null, this);
    }
}

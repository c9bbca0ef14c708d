/*
 * Holds the saved state of a suspended computation: a label, locals, a source, a state and the
 * last result. invokeSuspend stores the resume value, sets the label's sign bit, and calls
 * body.execute again, passing this object.
 */
package unnamed;

import android.telephony.CallState;

public final class ResumableCall3 extends gx2 {
    public int label;
    public Object firstLocal;
    public Object secondLocal;
    public Object thirdLocal;
    public EventSource source;
    public CallState state;
    public Object result;
    public final SuspendBody body;

    public ResumableCall3(SuspendBody body, gx2 completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object resumeVal) {
        this.result = resumeVal;
        this.label |= Integer.MIN_VALUE;
        return this.body.execute(null, this);
    }
}

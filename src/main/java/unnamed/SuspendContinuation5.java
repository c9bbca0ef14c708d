/*
 * Holds state for a suspended call to ArrangementKind.runEachSuspending and resumes that call. The
 * fields state, iterator, result and label are kept on this object between calls.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendContinuation5 extends BaseContinuation {
    public final ArrangementKind flow;
    public Serializable state;
    public Iterator iterator;
    public Object result;
    public int label;

    public SuspendContinuation5(ArrangementKind arrangementKind, BaseContinuation continuation) {
        super(continuation);
        this.flow = arrangementKind;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit makes label negative. The lower bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        // The call is re-entered with null for its first two arguments and with this object passed
        // as the continuation.
        object = this.flow.runEachSuspending(null, null, this);
        return object;
    }
}

/*
 * Continuation object for PersistedStateSync.syncState. It keeps the suspend point in label, and
 * across suspensions it keeps the persisted state, the sync object and the last result.
 */
package unnamed;

import com.welredor.android.state.PersistedState;

public final class SuspendContinuation6 extends gx2 {
    public int label;
    public PersistedState persistedState;
    public PersistedStateSync stateSync;
    public Object result;
    public final PersistedStateSync owner;

    public SuspendContinuation6(PersistedStateSync persistedStateSync, gx2 continuation) {
        super(continuation);
        this.owner = persistedStateSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the resumption. syncState is then called again with null
        // arguments and this continuation, which carries result and label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncState(null, null, null, null, null, this);
    }
}

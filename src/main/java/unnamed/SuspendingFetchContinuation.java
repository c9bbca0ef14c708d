/*
 * Resumable frame for ContextualInformationProvider.fetchContextualInformation: on resumption it
 * records the result and calls that method again with itself.
 */
package unnamed;

import com.welredor.android.EventProperties;
import com.welredor.android.event.api.model.ContextualState;

public final class SuspendingFetchContinuation extends CoroutineFrame {
    public ContextualInformationProvider job;
    public String requestId;
    public EventProperties eventProperties;
    public ContextualState contextualState;
    public Object result;
    public int suspendState;
    public final ContextualInformationProvider owner;

    public SuspendingFetchContinuation(ContextualInformationProvider contextualInformationProvider, CoroutineFrame continuation) {
        super(continuation);
        this.owner = contextualInformationProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits keep the saved state, and the call passes null
        // arguments, so on this path the only inputs are this frame and its fields.
        this.suspendState |= Integer.MIN_VALUE;
        return owner.fetchContextualInformation(null, null, this);
    }
}

/*
 * Continuation frame for the owner's fetchValue. When resumed, it saves the result, sets the sign
 * bit of label and calls fetchValue again with itself as the continuation.
 */
package unnamed;

public final class SuspendOwnerState extends ContinuationFrame {
    public Object result;
    public int label;
    public final DeferredValue owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower bits of label are preserved for the re-entered
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchValue(null, this);
    }

    public SuspendOwnerState(DeferredValue owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }
}

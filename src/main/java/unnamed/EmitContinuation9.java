/*
 * Holds the saved state of the owner's emit suspending call so it can be resumed; each resume
 * stores the result and calls emit again with this continuation.
 */
package unnamed;

public final class EmitContinuation9 extends SuspendContinuation {
    public Object result;
    public int label;
    public Object savedValue;
    public EmitTarget savedTarget;
    public int savedIndex;
    public final ProducedTypeReference owner;

    public EmitContinuation9(final ProducedTypeReference owner, final CallerContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so emit reuses this continuation
        // instead of creating a new one.
        label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

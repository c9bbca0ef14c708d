package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for ValueWrappingFlow.emit that stores the resumed result and re-enters emit with
 * itself.
 */
public final class ValueWrappingFlowContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ValueWrappingFlow owner;

    public ValueWrappingFlowContinuation(final ValueWrappingFlow owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, so emit can tell re-entry from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

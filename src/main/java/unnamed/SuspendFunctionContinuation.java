/*
 * Resumption object for Channel2.receiveInternal: it stores the resumed result, sets the top bit
 * of state, calls receiveInternal again with itself, and wraps any value other than the suspension
 * marker in Success.
 */
package unnamed;

public final class SuspendFunctionContinuation extends ContinuationBase {
    public final Channel2 outer;
    public Object result;
    public int state;

    public SuspendFunctionContinuation(Channel2 channel, ContinuationBase completion) {
        super(completion);
        this.outer = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = Channel2.receiveInternal(this.outer, this);
        if (value == SuspensionMarkers.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Success(value);
    }
}

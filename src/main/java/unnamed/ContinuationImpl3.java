/*
 * Continuation for a suspended StateOwner.collect: on resumption it saves the incoming value,
 * flags the label and calls collect again with itself and a null collector, so the state machine
 * continues where it stopped.
 */
package unnamed;

public final class ContinuationImpl3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final StateOwner owner;
    public NoOpSubscriber flowCollector;
    public ErrorResult stateHolder;

    public ContinuationImpl3(StateOwner stateControl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = stateControl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

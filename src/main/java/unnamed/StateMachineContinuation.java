package unnamed;

public final class StateMachineContinuation extends ContinuationImpl {
    public StateMachineContinuation(StateMachine stateMachine, ContinuationImpl continuation) {
        super((ContinuationImpl)continuation);
        this.owner = stateMachine;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before passing this continuation and the stored result back
        // to the owner.
        this.label |= 0x80000000;
        return this.owner.resume(null, this);
    }
    public Object result;
    public final StateMachine owner;
    public int label;
    public StateMachine first;
}

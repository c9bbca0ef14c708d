/*
 * Coroutine continuation frame for a StateMachine suspend call. On resumption, invokeSuspend
 * stores the result, sets the top bit of label and re-enters owner.resume with this frame. first
 * holds a StateMachine reference that is kept across the suspension.
 */
package unnamed;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StateMachineContinuation(StateMachine stateMachine, kotlin.coroutines.Continuation continuation) {
        super((kotlin.coroutines.Continuation)continuation);
        this.owner = stateMachine;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the top bit, so the lower bits of label are unchanged when resume reads
        // them.
        this.label |= 0x80000000;
        return this.owner.resume(null, this);
    }
    public Object result;
    public final StateMachine owner;
    public int label;
    public StateMachine first;
}

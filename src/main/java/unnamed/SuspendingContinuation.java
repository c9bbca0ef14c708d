/*
 * Continuation for a FlowHandler: each resumption stores the value, sets the high flag bit, and
 * re-enters the handler with this object.
 */
package unnamed;

public final class SuspendingContinuation extends gx2 {
    public final FlowHandler stateMachine;
    public Object pending;
    public Object resumeValue;
    /**
     * invokeSuspend only ORs in the high bit, leaving the lower bits as they were.
     */
    public int suspendFlags;

    public SuspendingContinuation(FlowHandler handler, gx2 continuation) {
        super(continuation);
        this.stateMachine = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // set the high bit to mark this call as a resumption
        this.suspendFlags = this.suspendFlags | Integer.MIN_VALUE;
        return this.stateMachine.handle(null, this);
    }
}

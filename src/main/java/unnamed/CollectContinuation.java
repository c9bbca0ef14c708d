/*
 * Continuation for a suspended emit call: invokeSuspend stores the resume value, sets label's top
 * bit and calls emitter.emit again with itself.
 */
package unnamed;

public final class CollectContinuation extends gx2 {
    public final SuspendingEmitter emitter;
    public Object result;
    public int label;

    public CollectContinuation(SuspendingEmitter flow, dx2 completion) {
        super(completion);
        this.emitter = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.emitter.emit(null, this);
    }
}

/*
 * Resumes a suspended emit call: invokeSuspend stores the result, sets the sign bit of label as a
 * resume marker, and calls emit again.
 */
package unnamed;

public final class ContinuationImpl2 extends gx2 {
    public Object result;
    public int label;
    public final ValueEmitter flow;

    public ContinuationImpl2(ValueEmitter emitter, dx2 continuation) {
        super(continuation);
        this.flow = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

/*
 * Continuation that stores the result it is resumed with, sets the sign bit of label, and calls
 * suspendFunction.execute with itself. scope and stateMachine are public fields it does not set.
 */
package unnamed;

public final class ResumeContinuation extends gx2 {
    public Object result;

    public ObserverList scope;

    public ProbeHolder stateMachine;

    public final ProbeHolder suspendFunction;

    public int label;

    public ResumeContinuation(ProbeHolder probeHolder, gx2 continuation) {
        super(continuation);
        this.suspendFunction = probeHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits, so label 1 becomes 0x80000001, a negative
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.execute(this);
    }
}

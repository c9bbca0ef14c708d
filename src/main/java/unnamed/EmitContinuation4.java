/*
 * Suspension frame for SwitchingCollector.emit, holding the resume label, the last result and
 * spilled locals between suspensions; invokeSuspend stores the result and calls emit again with
 * this frame.
 */
package unnamed;

public final class EmitContinuation4 extends SuspendFrame {
    public int label;
    public Object result;
    public FlowSnapshot flow;
    public int spilledInt;
    public final SwitchingCollector collector;

    public EmitContinuation4(SwitchingCollector emissions, CallerFrame continuation) {
        super(continuation);
        this.collector = emissions;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}

package unnamed;

public final class EmitContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final SegmentsCollector collector;

    public EmitContinuation(SegmentsCollector collector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entering emit so the state machine can read it.
        this.result = result;
        // Sign bit flags a resumed call for the state machine in emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

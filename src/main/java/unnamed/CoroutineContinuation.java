/*
 * Saved state for a suspending ProbeHolder.collect call, keeping the collector, a started flag,
 * the state object and a progress label between suspensions.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public final class CoroutineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowCollector collector;
    public boolean started;
    public ProbeHolder state;
    public final ProbeHolder this$0;
    public Object result;
    public int label;

    public CoroutineContinuation(ProbeHolder probeHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = probeHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters collect with the stored result through this
        // same continuation object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(false, this);
    }
}

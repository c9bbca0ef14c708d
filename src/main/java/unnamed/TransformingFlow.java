/*
 * Flow that collects upstream through a PrizeIdsCollector wrapping the downstream collector and
 * the transform.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public final class TransformingFlow implements Flow {
    public final UpstreamFlow upstream;
    public final Event3 transform;

    public TransformingFlow(UpstreamFlow flow, Event3 event3) {
        this.upstream = flow;
        this.transform = event3;
    }

    @Override
    public final Object collect(Flow2 flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new PrizeIdsCollector(flowCollector, this.transform), continuation);
        // Passes the COROUTINE_SUSPENDED marker back unchanged so the caller suspends; any other
        // result means collection finished and is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}

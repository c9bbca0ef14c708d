/*
 * Collects upstream through a ThresholdCollector that wraps the downstream collector together with
 * startIndex.
 */
package unnamed;

public final class OffsetFlow implements Collector2 {

    public final Collector2 upstream;
    public final int startIndex;

    public OffsetFlow(Flow upstream, int startIndex) {
        this.upstream = upstream;
        this.startIndex = startIndex;
    }

    @Override
    public Object collect(FlowEmitter2 collector, Continuation continuation) {
        Object withIndex = new ThresholdCollector(collector, startIndex);
        Object collect = upstream.collect((FlowEmitter2) withIndex, (Continuation) continuation);
        // Passes the suspension marker through unchanged so that the caller suspends; any other
        // completion is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

}

/*
 * Collects upstream through a SwitchingCollector2 that wraps the downstream collector.
 * COROUTINE_SUSPENDED is passed back up, and any other result becomes VoidResult.INSTANCE.
 */
package unnamed;

public final class SuspendingFlowAdapter implements Collector2 {
    public final OffsetFlow upstream;

    public SuspendingFlowAdapter(OffsetFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowEmitter2 collector, ContinuationHandle completion) {
        SwitchingCollector2 switchingCollector = new SwitchingCollector2(1, collector);
        Object result = upstream.collect(switchingCollector, completion);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return VoidResult.INSTANCE;
    }
}

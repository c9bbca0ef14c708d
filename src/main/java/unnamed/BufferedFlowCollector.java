/*
 * Wraps a downstream FlowEmitter2 so that each emitted value is passed, with an element context
 * and a state captured once at construction, to DateFormatHelper.collectFlow.
 */
package unnamed;

public final class BufferedFlowCollector implements FlowEmitter2 {
    public final ElementContext transform;
    public final Object context;
    public final ChannelFlow buffer;

    public BufferedFlowCollector(FlowEmitter2 flowEmitter2, ElementContext elementContext) {
        this.transform = elementContext;
        // Computed once from the context and then reused by every emit call.
        this.context = Futures.initialThreadState(elementContext);
        this.buffer = new ChannelFlow(flowEmitter2, null, 3);
    }

    @Override // unnamed.FlowEmitter2
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2 = this.context;
        ChannelFlow channelFlow = this.buffer;
        Object collectFlow = DateFormatHelper.collectFlow(this.transform, obj, obj2, channelFlow, continuation);
        // The suspension marker is returned unchanged so the caller can suspend; any other result
        // from the helper is dropped and Unit is returned instead.
        if (collectFlow == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectFlow;
        }
        return Unit.INSTANCE;
    }
}

/*
 * A channel-backed flow whose values come from the abstract produceImpl. When the capacity is -3,
 * collect compares the flow's context with the collector's and avoids the superclass channel path
 * where it can. If the merged context equals the caller's, it runs produceImpl in place. If only
 * elements other than the one under ValueStrategy.KEY differ, it runs a SuspendTask2 under the
 * merged context. Otherwise it defers to ChannelFlow2.collect. Each path passes
 * COROUTINE_SUSPENDED through and turns any other result into Unit.
 */
package unnamed;

public abstract class ChannelFlow3 extends ChannelFlow2 {
    public final Collector2 transformer;

    public ChannelFlow3(int n, int n1, ElementContext context, Collector2 c) {
        super(context, n, n1);
        this.transformer = c;
    }
    @Override
    public final String toString() {
        return transformer + " -> " + super.toString();
    }
    @Override
    public final Object collectTo(ExtendedEvents scope, Continuation continuation) {
        // The scope is wrapped in a FlowCollector, so produceImpl writes into it through the same
        // emitter interface that collect uses.
        Object obj = produceImpl(new FlowCollector(scope), continuation);
        // COROUTINE_SUSPENDED must be returned as-is so the caller suspends; any finished result
        // is reported as Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
    public abstract Object produceImpl(FlowEmitter2 flowCollector, Continuation continuation);

    @Override
    public final Object collect(FlowEmitter2 collector, Continuation continuation) {
        if (this.capacity == -3) {
            ElementContext context = continuation.getContext();
            ElementContext newContext;
            ContextCombiner combiner = new ContextCombiner(1);
            ElementContext providedContext = this.context;
            Boolean defaultValue = false;
            // A fold over the flow's own context, starting from false with ContextCombiner(1),
            // picks the merge. A false result joins the two with plus; a true result goes through
            // StatementBase.mergeContexts with false as its third argument.
            if (!(Boolean) providedContext.fold(combiner, defaultValue)) {
                newContext = context.plus(providedContext);
            } else {
                newContext = StatementBase.mergeContexts(context, providedContext, false);
            }
            // The merged context is no different from the caller's, so no context switch is needed
            // and values are produced directly in the collecting coroutine.
            if (StringUtils3.isSame(newContext, context)) {
                Object obj = produceImpl(collector, continuation);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            }
            ValueStrategy key = ValueStrategy.KEY;

            // The element under ValueStrategy.KEY is the same in both contexts, so the other
            // context elements are swapped in place instead of going through a channel.
            if (StringUtils3.isSame(newContext.get(key), context.get(key))) {
                ElementContext newContext2 = continuation.getContext();
                // Collectors that are neither FlowCollector nor UnitEmitter are wrapped in a
                // BufferedFlowCollector bound to the caller's context; the two known types are
                // passed through as they are.
                FlowEmitter2 emitter = !(collector instanceof FlowCollector) && !(collector instanceof UnitEmitter) ? new BufferedFlowCollector(collector, newContext2) : collector;
                SuspendTask2 task = new SuspendTask2(this, null, 2);
                Object threadState = StatementBase.initialThreadState(newContext);
                // The thread state is taken from the merged context before collection starts and
                // is handed in together with the task that will call back into this flow.
                Object obj = DateFormatHelper.collectWithContext(newContext, emitter, threadState, task, continuation);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            }
        }

        // Every other case (capacity other than -3, or a different ValueStrategy.KEY element) uses
        // the superclass collection path.
        Object obj = super.collect(collector, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}

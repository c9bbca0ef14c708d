/*
 * Collects this flow by running a combined block in a coroutine scope. The block feeds the sink
 * through a channel-state collector, an onEach handler and a density wrapper. collect returns the
 * suspension marker when the scope suspends, and Unit otherwise.
 */
package unnamed;


import kotlin.Unit;
public class CollectingFlow extends Controller {
    @Override
    public final Object collect(FlowSink sink, SuspendFrame continuation) {
        Object outcome;
        ChannelStateCollector collector = new ChannelStateCollector(this, null);
        MultiCaseFunction5 onEach = new MultiCaseFunction5(2, this);
        SuspendInvokeLambda invokeLambda = FetchUseCase.DEFAULT;
        LockedDensity density = new LockedDensity(sink);
        Object result = CoroutineScopes.runInScope(new CombinedFlowBlock(sink, collector, onEach, density, null), continuation);
        Unit unit = Unit.INSTANCE;
        SuspensionMarker suspended = SuspensionMarker.COROUTINE_SUSPENDED;
        // Any result that is not the suspension marker is mapped to Unit.
        if (result == suspended) {
            outcome = result;
        } else {
            outcome = unit;
        }
        if (outcome == suspended) {
            return outcome;
        }
        return unit;
    }

    public CollectingFlow(FlowSource source, ContextHolder context, boolean flag, OverflowStrategy overflow, kotlin.jvm.functions.Function0 onStart) {
        super(source, context, flag, overflow, onStart);
    }
}

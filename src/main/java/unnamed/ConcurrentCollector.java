/*
 * Wraps a source flow so that each collection runs through a TriggerEmitter given the concurrency
 * limit, the caller's job and a collector that sends into the output scope. collectTo assembles
 * these pieces on each call and runs the source's collect with them. produceChannel starts a Store
 * coroutine on a new channel of the configured capacity, and that coroutine runs the same
 * collection. withContextAndCapacity keeps source and concurrency and changes only context and
 * buffering.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlin.Unit;

public final class ConcurrentCollector extends ChannelFlow2 {

    public final FlowSource source;
    public final int concurrency;

    public ConcurrentCollector(FlowSource flowSource, int i, ElementContext elementContext, int i2, int i3) {
        super(elementContext, i2, i3);
        this.source = flowSource;
        this.concurrency = i;
    }

    @Override
    public final String describe() {
        return "concurrency=" + this.concurrency;
    }

    @Override
    public final Object collectTo(ExtendedEvents scope, Continuation continuation) {
        int maxSpinCycles = SemaphoreConstants.MAX_SPIN_CYCLES;
        MultiThreadedChecker multiThreadedChecker = new MultiThreadedChecker(this.concurrency);
        ChannelSendingCollector sendingCollector = new ChannelSendingCollector(scope);
        // The job comes from the calling continuation's context, so the emitter is tied to the
        // coroutine doing this collection.
        CancellableJob jobVar = (CancellableJob) continuation.getContext().get(MultiHelper.probeFactory);
        TriggerEmitter emitter = new TriggerEmitter(jobVar, multiThreadedChecker, scope, sendingCollector);
        Object collect = this.source.collect(emitter, continuation);
        // COROUTINE_SUSPENDED is passed up so the caller suspends; any finished result is reported
        // as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow2 withContextAndCapacity(ElementContext elementContext, int i, int i2) {
        return new ConcurrentCollector(this.source, this.concurrency, elementContext, i, i2);
    }

    @Override
    public final ReceiveChannel produceChannel(CoroutineScope2 coroutineScope) {
        ChannelFlowCollectLambda collectLambda = new ChannelFlowCollectLambda(this, null, 0);
        SendableReceiver pipe = RangeUtils.createChannel(this.capacity, 1, null, 4);
        ElementContext elementContext = StatementBase.addDefaultElement(coroutineScope, this.context);
        Store store = new Store(elementContext, pipe);
        store.start(1, store, collectLambda);
        return store;
    }
}

/*
 * Collector2 that either forwards a single SourceFlow through a CollectorAdapter when kind is 0,
 * or combines an array of Collector2 flows with FlowCombine.combineInternal for any other kind.
 * Either way, the results are emitted into the given FlowEmitter2.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class FlowCollectorWrapper implements Collector2 {
    public final int kind;
    public final Object flows;

    public FlowCollectorWrapper(int kind, Object flows) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object collect(FlowEmitter2 flowEmitter2, Continuation continuation) {
        Object object = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0:
                Object collect = ((SourceFlow) this.flows).collect(new CollectorAdapter(flowEmitter2, 1), continuation);
                // A suspended inner collection returns COROUTINE_SUSPENDED so the caller suspends
                // as well; otherwise completion is reported as Unit.
                return collect == coroutineSingletons ? collect : object;
            default:
                Collector2[] collector2Arr = (Collector2[]) flows;
                Object combined = FlowCombine.combineInternal(continuation, flowEmitter2, new ArrayFactory(2, collector2Arr), new CombineTransform(3, null), collector2Arr);
                return combined == coroutineSingletons ? combined : object;
        }
    }
}

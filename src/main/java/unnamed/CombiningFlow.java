/*
 * Collector2 that merges two source flows, passing their values through combiner, by handing both
 * to ColorUtils.combineFlows along with DispatcherHolder.shared.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CombiningFlow implements Collector2 {
    public final Collector2 first;
    public final Collector2 second;
    public final Function3 combiner;

    public CombiningFlow(Collector2 first, Collector2 second, Function3 combiner) {
        this.first = first;
        this.second = second;
        this.combiner = combiner;
    }

    @Override
    public final Object collect(FlowEmitter2 flowCollector, Continuation continuation) {
        Collector2[] flows = {this.first, this.second};
        Object obj = ColorUtils.combineFlows(continuation, flowCollector, DispatcherHolder.shared, new CollectWithArgs(this.combiner, null), flows);
        // The suspension marker is returned as is so the caller suspends; any other result means
        // collection finished and is reported as Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}

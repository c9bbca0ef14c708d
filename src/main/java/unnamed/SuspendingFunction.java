/*
 * Suspending function that takes its first argument as a collector and hands it, with the
 * continuation, to the resolver.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import java.util.List;

public final class SuspendingFunction extends AbstractFunction {
    public SuspendingFunction(String location, String flow, List spans, ConstantType holder, ConstantType inside) {
        super(location, flow, spans, holder, inside);
    }

    @Override
    public Object call(FunctionReceiver resolver, List args, kotlin.coroutines.Continuation continuation) {
        SuspendResolver tracingContext = (SuspendResolver) resolver;

        Object arg = args.get(0);
        SuspendArgument collector = (SuspendArgument) arg;
        Object outcome = tracingContext.resolve(collector, continuation);

        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any other outcome
        // is replaced by Unit, which discards the resolved value.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }

        return Unit.INSTANCE;
    }
}

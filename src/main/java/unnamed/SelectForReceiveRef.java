/*
 * Function-reference object, shared through instance, that lets Channel2.registerSelectForReceive
 * be passed around as a three-argument Kotlin function.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class SelectForReceiveRef extends FunctionReference2 implements Function3 {
    public static final SelectForReceiveRef instance = new SelectForReceiveRef(3, Channel2.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Channel2 channel = (Channel2) obj;
        TaskScheduler select = (TaskScheduler) obj2;
        AtomicLongFieldUpdater atomicLongFieldUpdater = Channel2.counterUpdater;
        // The first argument is cast to Channel2 and the second to TaskScheduler, so a wrong type
        // fails with ClassCastException. The result is always Unit.
        channel.registerSelectForReceive(select);
        return Unit.INSTANCE;
    }

    public SelectForReceiveRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

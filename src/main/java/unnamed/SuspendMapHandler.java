/*
 * Adapts a suspend call on a string map to a three-argument form. execute ignores the target and
 * passes the map on. It returns COROUTINE_SUSPENDED unchanged and otherwise returns Unit once the
 * call completes.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.Unit;

public interface SuspendMapHandler extends SuspendFunction {
    default Object execute(ads_mobile_sdk.s41 target, Map map, Continuation continuation) {
        Object executeSuspend = executeSuspend(map, continuation);
        if (executeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return executeSuspend;
        }
        return Unit.INSTANCE;
    }

    Object executeSuspend(Map<String, String> map, Continuation continuation);
}

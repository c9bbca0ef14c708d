package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Helpers for callback flows whose producer block is written as a labelled state machine.
 */
public final class ProducerSupport {
    private ProducerSupport() {
    }

    /**
     * Suspends until the channel of scope is closed or the flow is cancelled, then runs onClose once.
     */
    public static Object awaitClosed(ProducerScope<?> scope, ResultSupplier onClose, Continuation<? super Unit> continuation) {
        return ProduceKt.awaitClose(scope, () -> {
            onClose.invoke();
            return Unit.INSTANCE;
        }, continuation);
    }
}

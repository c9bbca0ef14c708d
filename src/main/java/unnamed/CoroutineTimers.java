package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Timers for suspend bodies written as labelled state machines, which pass their continuation
 * themselves.
 */
public final class CoroutineTimers {
    private CoroutineTimers() {
    }

    /**
     * Waits millis without blocking the thread (kotlinx delay); COROUTINE_SUSPENDED until then, and a
     * cancellation resumes the continuation with a CancellationException.
     */
    @SuppressWarnings("unchecked")
    public static Object sleep(long millis, Continuation<?> continuation) {
        return DelayKt.delay(millis, (Continuation<? super Unit>) continuation);
    }
}

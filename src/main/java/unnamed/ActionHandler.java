/*
 * Suspendable handler contract for a Suggestion; the start and stop hooks by default do nothing
 * and return Unit.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.Unit;
public interface ActionHandler {
    Object handle(Suggestion suggestion, Continuation continuation);

    default Object onStart(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onStop(Continuation continuation) {
        return Unit.INSTANCE;
    }
}

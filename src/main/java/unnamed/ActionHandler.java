package unnamed;


import com.cyratra.android.plus.common.network.handlers.BaseHandler;
import kotlin.Unit;
public interface ActionHandler extends BaseHandler {
    Object handle(Suggestion suggestion, TaskContinuation continuation);

    /**
     * Lifecycle hooks default to doing nothing and returning the unit value.
     */
    default Object onStart(TaskContinuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onStop(TaskContinuation continuation) {
        return Unit.INSTANCE;
    }
}

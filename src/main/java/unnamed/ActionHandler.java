package unnamed;

public interface ActionHandler extends BaseHandler {
    Object handle(Suggestion suggestion, TaskContinuation continuation);

    /**
     * Lifecycle hooks default to doing nothing and returning the unit value.
     */
    default Object onStart(TaskContinuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onStop(TaskContinuation continuation) {
        return UnitValue.INSTANCE;
    }
}

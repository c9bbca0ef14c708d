/*
 * Collects into the given emitter: mode 0 forwards every value of the wrapped FlowableBridge
 * through a CollectorWrapper around the emitter, and any other mode emits the stored value once.
 */
package unnamed;

/**
 * Collector that either forwards a wrapped flow (mode 0) or emits a single value.
 */
public final class FlowStep implements Collector
{
    public final int mode;
    public final Object value;

    public FlowStep(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object collect(FlowEmitter2 flowEmitter2, Continuation continuation) {
        int i = this.mode;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object source = this.value;
        // Either branch returns Unit when the call completed, or passes the suspension marker back
        // up so the caller can resume later.
        switch (i) {
            case 0:
                Object collect = ((FlowableBridge) source).collect(new CollectorWrapper(flowEmitter2), continuation);
                if (collect != suspended) {
                    return unit;
                }
                return collect;
            default:
                Object emit = flowEmitter2.emit(source, continuation);
                if (emit != suspended) {
                    return unit;
                }
                return emit;
        }
    }
}

/*
 * Continuation that keeps handleEmission's state across a suspension. result holds the resumed
 * value, label holds the resume point, and collector is stored alongside them. Resuming calls
 * handleEmission again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation used by {@link TriggerEmitter#handleEmission} to resume after suspension.
 */
public final class CoroutineResumer extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Collector2 collector;

    public Object result;

    public int label;

    public final TriggerEmitter emitter;

    public CoroutineResumer(TriggerEmitter triggerEmitterTwo, Continuation continuation) {
        super(continuation);
        this.emitter = triggerEmitterTwo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the Kotlin state-machine flag that tells handleEmission it
        // is being re-entered with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.handleEmission(null, this);
    }
}

/*
 * Runs a suspend block only between two chosen lifecycle events: the start event launches it in
 * the given scope, the stop event cancels it, and destroy resumes a waiting completion. The
 * running job sits in the shared jobHolder so the stop branch can find what the start branch
 * launched.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LifecycleEffectObserver implements RequestHandler3 {
    public final LifecycleEvent startEvent;
    public final ValueHolder15 jobHolder;
    public final CoroutineScope2 scope;
    public final LifecycleEvent stopEvent;
    public final CompletionNode completion;
    public final ObserverList observers;
    public final Function2 block;

    public LifecycleEffectObserver(LifecycleEvent startEvent, ValueHolder15 jobHolder, CoroutineScope2 scope, LifecycleEvent stopEvent, CompletionNode completion, ObserverList observers, Function2 block) {
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.completion = completion;
        this.observers = observers;
        this.block = block;
    }

    @Override
    public final void process(LifecycleProvider source, LifecycleEvent event) {
        LifecycleEvent startEvent = this.startEvent;
        ValueHolder15 jobHolder = this.jobHolder;
        // Returns right after launching, so a start event is never also handled as stop or
        // destroy.
        if (event == startEvent) {
            jobHolder.value = FocusFinder.launch(this.scope, null, 0, new ErrorReportingCoroutine(this.observers, this.block, null), 3);
            return;
        }
        if (event == this.stopEvent) {
            CancellableJob cancellableJob = (CancellableJob) jobHolder.value;
            if (cancellableJob != null) {
                cancellableJob.cancelWith(null);
            }
            // Clearing the holder after cancelling lets the next start event store a fresh job.
            jobHolder.value = null;
        }
        // Checked separately from the stop branch, so when the stop event is ON_DESTROY the job is
        // cancelled and then the completion resumes.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.completion.resumeWith(Unit.INSTANCE);
        }
    }
}

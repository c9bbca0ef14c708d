/*
 * For each emitted event: fails fast if the optional job is no longer active, then waits on the
 * worker, then launches a task with the event, listener and worker in the given scope.
 */
package unnamed

class TriggerEmitter(
    val job: CancellableJob?,
    val worker: ResourceHandle,
    val scope: ContinuationState,
    val listener: TriggerListener
) : TriggerSink {
    override suspend fun emit(value: Any?) {
        // Values that are not TriggerEvent throw ClassCastException.
        val event = value as TriggerEvent
        job?.let {
            if (!job.isActiveJob()) {
                // An inactive job ends emit before any waiting or launch.
                throw job.getCancellationCause()
            }
        }
        val releaser = worker
        releaser.awaitRelease()
        val task = TriggerTask(event, listener, releaser, null, 0)
        Coroutines.launchTask(scope, null, 0, task, 3)
    }
}

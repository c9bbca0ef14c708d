/*
 * Each emitted value cancels the previously launched child job and waits for it to end. Then a new
 * undispatched job starts for that value. As a result, only the newest value's work is left
 * running.
 */
package unnamed

class ScopedFlowCollector(
    val activeJob: ObjectRef,
    val scope: CoroutineScope2,
    val label: LatestTransformFlow,
    val channels: FlowEmitter2
) : FlowEmitter2 {
    override suspend fun emit(value: Any?) {
        val currentChannel: CancellableJob? = activeJob.value as CancellableJob?
        if (currentChannel != null) {
            currentChannel.cancelWith(LightweightCancellationException2("Child of the scoped flow was cancelled"))
            // Waiting here means the reference is replaced only after the old job ends, so at most
            // one child is tracked.
            currentChannel.awaitResult()
        }
        activeJob.value = scope.launch(
            start = LaunchMode.UNDISPATCHED,
            block = SuspendTask3(label, channels, value, null, 0)
        )
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Launches the start task, waits for the first input event and hands it to [channelCollector],
 * then waits for the release; without a release the cancel task is launched instead.
 */
suspend fun loginSessionJob(
    scope: CoroutineScope,
    channelCollector: ChannelStateCollector,
    stateFlowCollector: ValueHolder,
    uId: LockedDensity,
    inputScope: InputScope
) {
    Coroutines.launch(scope, block = GestureStartTask(uId, null, 3))

    val first = FetchUseCase.awaitFirst(inputScope)
    first.consume()
    // The handler task is skipped when the collector is the shared no-op handler.
    if (channelCollector != FetchUseCase.noOpHandler) {
        Coroutines.launch(scope, block = HandlerTask(channelCollector, uId, first, null, 5))
    }

    val release = FetchUseCase.awaitRelease(inputScope, Stage.Main)
    // A null release means no release event arrived, so the cancel task runs instead of the
    // section task.
    if (release == null) {
        Coroutines.launch(scope, block = CancelTask(uId, null, 2))
    } else {
        release.consume()
        Coroutines.launch(scope, block = SectionSuspendFunction(uId, null, 0))
        // Throws ClassCastException if the holder does not contain a CollectingFlow.
        val owner = stateFlowCollector.value as CollectingFlow
        if (owner.active) {
            owner.action.invoke()
        }
    }
}

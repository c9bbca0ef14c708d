/*
 * Drives a press gesture in two stages inside densityScope: it awaits and consumes a first cue,
 * launches start tasks on scope, then waits for a release until timeout. That wait ends by
 * launching a result, no-result or timeout task, and only a non-null release result reaches the
 * second stage. There it either runs the controller's action or waits for a second cue and repeats
 * the start, wait and timeout steps. The released holder carries the first wait's result into both
 * stages.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionWorker(
    val scope: CoroutineScope,
    val sink: Session,
    val onProgress: Function1<Any?, Unit>?,
    val onComplete: Function1<Any?, Unit>?,
    val state: DispatchLambda,
    val config: LockedDensity
) {
    suspend fun invoke(densityScope: DensityScope) {
        val controller = state.captured as Controller
        val first = FetchUseCase.awaitFirst(densityScope, 3) as Cue2
        first.consume()
        Coroutines.startJob(scope, null, 0, PressStartTask(config, null, 4), 3)
        if (sink != FetchUseCase.noSink) {
            Coroutines.startJob(scope, null, 0, SinkPressTask(sink, config, first, null), 3)
        }
        // Without a progress callback the first wait is effectively unbounded
        val timeout = if (onProgress != null) densityScope.timing().holdTimeoutMillis() else 4611686018427387903L
        val released = v6c()
        try {
            // released.a is set only when the wait returns; after a timeout it stays null, so the
            // method ends before the second stage.
            released.a = densityScope.runWithTimeout(timeout, WaitReleaseBlock(2, null))
            val result = released.a
            if (result == null) {
                Coroutines.startJob(scope, null, 0, NoResultTask(config, null, 2), 3)
            } else {
                (result as Cue2).consume()
                Coroutines.startJob(scope, null, 0, ResultTask(config, null, 3), 3)
            }
        } catch (expired: WaitTimeoutException) {
            onProgress?.invoke(PointValue(first.position))
            FetchUseCase.consumeUntilRelease(densityScope)
            Coroutines.startJob(scope, null, 0, TimeoutTask(config, null, 2), 3)
        }
        // Returns here when the first wait timed out or gave no result.
        val result = released.a ?: return
        // Without onComplete no second cue is awaited; the controller's action runs at once if it
        // is enabled.
        if (onComplete == null) {
            if (controller.enabled) {
                controller.onAction.invoke()
            }
            return
        }
        // Waits at most repeatTimeoutMillis for a second cue; null means none arrived in time.
        val second = densityScope.runWithTimeoutOrNull(
            densityScope.timing().repeatTimeoutMillis(),
            SecondWaitBlock(result as Cue2, null)
        ) as Cue2?
        if (second == null) {
            if (controller.enabled) {
                controller.onAction.invoke()
            }
            return
        }
        Coroutines.startJob(scope, null, 0, SecondPressStartTask(config, null, 1), 3)
        if (sink != FetchUseCase.noSink) {
            Coroutines.startJob(scope, null, 0, SecondSinkPressTask(sink, config, second, null, 1), 3)
        }
        try {
            densityScope.runWithTimeout(
                timeout,
                SecondPressBlock(scope, onComplete, state, released, config, null)
            )
        } catch (expired: WaitTimeoutException) {
            // On this timeout the action runs before progress is reported, whereas the first
            // timeout never runs it.
            if (controller.enabled) {
                controller.onAction.invoke()
            }
            onProgress?.invoke(PointValue(second.position))
            FetchUseCase.consumeUntilRelease(densityScope)
            Coroutines.startJob(scope, null, 0, SecondTimeoutTask(config, null, 0), 3)
        }
    }
}

/*
 * Runs pointer gesture detection on the given PointerScope. It passes Decryptor.detect a
 * GestureBlock built from the node's config and the start, stop, move, cancel and dispatch
 * handlers. On cancellation it tells the node's event channel, if one exists, that the gesture was
 * cancelled. It then rethrows only when the coroutine is no longer active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.FetchCoroutine(
    showTime2: GestureNode,
    x: PointerScope,
    adEqual: StartHandler,
    adMin: StopHandler,
    consolidated: MoveHandler,
    finalHeight: CaseDispatchLambda,
    chrome: CancelHandler,
) {
    try {
        val chromeStartPaddingFraction = showTime2.config
        val trackThickness = x
        val trackBottomPaddingFraction = adEqual
        val chromeTopPaddingFraction = adMin
        val chromeBottomPaddingFraction = consolidated
        val chromeBottomPadding = chrome
        val defaultLineHeightFraction = CueUtils.LINE_HEIGHT_FRACTION
        Decryptor.detect(
            trackThickness,
            GestureBlock(
                finalHeight,
                chromeStartPaddingFraction,
                trackBottomPaddingFraction,
                chromeBottomPadding,
                chromeBottomPaddingFraction,
                chromeTopPaddingFraction,
                null
            )
        )
    } catch (e: CancellationException) {
        val chromeStartPadding = showTime2.eventChannel
        // trySend does not suspend, so it can still run in a cancelled coroutine, and a failed
        // send is ignored.
        chromeStartPadding?.trySend(GestureCancelled)
        // A CancellationException seen while the coroutine is still active is swallowed, so the
        // function returns normally.
        if (!isActive) {
            throw e
        }
    }
}

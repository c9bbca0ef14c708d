/*
 * Tracks one pointer through a gesture. It waits for the first down, accepting one that is already
 * consumed, and records its id and position in the holder. It then follows that pointer, or
 * another pressed one if it lifts, until no pointer is pressed, at which point the id is cleared.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class FlowCollectLambda(private val holder: PointerHolder) {

    suspend fun invoke(scope: AwaitPointerEventScope) {
        with(scope) {
            val down = awaitFirstDown(requireUnconsumed = false)
            holder.pointerId = down.id
            holder.position = down.position

            // follow the tracked pointer until every pointer is released
            while (true) {
                val pressed = awaitPointerEvent(PointerEventPass.Main).changes.filter { it.pressed }
                val change = pressed.firstOrNull { it.id == holder.pointerId } ?: pressed.firstOrNull()
                if (change != null) {
                    holder.pointerId = change.id
                    holder.position = change.position
                }
                // After release the holder keeps the last pressed position, and only the id is
                // cleared.
                if (pressed.isEmpty()) {
                    holder.pointerId = null
                    return
                }
            }
        }
    }
}

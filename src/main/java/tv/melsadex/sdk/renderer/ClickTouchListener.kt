/*
 * Turns a raw touch gesture into a click: a press arms a pending click, a move beyond 20 pixels on
 * either axis disarms it, and a release fires the callback only if still armed.
 */
package tv.melsadex.sdk.renderer

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class ClickTouchListener(private val clickListener: ClickListener) : View.OnTouchListener {

    private var clickPending = false

    private var downX = 0.0f

    private var downY = 0.0f

    interface ClickListener {
        fun onClick(v: View?)
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                clickPending = true
            }

            MotionEvent.ACTION_MOVE -> {

                if (clickPending) {
                    val dX = abs(downX - event.x)
                    val dY = abs(downY - event.y)

                    // Moving more than 20 pixels cancels the click
                    if (dX > 20 || dY > 20) {
                        clickPending = false
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (clickPending) {
                    clickListener.onClick(v)
                }
            }
        }

        // Consuming the press is what lets the view receive the later move and up events.
        return true
    }

    companion object
}

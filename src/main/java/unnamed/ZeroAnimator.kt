/*
 * Drives value toward zero frame by frame. Each frame posts an AnimationFrameStep and then calls
 * endHandler, until the magnitude drops below 0.01. A final FrameCallbacks step follows if the
 * value is not exactly zero. isAnimating rejects overlapping runs, and the finally block resets
 * state even on cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(m: m00) {
    val animationSpec: wdg = m.a(fdg.a)

    var isAnimating = false
    var startTime = Long.MIN_VALUE
    var target = ZERO
    var value = 0f

    suspend fun animateToZero(stepHandler: FrameStepHandler, endHandler: FrameEndHandler) {
        check(!this.isAnimating) { "animateToZero called while previous animation is running" }
        // Without that context element, the scale defaults to 1.0 and frames step normally.
        val clockScale = (coroutineContext[ad2.g] as to9?)?.i() ?: 1.0f
        this.isAnimating = true
        try {
            while (true) {
                if (abs(this.value) < 0.01f) {
                    break
                }
                oeh.t(coroutineContext).j(AnimationFrameStep(this, clockScale, stepHandler))
                endHandler.invoke()
                // With animations disabled only one stepped frame runs
                if (clockScale == 0.0f) {
                    break
                }
            }
            if (abs(this.value) != 0.0f) {
                oeh.t(coroutineContext).j(FrameCallbacks(6, this, stepHandler))
                endHandler.invoke()
            }
        } finally {
            this.startTime = Long.MIN_VALUE
            this.target = ZERO
            this.isAnimating = false
        }
    }

    companion object {
        val ZERO = p00(0.0f)
    }
}

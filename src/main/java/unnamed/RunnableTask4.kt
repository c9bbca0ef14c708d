/*
 * Runs one small action against target, chosen by taskId. It can set a highlight image's scale
 * type, focus a text field and post a follow-up, stop a fragment's refresh indicator, invoke a
 * lambda, set a flag, or disconnect an HTTP connection. Any other taskId does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText


import com.gi.elmundo.main.R
import com.gi.elmundo.main.views.PortadillaHighlightImageView


import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean


import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Each taskId expects one target type; a mismatched pair throws ClassCastException when run.
 */
class RunnableTask4(
    val taskId: Int,
    val target: Any?,
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                ((target as PortadillaItemHolder).imageView as PortadillaHighlightImageView).setOtherScaleType(2)
            }
            
            3 -> {
                (target as EditText).run {
                    requestFocus()
                    requestFocus()
                    // The follow-up goes onto the view's message queue, so it runs only after this
                    // run returns.
                    post(DispatchRunnable11(9, this))
                }
            }
            
            5 -> {
                ((target as MultiParseTask).target as ElectionsFragment).refreshLayout.setRefreshing(false)
            }
            
            // Exceptions thrown by the lambda are swallowed, and they are logged as a warning only
            // when they carry a message; throwables that are not Exceptions still propagate.
            16 -> {
                val action = target as () -> Any?
                try {
                    action.invoke()
                } catch (e: Exception) {
                    val message = e.message
                    if (message != null) {
                        MelsadexLog.w("runOnMainThreadPostDelayed", message)
                    }
                }
            }
            
            18 -> {
                (target as AtomicBoolean).set(true)
            }
            
            25 -> {
                (target as HttpURLConnection).disconnect()
            }
            
        }
    }
}

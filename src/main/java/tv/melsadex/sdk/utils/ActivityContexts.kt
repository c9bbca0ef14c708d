package tv.melsadex.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Finds the Activity behind a context, unwrapping ContextWrappers (e.g. ContextThemeWrapper).
 */
object ActivityContexts {
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** The Activity of the context when it is still usable (not finishing or destroyed). */
    @JvmStatic
    fun asActivityContext(context: Context?): Activity? =
        findActivity(context)?.takeUnless { it.isFinishing || it.isDestroyed }
}

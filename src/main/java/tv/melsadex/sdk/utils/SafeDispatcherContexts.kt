package tv.melsadex.sdk.utils

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Coroutine contexts of the SDK whose uncaught failures are logged instead of crashing the
 * publisher's app.
 */
object SafeDispatcherContexts {
    private const val TAG = "SafeDispatcherContexts"

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "Uncaught exception in an SDK coroutine", throwable)
    }

    /** Background work (I/O). */
    @JvmStatic
    val backgroundContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO + exceptionHandler

    /** Work on the main thread. */
    @JvmStatic
    val mainContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main + exceptionHandler
}

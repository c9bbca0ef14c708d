/*
 * Bundles several unrelated callbacks in one class. As a window-insets listener it lifts a
 * RelativeLayout child above the bottom inset. As a listener-set event it tells each player
 * listener that a first frame was rendered. As a Task transformer it logs a Crashlytics report's
 * enqueue result and deletes the report file. The companion's static helpers build a message and
 * always throw.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.Timeline
import com.google.protobuf.InvalidProtocolBufferException
import java.io.File
import java.nio.file.StandardOpenOption
import java.security.GeneralSecurityException

class Logger5(val variant: Int) : com.google.android.exoplayer2.util.ListenerSet.Event<Any>,
    androidx.core.view.OnApplyWindowInsetsListener, Transformer {
    override fun onApplyWindowInsets(
        view: View,
        insets: androidx.core.view.WindowInsetsCompat
    ): androidx.core.view.WindowInsetsCompat {
        val navbH = insets
            .getInsets(2)

        // The view's parent must be a RelativeLayout; otherwise this cast throws
        // ClassCastException.
        val slp = view.layoutParams as RelativeLayout.LayoutParams
        slp.bottomMargin = navbH.bottom
        // Setting the parameters again applies the changed margin; editing the object alone is not
        // enough.
        view.setLayoutParams(slp)
        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }

    /**
     * Only a result of 0 is logged as success; every other value is logged as an error.
     */
    fun onResult(i: Int) {
        if (i == 0) {
            Log.i("PrivateServer", "SUBS ADDED")
        } else {
            Log.i("PrivateServer", "SUBS ADDED ERROR")
        }
    }

    /**
     * Throws ClassCastException if a registered listener is not a Player.Listener.
     */
    override fun invoke(item: Any) {
        (item as com.google.android.exoplayer2.Player.Listener).onRenderedFirstFrame()
    }

    /**
     * Returns a Boolean: true when the task succeeded, false when it failed, whose exception is
     * logged.
     */
    override fun transform(task: com.google.android.gms.tasks.Task<*>): Any {
        var reportDeleted = false
        if (task.isSuccessful()) {
            // A successful task's result must be a ReportEntry, or this cast throws.
            val report = task.getResult() as ReportEntry
            LogAndFactory.KIND_3.logDebug("Crashlytics report successfully enqueued to DataTransport: ${report.reportId}")
            val reportFile: File = report.reportFile
            if (reportFile.delete()) {
                LogAndFactory.KIND_3.logDebug("Deleted report file: ${reportFile.path}")
            } else {
                LogAndFactory.KIND_3.logWarning("Crashlytics could not delete report file: ${reportFile.path}", null)
            }
            // Set even when the file delete fails; true only means the report was enqueued.
            reportDeleted = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException())
        }
        return reportDeleted
    }

    /**
     * The second argument is discarded.
     */
    constructor(variant: Int, ignored: Any?) : this(variant)

    companion object {
        @JvmStatic
        fun createNewOption(): StandardOpenOption {
            return StandardOpenOption.CREATE_NEW
        }
        // The first argument is only the builder's capacity. The two lengths are appended with no
        // separator, so 10 and 4 give "Length too large: 104".
        @JvmStatic
        fun throwLengthTooLarge(i: Int, originalLength: Int, n: Int): Unit {
            var message = StringBuilder(i).append("Length too large: ").append(originalLength).append(n).toString(); throw IllegalArgumentException(message)
        }
        @JvmStatic
        fun throwIndexOutOfBounds(i: Int, insertionIndex: Int, endChar: String): Unit {
            throw IndexOutOfBoundsException(StringBuilder(endChar).append(i).append(insertionIndex.toChar()).toString())
        }
        @JvmStatic
        fun throwIllegalState(i: Int, message: String): Unit { throw IllegalStateException(StringBuilder(message).append(i).toString()) }
        @JvmStatic
        fun throwIllegalArgument(message: String) { throw IllegalArgumentException(message) }
        @JvmStatic
        fun throwIllegalArgumentDetails(currentString: String, currentLength: Any, extraLength: Int, baseLength: Any, verticalStrutLength: Int) {
            throw IllegalArgumentException(StringBuilder(currentString).append(currentLength).append(extraLength).append(baseLength).append(verticalStrutLength).toString())
        }
        @JvmStatic
        fun throwIndexOutOfBoundsAppend(stringBuilder: StringBuilder, i: Int): Unit { stringBuilder.append(i); var str = stringBuilder.toString(); throw IndexOutOfBoundsException(str)  }
        @JvmStatic
        fun throwIllegalStateAppend(stringBuilder: StringBuilder, obj: Any?): Unit { stringBuilder.append(obj); var str = stringBuilder.toString(); throw IllegalStateException(str)  }
        @JvmStatic
        fun throwIllegalArgumentAppend(stringBuilder: StringBuilder, i: Int): Unit { stringBuilder.append(i); var str = stringBuilder.toString(); throw IllegalArgumentException(str)  }
    }
}

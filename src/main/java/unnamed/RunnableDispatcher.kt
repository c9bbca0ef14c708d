package unnamed

import com.dailymotion.player.android.sdk.ads.ima.n
import tv.melsadex.sdk.utils.logger.MelsadexLog

/** Runs [block] in the way selected by [kind]. */
class RunnableDispatcher(
  val block: () -> Unit,
  val kind: Int,
) : Runnable {

  override fun run() {
    // Any kind other than 0 hands block to n.b instead.
    when (kind) {
      0 -> {
        // Any exception is only logged, never rethrown
        try {
          block()
        } catch (e: Exception) {
          // An exception without a message is swallowed with no log.
          e.message?.let {
            MelsadexLog.w("runSafeOnMainThread", it)
          }
        }
      }
      else -> n.b(block)
    }
  }
}

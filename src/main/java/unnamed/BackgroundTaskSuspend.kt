/*
 * Runs one of eleven suspend tasks chosen by the integer kind, casting the stored target to the
 * type that task expects and calling into it. Kinds 0 to 9 each have their own branch, and any
 * other value falls to the else branch. Most branches return Unit, while kinds 1 and 9 and the
 * else branch return whatever the called method produces. A target whose type does not match its
 * kind fails with a ClassCastException at the cast.
 */
package unnamed

import ads_mobile_sdk.b40
import ads_mobile_sdk.b93
import ads_mobile_sdk.bv3
import ads_mobile_sdk.cs
import ads_mobile_sdk.f84
import ads_mobile_sdk.g11
import ads_mobile_sdk.hw
import ads_mobile_sdk.kn3
import ads_mobile_sdk.ll0
import ads_mobile_sdk.se1
import ads_mobile_sdk.te1
import ads_mobile_sdk.ur
import ads_mobile_sdk.xg3
import androidx.work.CoroutineWorker
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Both values are fixed at construction, so each instance performs exactly one task: kind selects
 * the branch in run, and target is the single object that branch casts and calls.
 */
class BackgroundTaskSuspend(
    private val kind: Int,
    private val target: Any
) {

    suspend fun run(): Any? {
        when (kind) {
            0 -> {
            val activity = target as ConfigMySectionActivity
            // The call runs on the IO dispatcher, and run suspends until it finishes before
            // returning Unit.
            withContext(Dispatchers.IO) {
                activity.refreshBannerCalled()
            }
            return Unit
            }
            1 -> {
                val worker = target as CoroutineWorker
                return worker.a()
            }
            2 -> {
                  var chromeHandler : ll0 =  target as ll0
                      chromeHandler.d()
                  return Unit}
            3 -> {
                // Refreshes the variations repeatedly, waiting the configured interval each time
                val variations = target as hw
                val flags = variations.f
                // The enable flag is read again before every wait, with true as its default, so
                // the loop ends only when the flag reads false or the coroutine is cancelled
                // during delay.
                while (flags.a("gads:chrome_variations_refresh_enabled", true, ur.a) as Boolean) {
                    // The interval is also read again on each pass, defaulting to 30 minutes, so a
                    // changed value applies from the next wait; each refresh happens after its
                    // wait, not before it.
                    val interval = flags.a(
                        "gads:chrome_variations_refresh_interval_min", 30.toDuration(DurationUnit.MINUTES), cs.`a$1`) as Duration
                    delay(interval)
                    hw.a(variations)
                }

                return Unit
            }
            4 -> {
            val worker = target as g11
            worker.a.b()
            return Unit
            }
            5 -> {
                val manager = target as b40
                manager.E()
                return Unit
            }
            6 -> {
            val cacheManager = target as f84
                          f84.c(cacheManager)
                          // The list is read from flags with three built-in entries passed as the
                          // default, and it is handed to f84.a only after f84.c has run on the
                          // same manager.
                          val urls = cacheManager.c.a(
                              "gads:webview_prefetch_resources_url_list",
                              listOf(
                                  "https://pagead2.googlesyndication.com/omsdk/releases/live/omsdk-v1.js",
                                  "https://pagead2.googlesyndication.com/omsdk/releases/live/omid_session_bin.js",
                                  "https://www.googletagservices.com/activeview/js/current/lidar.js?cache=r20110914"),
                              cs.a) as List<String>
                          f84.a(cacheManager, urls)
                          return Unit}

            7 -> {
                val searchBanner = target as bv3
                val searchLoader = searchBanner.d
                val searchPrefs = searchBanner.b
                // When searchPrefs.l0 is null, b93.b is passed to searchLoader.a instead.
                val adCache = searchPrefs.l0 ?: b93.b
                searchLoader.a(adCache)
                return Unit
                }
            8 -> {
            val cookieManager = target as xg3
            cookieManager.e.c()
            return Unit
            }
            9 -> {
                val processor = target as te1
                val media = processor.a.get() as se1
                // The object from processor.a.get() is cast to se1, and the result of its t()
                // becomes the result of run.
                return media.t()
            }
            else -> {
                // Any kind outside 0 to 9, including negative values, lands here.
                val controller = target as kn3
                return controller.b().b()
            }
        }
    }
}

/*
 * Runs one of eight suspend tasks, chosen by taskType, and casts payload to the type that task
 * expects. Any taskType other than 0 to 6 goes to the last task. Every task returns Unit except
 * two: the first returns a status text, and the third returns a ResultBox holding either the
 * fetched list or the caught failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ads_mobile_sdk.j10
import ads_mobile_sdk.nh1
import ads_mobile_sdk.tf
import ads_mobile_sdk.ti1
import ads_mobile_sdk.tm
import ads_mobile_sdk.ur
import ads_mobile_sdk.yz0
import ads_mobile_sdk.zn
import com.gi.elmundo.main.connections.remote.APIJuegosService
import retrofit2.await

class SuspendTaskRunner(val taskType: Int, val payload: Any?) {
    suspend fun run(scope: CoroutineScope): Any? {
        // A payload of the wrong type throws ClassCastException here, before any task starts. Only
        // taskType 2 accepts a null payload, because it casts to String?.
        return when(taskType) {
            0 -> runTaskZero(payload as ConfigLoader)
            1 -> runTaskOne(payload as RateLimiter)
            2 -> runTaskTwo(payload as String?)
            3 -> runTaskThree(payload as LoaderState)
            4 -> runTaskFour(payload as nh1)
            5 -> runTaskFive(payload as yz0)
            6 -> runTaskSix(payload as j10)
            else -> runTaskSeven(payload as zn)
        }
    }

    /**
     * Awaits the upstream text, with errors replaced by a fallback, and looks for a
     * ResponsePatterns match in it. On a match it returns the first entry of the match's group
     * values; with no match it keeps the whole text. Either result is cut to at most 100
     * characters, so a 250-character text yields its first 100.
     */
    private suspend fun runTaskZero(configLoader: ConfigLoader): Any? {
        val upstream = configLoader.source.stream
        val errorHandler = MultiQueryFunction(2)
        val resultWithFallback = upstream.onErrorReturn(ActionWrapper(9, errorHandler))
        val responseMessage = ResultSelector(3)
        val messageText = ViewTypeUtils.awaitResult(resultWithFallback, responseMessage) as String
        val responseStatus = ResponsePatterns.pattern
        val statusCheck = OptionUtils.toOption(responseStatus.find(messageText))
        if (statusCheck is Empty) {
            return messageText.take(100)
        } else if (statusCheck is ActiveState) {
            val firstStatus = ((statusCheck.value as PatternMatch).groupValues()).first() as String
            return firstStatus.take(100)
        } else {
            Assertions.noWhenBranchMatched()
            return null
        }
    }

    /**
     * Suspends for b × 1000 ms, so b = 3 waits 3000 ms, then calls onTimeout. It then cancels and
     * clears timeoutJob so the limiter keeps no finished job.
     */
    private suspend fun runTaskOne(rateLimiterArg: RateLimiter): Any? {
        DelayUtils.delay(rateLimiterArg.config.b * 1000L)
        rateLimiterArg.onTimeout()
        rateLimiterArg.timeoutJob?.cancel(null)
        rateLimiterArg.timeoutJob = null
        return Unit
    }

    /**
     * Fetches the game list from the given endpoint, or from the default when none is given. Any
     * exception is returned inside the ResultBox as a Failure instead of being thrown, so callers
     * check the box rather than catch.
     */
    private suspend fun runTaskTwo(urlTemplate: String?): Any? {
        try {
            val baseUrl = "https://static.example/app/"
            val remoteApi = RetrofitProvider2.getGsonRetrofit(baseUrl).create(APIJuegosService::class.java)
            val endpoint = urlTemplate ?: "https://static.example/app/juegos/index_v2.json"
            val gameList = remoteApi.getJuegos(endpoint).await()
            return ResultBox(gameList as List<Any?>)
        } catch (e: Exception) {
            return ResultBox(Failure(e))
        }
    }

    /**
     * Animates the loader's value to 0 over 150 ms with the theme easing, suspending until
     * animateTo returns.
     */
    private suspend fun runTaskThree(loaderArg: LoaderState): Any? {
        ValueAnimation.animateTo(loaderArg.animation, 0f, SdkUtils.animationSpec(150, ThemeDefaults.easing))
        return Unit
    }

    /**
     * Only when A() is true is v() read and passed to nh1.a with a null third argument. Otherwise
     * the task ends there.
     */
    private suspend fun runTaskFour(requestDispatcher: nh1): Any? {
        val deferredResult = nh1.b(requestDispatcher) as ti1
        if (!deferredResult.A()) return Unit
        val finalUrl = deferredResult.v();
        nh1.a(requestDispatcher, finalUrl, null)
        return Unit
    }

    private suspend fun runTaskFive(contextProvider: yz0): Any? {
        contextProvider.j().a(ParamMap(), "onbackblocked")
        return Unit
    }

    private suspend fun runTaskSix(taskManager: j10): Any? {
        val name = taskManager.j
        tf.b(name)
        return Unit
    }

    /**
     * Reads the first stored settings value and stops if there is none, if B() is empty, or if C()
     * is below 2. When the boolean flag is on, processor.a(outcome) must also return true. The B()
     * text is then parsed as JSON into a ParamMap; a failed parse is logged and ends the task,
     * otherwise the map goes to processor.a along with the outcome.
     */
    private suspend fun runTaskSeven(processor: zn): Any? {
        val dataSource = (processor.b.a.get() as SettingsStore).getData()
        val outcome = FlowUtils.firstOrNull(dataSource) as tm?
        if (outcome == null) return Unit
        if (outcome.B().length == 0) return Unit
        if (outcome.C() < 2) return Unit
        val featureEnabled = processor.d.getFlag("gads:app_settings_expiry_check_on_init:enabled", false, ur.a) as Boolean
        if (featureEnabled) {
            if (!processor.a(outcome)) {
                return Unit
            }
        }
        var jsonData: ParamMap? = null
        try {
            jsonData = com.google.gson.Gson().fromJson(outcome.B(), ParamMap::class.java)
        } catch (pe: Exception) {
            // Records the exception message, or the exception's class name when the message is
            // null.
            ErrorLog.of(pe).messages.add(pe.message ?: pe.javaClass.name)
        }
        if (jsonData == null) {
            return Unit
        }
        processor.a(outcome, jsonData)
        return Unit
    }
}

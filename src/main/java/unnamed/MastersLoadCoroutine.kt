package unnamed

import android.os.SystemClock
import com.gi.elmundo.main.connections.remote.APIMastersOnlineService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.await
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch

/**
 * One class runs four coroutine bodies chosen by kind. Only the first constructor sets failure and
 * sender, which kind 0 needs.
 */
class MastersLoadCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val failure: Throwable?,
    private val sender: RequestSender?
) : suspend (CoroutineScope) -> Unit {

    /**
     * For kind 0 the target holds the list of requests that failed.
     */
    constructor(failure: Throwable, sender: RequestSender, requests: List<PendingRequest>) :
        this(0, requests, failure, sender)

    constructor(target: Any?, kind: Int) : this(kind, target, null, null)

    // Each kind runs a different coroutine body on its target.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> reportFailures(failure as Throwable, sender as RequestSender)
            1 -> loadMasters(target as AdSlotConfig)
            2 -> refreshLocked(target as ads_mobile_sdk.nh1)
            else -> warmUpProfile(target as ads_mobile_sdk.f84)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun reportFailures(error: Throwable, owner: RequestSender) {
        // The code is null for errors that are not HttpException. A null message is reported as an
        // empty string.
        val code = (error as? HttpException)?.code()
        val failed = (target as List<PendingRequest>).map { request ->
            FailedRequest(
                request.id,
                request.name,
                request.data,
                request.extra,
                RequestError(error.message ?: "", code)
            )
        }
        owner.results.submit(failed)
    }

    private suspend fun loadMasters(input: AdSlotConfig) {
        // Network and conversion failures are both captured here, so exactly one of the two
        // main-thread handlers below runs.
        val outcome = runCatching {
            val service = RetrofitProvider2.getGsonRetrofit("https://api.example/")
                .create(APIMastersOnlineService::class.java)
            service.getMastersMBAJson(input.menuItem?.summary).await()
                .map { ClientFactoryBase.convert(it) }
        }
        if (outcome.isSuccess) {
            withContext(Dispatchers.Main, AdLoadCoroutine(input, outcome.getOrThrow(), null, 0))
        }
        // Returns on success because exceptionOrNull() is null.
        val error = outcome.exceptionOrNull() ?: return
        withContext(Dispatchers.Main, MastersErrorCoroutine(error, input, null, 1))
    }

    private suspend fun refreshLocked(sdk: ads_mobile_sdk.nh1) {
        sdk.x.withLock {
            ads_mobile_sdk.nh1.a(sdk, null, null, 0, Long.MAX_VALUE, null, null, null, null, 487)
        }
    }

    private suspend fun warmUpProfile(sdk: ads_mobile_sdk.f84) {
        // Holding the lock keeps the check and the job start atomic, so concurrent callers cannot
        // both launch a run.
        sdk.o.withLock {
            if (sdk.m == null) return@withLock
            val job = sdk.r
            if (job != null && job.g()) return@withLock
            if (sdk.q != 0L) {
                // For example, if the last run was 10 s ago and the throttle is the 30 s default,
                // 10000 < 30000, so this run is skipped.
                val elapsed = SystemClock.elapsedRealtime() - sdk.q
                val throttle = sdk.c.a(
                    "gads:webview_optimize_profile_throttle_duration",
                    30.seconds,
                    ads_mobile_sdk.gs.a
                ) as Duration
                // Skip while the previous run is still inside the throttle window
                if (elapsed < throttle.inWholeMilliseconds) return@withLock
            }
            sdk.q = SystemClock.elapsedRealtime()
            sdk.r = sdk.e.launch(block = ProfileWarmUpCoroutine(sdk, null, 6) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }
}

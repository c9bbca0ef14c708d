/*
 * Loads masters data for an MbaRankingsFragment as a callable suspend function object. It fetches
 * JSON for the fragment's menu item summary through a Gson Retrofit service and converts each
 * element. It then switches to the main dispatcher to hand the fragment either the converted list
 * or the thrown error.
 */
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
 * One class runs the coroutine body chosen by kind.
 */
class MastersLoadCoroutine private constructor(
    private val kind: Int,
    private val target: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(target: Any?, kind: Int) : this(kind, target)

    // Each kind runs a different coroutine body on its target.
    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind takes the single else branch, so target must be an MbaRankingsFragment or the
        // cast throws.
        when (kind) {
            else -> loadMasters(target as MbaRankingsFragment)
        }
    }

    private suspend fun loadMasters(input: MbaRankingsFragment) {
        // runCatching turns HTTP, network and conversion failures into a failed result instead of
        // letting them escape.
        val outcome = runCatching {
            val service = RetrofitProvider2.getGsonRetrofit("https://api.example/")
                .create(APIMastersOnlineService::class.java)
            service.getMastersMBAJson(input.menuItem?.summary).await()
                .map { ClientFactoryBase.convert(it) }
        }
        if (outcome.isSuccess) {
            withContext(Dispatchers.Main, AdLoadCoroutine(input, outcome.getOrThrow(), null, 0))
        }
        // Success and failure exclude each other, so exactly one main-thread delivery runs. On
        // success exceptionOrNull is null and the method returns here.
        val error = outcome.exceptionOrNull() ?: return
        withContext(Dispatchers.Main, MastersErrorCoroutine(error, input, null, 1))
    }
}

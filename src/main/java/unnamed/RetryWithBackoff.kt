/*
 * Decides whether a failed request should be retried and waits before answering true. IO errors
 * wait the backoff and then, if the network reports not connected, suspend until some other status
 * arrives. HTTP errors wait and retry only for codes that HttpUtils accepts. Any other error, or
 * an attempt of 3 or more, returns false at once.
 */
package unnamed

import java.io.IOException
import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.delay
import retrofit2.HttpException

// Exponential backoff starting at 500 ms; no retry from the third attempt on.
suspend fun ApiService.retryWithBackoff(flow: FlowEmitter2<Int>, e: Throwable, attempt: Long): Boolean {

    val networkMonitor: NetworkMonitor = this.networkMonitor
    val baseDelay = 500L
    // The power is truncated to Long before multiplying, so attempt 0 gives 0.5→0 and max yields
    // 500, attempt 1 gives 500, and attempt 2 gives 1000 ms.
    val backOff = max(baseDelay, baseDelay * 2.0.pow(attempt.toDouble() - 1).toLong())

    return if (attempt < 3) {

        val shouldRetry = when (e) {
            is IOException -> {
                delay(backOff)
                if (networkMonitor.networkState.awaitState(1) == NetworkStatus.NOT_CONNECTED) {
                    SpanishTextUtils.awaitFirst(networkMonitor.networkState.toStatusFlow()) { status -> status != NetworkStatus.NOT_CONNECTED }
                }
                true
            }
            is HttpException ->  {
                if (!HttpUtils.isRetryableCode(e.code())) {
                    false
                } else {
                    delay(backOff)
                    true
                }
            }
            else -> false
        }

        shouldRetry
    } else {
        false
    }
}

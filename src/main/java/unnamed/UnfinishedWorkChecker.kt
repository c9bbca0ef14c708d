package unnamed

import kotlinx.coroutines.delay

/**
 * Reintenta la comprobación de trabajo pendiente con un retardo que crece con cada intento.
 */
class UnfinishedWorkChecker {
    suspend operator fun invoke(
        installManager: Flow2,
        exception: Throwable,
        retryCount: Long
    ): Boolean {
        Logger3.getInstance().debug(UnfinishedWorkConfig.TAG, "Cannot check for unfinished work", exception)
        // Waits 30 s per retry, capped at MAX_DELAY_MILLIS: retryCount 3 gives 90,000 ms; 0 gives
        // none.
        val delayMillis = minOf(30_000L * retryCount, UnfinishedWorkConfig.MAX_DELAY_MILLIS)
        delay(delayMillis)
        return true
    }
}

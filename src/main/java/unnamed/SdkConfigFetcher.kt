/*
 * Reads the current SDK configuration and builds a cut-off date and an interval from it. It then
 * runs an expiry update for uniqueIds inside a database transaction.
 */
package unnamed

import com.welredor.android.config.api.model.SdkConfiguration
import java.util.Date
import java.util.concurrent.TimeUnit

class SdkConfigFetcher(
    val store: ErrorPublishDao,
    val sdkConfigSource: ConfigSource2,
    val clock: () -> Long
) {
    suspend fun loadConfigExpiry(uniqueIds: UniqueIds): Outcome {
        val loaded: Outcome = try {
            val configuration = awaitValue(
                (sdkConfigSource as DefaultConfigSource).configSubject,
                ConfigSelector(1)
            ) as SdkConfiguration
            // Cut-off date: now minus the configured interval in seconds.
            val expiryDate = Date(clock() - TimeUnit.MILLISECONDS.convert(configuration.j, TimeUnit.SECONDS))
            val interval = configuration.h
            val updated = runDatabaseTransaction(
                store.db,
                ExpiryUpdateTask(store, uniqueIds, expiryDate, interval)
            )
            Success(updated as Long?)
        } catch (e: Throwable) {
            // Fatal errors propagate to the caller. Non-fatal ones become a Failure, which is
            // later wrapped in UnexpectedExpiryError.
            if (!isNonFatal(e)) {
                throw e
            }
            Failure(e)
        }

        val mapped: Outcome = when (loaded) {
            is Success -> Success(loaded.value)
            is Failure -> Failure(UnexpectedExpiryError(loaded.value as Throwable))
        }

        // A null Long from the update becomes Failure(NoExpiryResult). Any non-null count,
        // including 0, gives Success(Unit).
        return when (mapped) {
            is Success -> if ((mapped.value as Long?) == null) Failure(NoExpiryResult) else Success(Unit)
            is Failure -> mapped
        }
    }
}

package tv.melsadex.sdk.utils.adServices

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Holds the advertising id of the device and whether the user opted out of it, as the last
 * [requestAdvertisingId] read them from Play services.
 */
object AdServicesManager {
    private const val TAG = "AdServicesManager"

    @Volatile
    var advertisingId: String? = null
        private set

    @Volatile
    var optedOut: Boolean = false
        private set

    /** Reads the id off the main thread; without Play services the id is null and no opt-out is known. */
    suspend fun requestAdvertisingId(context: Context) {
        withContext(Dispatchers.IO) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                optedOut = info.isLimitAdTrackingEnabled
                advertisingId = if (optedOut) null else info.id
            } catch (e: Exception) {
                MelsadexLog.w(TAG, "Advertising id not available: ${e.message}")
                optedOut = false
                advertisingId = null
            }
        }
    }
}

package com.dailymotion.player.android.sdk.ads

import android.content.Context
import com.dailymotion.player.android.sdk.PlayerLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * What the ads part of the SDK can do on this device: the ads SDK itself, the IMA and OMID SDKs it
 * builds on (each only when its classes are present), and the device's advertising id.
 */
object DailymotionAds {
    private const val IMA_SDK_FACTORY = "com.google.ads.interactivemedia.v3.api.ImaSdkFactory"
    private const val OMID_SDK = "com.iab.omid.library.dailymotion.Omid"

    @Volatile
    private var advertisingInfo: AdvertisingIdClient.Info? = null

    @JvmStatic
    fun isAvailable(): Boolean = true

    @JvmStatic
    fun isImaAvailable(): Boolean = classExists(IMA_SDK_FACTORY)

    @JvmStatic
    fun isOmidAvailable(): Boolean = classExists(OMID_SDK)

    /** Version of the IMA SDK, or null without it. */
    @JvmStatic
    fun imaVersion(): String? = if (!isImaAvailable()) null else try {
        Class.forName(IMA_SDK_FACTORY).getMethod("getVersion").invoke(null) as? String
    } catch (e: Exception) {
        null
    }

    /** The device's advertising id, read once from Play services; null without them. */
    @JvmStatic
    fun advertisingId(context: Context): String? = info(context)?.id

    @JvmStatic
    fun isLimitAdTrackingEnabled(context: Context): Boolean? = info(context)?.isLimitAdTrackingEnabled

    /** Blocking: call it off the main thread. */
    private fun info(context: Context): AdvertisingIdClient.Info? {
        advertisingInfo?.let { return it }
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext).also { advertisingInfo = it }
        } catch (e: Exception) {
            PlayerLogger.warn("Advertising id not available: ${e.message}", "dm_android_ads")
            null
        }
    }

    private fun classExists(name: String): Boolean = try {
        Class.forName(name)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

/*
 * Gathers device and SDK details into a DeviceInfo2 for the player. Ad fields are filled only when
 * the ads SDK is present, and the OMID and IMA fields only when those modules are present as well;
 * otherwise they stay null. Cast availability comes from CastSessionCheckJob, which writes into a
 * shared BooleanRef that is read when the result is built.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.ads.omid.OmidManager
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WebViewConfigProvider(
    val playerParameters: PlayerParameters,
    val castHelper: CastWrapper,
) {
    suspend fun buildConfig(context: Context): DeviceInfo2 {
        // Each of these stays null, meaning not known, unless the matching availability check
        // below passes.
        var advertisingId: String? = null
        var limitAdTrackingEnabled: Boolean? = null
        var omidPartnerVersion: String? = null
        var omidSdkVersion: String? = null
        var omidPartnerName: String? = null
        var imaSdkVersion: String? = null
        if (Dailymotion.isAdsSdkAvailable()) {
            advertisingId = DailymotionAds.advertisingId(context)
            limitAdTrackingEnabled = DailymotionAds.isLimitAdTrackingEnabled(context)
            if (DailymotionAds.isOmidAvailable()) {
                omidPartnerVersion = OmidManager.omidPartnerVersion()
                omidPartnerName = OmidManager.omidPartnerName()
                omidSdkVersion = OmidManager.omidSdkVersion()
            }
            if (DailymotionAds.isImaAvailable()) imaSdkVersion = DailymotionAds.imaVersion()
        }
        // Starts false, so isAvailableCast is false whenever the cast SDK is missing and the check
        // never runs.
        val jobInfo = Ref.BooleanRef()
        if (Dailymotion.isCastSdkAvailable())
            // The check runs on Dispatchers.Main, and buildConfig suspends until it returns, so
            // jobInfo is already set when it is read below.
            withContext(Dispatchers.Main) {
                CastSessionCheckJob(jobInfo, this@WebViewConfigProvider).run()
            }
        // customAppName falls back to the application's package name when playerParameters gives
        // none.
        return DeviceInfo2(
            DeviceInfoProvider.create(context),
            customAppName = playerParameters.customAppName ?: context.applicationContext.packageName,
            allowAAID = playerParameters.allowAAID,
            advertisingId = advertisingId,
            limitAdTrackingEnabled = limitAdTrackingEnabled,
            omidPartnerVersion = omidPartnerVersion,
            omidSdkVersion = omidSdkVersion,
            omidPartnerName = omidPartnerName,
            imaSdkVersion = imaSdkVersion,
            isAvailableCast = jobInfo.element,
        )
    }
}

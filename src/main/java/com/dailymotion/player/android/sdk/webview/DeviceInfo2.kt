/*
 * Gathers the device from Build, the default locale and the current resource configuration into a
 * DeviceInfo. DeviceInfo2 then adds the app, advertising and optional-SDK values and flattens
 * everything into one JSON object for the web player. A provider call therefore comes first, and
 * its result is passed into DeviceInfo2.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import android.os.Build
import java.util.Locale
import org.json.JSONObject

/**
 * The device as the web player is told about it.
 */
internal data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val apiLevel: Int,
    val locale: String,
    val screenWidthDp: Int,
    val screenHeightDp: Int
)

internal object DeviceInfoProvider {
    fun create(context: Context): DeviceInfo {
        val configuration = context.resources.configuration
        // Null Build strings become "", and the screen size is the current configuration's width
        // and height in dp, so it changes with orientation between calls.
        return DeviceInfo(
            manufacturer = Build.MANUFACTURER ?: "",
            model = Build.MODEL ?: "",
            osVersion = Build.VERSION.RELEASE ?: "",
            apiLevel = Build.VERSION.SDK_INT,
            locale = Locale.getDefault().toLanguageTag(),
            screenWidthDp = configuration.screenWidthDp,
            screenHeightDp = configuration.screenHeightDp
        )
    }
}

/**
 * The configuration handed to the web player when it loads: device, app, advertising and the
 * availability of the optional SDKs (OMID, IMA, cast). The advertising id goes out only when
 * allowed.
 */
internal data class DeviceInfo2(
    val device: DeviceInfo,
    val customAppName: String,
    val allowAAID: Boolean,
    val advertisingId: String?,
    val limitAdTrackingEnabled: Boolean?,
    val omidPartnerVersion: String?,
    val omidSdkVersion: String?,
    val omidPartnerName: String?,
    val imaSdkVersion: String?,
    val isAvailableCast: Boolean
) {
    /**
     * JSONObject.put removes a key when it is given null, so with allowAAID false, or with any
     * null optional value, that key is absent rather than JSON null.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("manufacturer", device.manufacturer)
        .put("model", device.model)
        .put("osVersion", device.osVersion)
        .put("apiLevel", device.apiLevel)
        .put("locale", device.locale)
        .put("screenWidth", device.screenWidthDp)
        .put("screenHeight", device.screenHeightDp)
        .put("appName", customAppName)
        .put("advertisingId", if (allowAAID) advertisingId else null)
        .put("limitAdTracking", limitAdTrackingEnabled)
        .put("omidPartnerName", omidPartnerName)
        .put("omidPartnerVersion", omidPartnerVersion)
        .put("omidSdkVersion", omidSdkVersion)
        .put("imaSdkVersion", imaSdkVersion)
        .put("castAvailable", isAvailableCast)
}

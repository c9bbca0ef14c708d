package com.dailymotion.player.android.sdk.ads.omid

import com.dailymotion.player.android.sdk.Dailymotion

/**
 * The SDK as an Open Measurement partner: its partner name and version, and the version of the
 * OMID SDK (read from the OMID library when present).
 */
object OmidManager {
    private const val PARTNER_NAME = "Dailymotion"
    private const val OMID_SDK = "com.iab.omid.library.dailymotion.Omid"

    @JvmStatic
    fun omidPartnerName(): String = PARTNER_NAME

    @JvmStatic
    fun omidPartnerVersion(): String = Dailymotion.version().substringBefore(' ')

    @JvmStatic
    fun omidSdkVersion(): String? = try {
        Class.forName(OMID_SDK).getMethod("getVersion").invoke(null) as? String
    } catch (e: Exception) {
        null
    }
}

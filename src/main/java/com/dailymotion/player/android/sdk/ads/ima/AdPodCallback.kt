package com.dailymotion.player.android.sdk.ads.ima

/** Told where the loaded ad sits in its pod, when IMA loads it into [ImaAdsPlayer]. */
public fun interface AdPodCallback {
    public fun onAdPodInfo(position: Int, total: Int)
}

/*
 * Parsed settings for one feature; optional fields are null when absent or rejected, durations are
 * in milliseconds, and triggers default to empty.
 */
package com.cyratra.android.zeroimplementation

import androidx.annotation.Keep

import com.cyratra.android.zeroimplementation.interstitial.TBLInterstitialTrigger

@Keep
data class TBLZeroImplFeatureConfig(
    val placementName: String,
    val mode: String,
    val pageType: String,
    val pageUrl: String,
    val cseg: String?,
    val cooldownMs: Long?,
    val debounceMs: Long?,
    val triggers: List<TBLInterstitialTrigger> = emptyList(),
)

package com.cyratra.android.global_components.network.requests.kusto

/**
 * Reports a status of the classic interstitial unit (loaded, failed, clicked, closed).
 */
class TBLClassicInterstitialKustoReport(
    sdkStatus: TBLKustoStatus,
    errorReason: String? = null
) : TBLUnitStatusKustoReport(sdkStatus.value, errorReason) {

    override fun getEventType(): String = EVENT_TYPE

    override fun getTag(): String = TAG

    private companion object {
        const val TAG = "TBLClassicInterstitialKustoReport"
        const val EVENT_TYPE = "ClassicInterstitialMobile"
    }
}

package com.cyratra.android.global_components.network.requests.kusto

/**
 * Reports the state of a zero implementation feature, e.g. "interstitial initialized with
 * triggers: onBackToForeground".
 */
class TBLZeroImplementationKustoReport(
    sdkStatus: String
) : TBLUnitStatusKustoReport(sdkStatus) {

    override fun getEventType(): String = EVENT_TYPE

    override fun getTag(): String = TAG

    private companion object {
        const val TAG = "TBLZeroImplementationKustoReport"
        const val EVENT_TYPE = "ZeroImplementationMobile"
    }
}

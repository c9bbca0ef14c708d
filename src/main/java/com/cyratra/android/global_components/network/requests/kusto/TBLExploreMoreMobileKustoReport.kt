package com.cyratra.android.global_components.network.requests.kusto

/**
 * Reports a status of the explore more unit ("didLoad", "loadDidFail", ...).
 */
class TBLExploreMoreMobileKustoReport(
    sdkStatus: String,
    errorReason: String? = null
) : TBLUnitStatusKustoReport(sdkStatus, errorReason) {

    override fun getEventType(): String = EVENT_TYPE

    override fun getTag(): String = TAG

    private companion object {
        const val TAG = "TBLExploreMoreMobileKustoReport"
        const val EVENT_TYPE = "ExploreMoreMobile"
    }
}

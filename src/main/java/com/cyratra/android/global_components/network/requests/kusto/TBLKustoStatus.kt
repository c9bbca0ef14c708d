package com.cyratra.android.global_components.network.requests.kusto

/**
 * The status a unit reports to Kusto; [value] is the text sent as "sdk_status".
 */
enum class TBLKustoStatus(val value: String) {
    DID_LOAD("didLoad"),
    LOAD_DID_FAIL("loadDidFail"),
    DID_SHOW("didShow"),
    DID_CLOSE("didClose"),
    DID_CLICK("didClick")
}

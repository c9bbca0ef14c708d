package com.cyratra.android.global_components.network.requests.kusto

import com.cyratra.androidinternal.global_components.TaboolaContextManager
import com.cyratra.androidinternal.global_components.network.requests.kusto.KustoRequest
import com.cyratra.androidinternal.utils.JSONUtils
import com.cyratra.androidinternal.utils.Logger

import org.json.JSONObject

/**
 * Kusto report of one status of a unit (and the reason of a failure) on top of the common device
 * and app fields. The subclasses name the event type.
 */
abstract class TBLUnitStatusKustoReport(
    private val sdkStatus: String,
    private val errorReason: String? = null
) : KustoRequest(TaboolaContextManager.getInstance().applicationContext) {

    override fun getJsonBody(): JSONObject {
        return try {
            val jsonBody = super.getJsonBody()
            jsonBody.put(SDK_STATUS, sdkStatus)
            // The reason is written only for a failure that has one.
            if (errorReason != null) {
                jsonBody.put(ERROR_REASON, JSONUtils.getJsonNullIfNeeded(errorReason))
            }
            jsonBody
        } catch (e: Exception) {
            Logger.e(tag, "getJsonBody | Failed to build the report: " + e.message)
            JSONObject()
        }
    }

    private companion object {
        const val SDK_STATUS = "sdk_status"
        const val ERROR_REASON = "error_reason"
    }
}

/*
 * Gson model that wraps the statistics under the JSON key "app".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QualitySignals(
    @SerializedName("app")
    val appStats: AppStats,
)

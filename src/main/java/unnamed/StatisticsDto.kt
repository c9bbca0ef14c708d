/*
 * Gson model for a response carrying statistics data and a status string, with the status kept
 * private.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.StatisticsDataDto

data class StatisticsDto(
    @SerializedName("data") val data: StatisticsDataDto?,
    @SerializedName("status") private val status: String?)

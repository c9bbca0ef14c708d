package com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics

import com.google.gson.annotations.SerializedName

/**
 * Response of a statistics feed: a payload under "data" and a "status" string.
 */
data class StatisticsDto(
    @SerializedName("data") val data: StatisticsDataDto?,
    @SerializedName("status") val status: String?
)

/**
 * Payload of a statistics feed: the ranking rows of the statistic, in table order.
 */
data class StatisticsDataDto(
    @SerializedName("rank") val rank: List<Rank>?
)

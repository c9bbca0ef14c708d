package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Wraps a payload under "data" and a "status" string.
 */
data class StatisticsDto(
    @SerializedName("data") val data: StatisticsPayload?,
    @SerializedName("status") private val status: String?)

package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

/**
 * Response of the results service for the calendar of a competition: its match days under
 * "data", with the "status" and "timestamp" of the answer.
 */
data class ResultsCompetitionEventDTO(
    @SerializedName("data") val data: CompetitionEventDTO?,
    @SerializedName("status") val status: String?,
    @SerializedName("timestamp") val timestamp: String?
)

package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

/**
 * Response of the results service for the matches of a team: the events under "data", with the
 * "status" and "timestamp" of the answer.
 */
data class ResultsTeamDTO(
    @SerializedName("data") val data: List<DataTeamResult>?,
    @SerializedName("status") val status: String?,
    @SerializedName("timestamp") val timestamp: String?
)

/*
 * Gson maps a competition schedule JSON object onto these fields by their serialized names and
 * leaves a field null if its key is missing.
 */
package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

data class CompetitionEventDTO(

   @SerializedName("lastUpdate")
   val lastUpdate: String?,

   @SerializedName("scheduleId")
   val scheduleId: String?,

   @SerializedName("seasonId")
   val seasonId: String?,

   @SerializedName("matchDays")
   val matchDays: MatchDays?

   )

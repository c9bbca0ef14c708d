package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName
import unnamed.AlternateNames

/**
 * Clase de datos para las classificaciones.
 */
data class Qualification(
        @SerializedName("alternateNames")
        val alternateNames: AlternateNames?,
        @SerializedName("competitors")
        val competitors: List<Competitor>?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("priority")
        val priority: Int?,
        @SerializedName("qualificationType")
        val qualificationType: String?
)

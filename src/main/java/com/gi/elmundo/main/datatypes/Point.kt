package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

/**
 * Clase que contiene la puntuación.
 */
data class Point(
        @SerializedName("totalScore")
        val totalScore: String?
)

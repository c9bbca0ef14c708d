package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

/**
 * Clase de datos para una url con su etiqueta.
 */
data class OtherUrl(
        @SerializedName("tag")
        val tag: String?,
        @SerializedName("url")
        val url: String?
)

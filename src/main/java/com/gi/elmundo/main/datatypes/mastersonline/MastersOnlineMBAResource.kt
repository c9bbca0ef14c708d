/*
 * Gson model for a multimedia resource, carrying only its URL.
 */
package com.gi.elmundo.main.datatypes.mastersonline

import com.google.gson.annotations.SerializedName

data class MastersOnlineMBAResource(
    @SerializedName("url") val url: String?,
)

/*
 * Gson model of a report's author name and location, both nullable.
 */
package com.gi.elmundo.main.datatypes.ricos

import com.google.gson.annotations.SerializedName

data class Signature(
    @SerializedName("location")
    val location: String?,
    @SerializedName("name")
    val name: String?
)

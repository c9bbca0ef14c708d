/*
 * Gson model for one multimedia entry, wrapping a nullable resource.
 */
package com.gi.elmundo.main.datatypes.mastersonline

import com.google.gson.annotations.SerializedName

data class MastersOnlineMBAImageItem(
    @SerializedName("resource") val resource: MastersOnlineMBAResource?,
)

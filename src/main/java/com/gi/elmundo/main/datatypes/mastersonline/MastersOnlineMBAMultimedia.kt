/*
 * Gson model holding the nullable list of multimedia entries.
 */
package com.gi.elmundo.main.datatypes.mastersonline

import com.google.gson.annotations.SerializedName

data class MastersOnlineMBAMultimedia(
    @SerializedName("items") val items: List<MastersOnlineMBAImageItem>?,
)

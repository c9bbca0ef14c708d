/*
 * Gson model of an MBA entry, where the JSON keys nombre, telefono and texto map to name, phone
 * and description, all nullable.
 */
package com.gi.elmundo.main.datatypes.mastersonline

import com.google.gson.annotations.SerializedName

data class MastersOnlineMBAResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("nombre") val name: String?,
    @SerializedName("telefono") val phone: String?,
    @SerializedName("web") val web: String?,
    @SerializedName("texto") val description: String?,
    @SerializedName("multimedia") val multimedia: MastersOnlineMBAMultimedia?,
)

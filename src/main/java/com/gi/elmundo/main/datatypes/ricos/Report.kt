/*
 * Gson model of one report entry, where SerializedName maps Spanish JSON keys such as titulo and
 * firmas onto English property names. Every field is nullable, so a missing key leaves null.
 */
package com.gi.elmundo.main.datatypes.ricos

import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("cintillo")
    val cintillo: String?,
    @SerializedName("firmas")
    val signature: Signature?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("isPremium")
    val isPremium: Boolean?,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("titulo")
    val title: String?,
    @SerializedName("url")
    val url: String?
)

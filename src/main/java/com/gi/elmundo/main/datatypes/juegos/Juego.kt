package com.gi.elmundo.main.datatypes.juegos

import com.google.gson.annotations.SerializedName

/**
 * Clase de modelo para los juegos.
 */
data class Juego(
    @SerializedName("nombre")
    val nombre: String?,
    @SerializedName("imagen")
    val imagen: String?,
    @SerializedName("jugar_link")
    val jugarLink: String?,
    @SerializedName("archivo_link")
    val archivoLink: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("premium")
    val isPremium: Boolean = false,
)

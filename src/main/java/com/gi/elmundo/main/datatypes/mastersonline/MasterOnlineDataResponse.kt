package com.gi.elmundo.main.datatypes.mastersonline

import com.google.gson.annotations.SerializedName

/**
 * Objeto que contiene los datos de cada master de cada categoria de Masters Online.
 *
 * @param titulo el titulo del master.
 * @param descripcion la descripcion corta del master.
 * @param escuela la escuela del master.
 * @param telefono el telefono contacto del master.
 * @param numPlazas el numero de plazas del master.
 * @param precio el precio del master.
 * @param duracion la duracion del master.
 * @param web la web donde está el master.
 *
 */

data class MasterOnlineDataResponse(

    @SerializedName("titulo")
    val titulo : String?,

    @SerializedName("descripcionMasterOnline")
    val descripcion : String?,

    @SerializedName("escuela")
    val escuela : String?,

    @SerializedName("telefono")
    val telefono : String?,

    @SerializedName("numPlazas")
    val numPlazas : String?,

    @SerializedName("precio")
    val precio : String?,

    @SerializedName("duracion")
    val duracion : String?,

    @SerializedName("web")
    val web : String?

)

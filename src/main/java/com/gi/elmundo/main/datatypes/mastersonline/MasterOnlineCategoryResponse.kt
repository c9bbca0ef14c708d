package com.gi.elmundo.main.datatypes.mastersonline

import com.google.gson.annotations.SerializedName

/**
 * Objeto que contiene los datos de la categoria de Masters Online.
 *
 * @param title el titulo de la categoria.
 * @param name el nombre de la categoria.
 * @param listadoMastersOnline la lista de MastersOnlineData de dicha categoria.
 *
 */

class MasterOnlineCategoryResponse (

    @SerializedName("url")
    val url : String?,

    @SerializedName("sectionId")
    val sectionId : String?,

    @SerializedName("titulo")
    val title : String?,

    @SerializedName("nombre")
    val name : String?,

    @SerializedName("listadoMastersOnline")
    val listadoMastersOnline : List<MasterOnlineDataResponse>?

)

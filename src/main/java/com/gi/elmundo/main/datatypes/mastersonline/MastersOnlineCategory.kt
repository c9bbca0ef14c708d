package com.gi.elmundo.main.datatypes.mastersonline

/**
 * Objeto que contiene los datos de la categoria de Masters Online.
 *
 * @param url la URL de la categoria.
 * @param sectionId la sectionId de la categoria.
 * @param listadoMastersOnline la lista de MastersOnlineData de dicha categoria.
 *
 */

data class MastersOnlineCategory(
    val url : String?,
    val sectionId : String?,
    val listadoMastersOnline : List<MasterOnlineData>?)

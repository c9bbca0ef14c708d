package com.gi.elmundo.main.datatypes.mastersonline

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

data class MasterOnlineData (

    val titulo : String?,
    val descripcion : String?,
    val escuela : String?,
    val telefono : String?,
    val numPlazas : String?,
    val precio : String?,
    val duracion : String?,
    val web : String?

)

/*
 * Holds five mutable, nullable string fields, each defaulting to an empty string.
 */
package com.gi.elmundo.main.datatypes.loterias

data class PartidoLoteria(
    var local: String? = "",
    var visitante: String? = "",
    var signo: String? = "",
    var fecha: String? = "",
    var marcador: String? = ""
) {

    /**
     * Constant values repeat the property names exactly.
     */
    companion object {
        const val LOCAL = "local"
        const val VISITANTE = "visitante"
        const val SIGNO = "signo"
        const val FECHA = "fecha"
        const val MARCADOR = "marcador"
    }
}

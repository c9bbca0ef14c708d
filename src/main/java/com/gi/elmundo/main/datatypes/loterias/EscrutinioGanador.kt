/*
 * Data holder of six nullable string fields, each defaulting to empty, so a no-argument instance
 * holds no nulls; equality and copy cover all six.
 */
package com.gi.elmundo.main.datatypes.loterias

data class EscrutinioGanador(
    var tipo: String? = "",
    var categoria: String? = "",
    var premio: String? = "",
    var ganadores: String? = "",
    var ganadores_eu: String? = "",
    var orden_escrutinio: String? = ""
) {
    /**
     * Each constant's text equals the name of one property.
     */
    companion object {
        const val TIPO = "tipo"
        const val CATEGORIA = "categoria"
        const val PREMIO = "premio"
        const val GANADORES = "ganadores"
        const val GANADORES_EU = "ganadores_eu"
        const val ORDEN_ESCRUTINIO = "orden_escrutinio"
    }
}

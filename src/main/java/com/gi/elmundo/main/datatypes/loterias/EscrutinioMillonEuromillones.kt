/*
 * Five nullable string fields defaulting to empty; unlike EscrutinioGanador, it has no categoria
 * field.
 */
package com.gi.elmundo.main.datatypes.loterias

data class EscrutinioMillonEuromillones(
    var tipo: String? = "",
    var ganadores: String? = "",
    var premio: String? = "",
    var ganadores_eu: String? = "",
    var orden_escrutinio: String? = ""
) {
    /**
     * The constant texts match the property names one for one.
     */
    companion object {
        const val TIPO = "tipo"
        const val GANADORES = "ganadores"
        const val PREMIO = "premio"
        const val GANADORES_EU = "ganadores_eu"
        const val ORDEN_ESCRUTINIO = "orden_escrutinio"
    }
}

/*
 * Holds five mutable, nullable string fields that default to empty strings rather than null.
 */
package com.gi.elmundo.main.datatypes.loterias

data class MillonEuromillones(
    var gameid: String? = "",
    var relsorteoid_asociado: String? = "",

    var combinacion: String? = "",
    var importe: String? = "",
    var activo: String? = ""
) {

    /**
     * Each constant's value is spelled exactly as its matching property name.
     */
    companion object {
        const val GAMEID = "gameid"
        const val RELSORTEOID_ASOCIADO = "relsorteoid_asociado"
        const val COMBINACION = "combinacion"
        const val IMPORTE = "importe"
        const val ACTIVO = "activo"
    }
}

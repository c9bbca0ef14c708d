/*
 * Data holder for a lottery combination in four nullable string fields that default to empty.
 */
package com.gi.elmundo.main.datatypes.loterias

data class CombinacionLoteria(
    var primer_premio: String? = "",
    var segundo_premio: String? = "",
    var fraccion: String? = "",
    var serie: String? = ""
) {
    /**
     * Each constant's text equals the name of one property.
     */
    companion object {
        const val PRIMER_PREMIO = "primer_premio"
        const val SEGUNDO_PREMIO = "segundo_premio"
        const val FRACCION = "fraccion"
        const val SERIE = "serie"
    }
}

/*
 * Eight nullable string fields, aciertos and valor_11 down to valor_5, each defaulting to empty.
 */
package com.gi.elmundo.main.datatypes.loterias

data class EscrutinioSuperOnce(
    var aciertos: String? = "",
    var valor_11: String? = "",
    var valor_10: String? = "",
    var valor_9: String? = "",
    var valor_8: String? = "",
    var valor_7: String? = "",
    var valor_6: String? = "",
    var valor_5: String? = ""
) {
    /**
     * Unlike the other classes here, this companion declares no constants.
     */
    companion object
}

package com.gi.elmundo.main.datatypes.loterias

data class JokerLoteria(
        var gameid: String? = "",                       //Indice de API (Linea EL GORDO, Linea PRIMITIVA, ...)
        var relsorteoid_asociado: String? = "",         //Indice de RelSorteo
        var combinacion: String? = "",                  //Array de Integer code
        var bote_joker: String? = "",                   //Cantidad en euros (convertir en Long)
        var activo: String? = ""                        //Indicador de joker
) {
        /**
         * Field keys whose values match the property names; renaming a property leaves its key
         * unchanged, so both must be kept in step.
         */
        companion object {
                const val GAMEID = "gameid"
                const val RELSORTEOID_ASOCIADO = "relsorteoid_asociado"
                const val BOTE_JOKER = "bote_joker"
                const val ACTIVO = "activo"
        }
}

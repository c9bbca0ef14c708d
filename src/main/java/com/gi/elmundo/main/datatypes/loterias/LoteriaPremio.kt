package com.gi.elmundo.main.datatypes.loterias

/**
 * -1 is only the default for premio and n_aciert; a caller passing -1 cannot be told apart from
 * one passing nothing.
 */
data class LoteriaPremio(
        var id: String? = "",                       //Indice de API (Linea EL GORDO, Linea PRIMITIVA, ...)
        var premio: Int = -1,                       //Indice de Categoria segun Juego (Primera Categoria, ...)
        var n_aciert: Int = -1,                     //Numero de Aciertos segun Juego
        var euros: String? = "",                    //Cantidad en euros (convertir en Long)
        var ac_espana: String? = "",                //Numero de Aciertos a Nivel Nacional
        var ac_europa: String? = ""                 //Numero de Aciertos a Nivel Europeo
) {
        /**
         * Key values equal the property names.
         */
        companion object {
                const val ID = "id"
                const val PREMIO = "premio"
                const val N_ACIERT = "n_aciert"
                const val EUROS = "euros"
                const val AC_ESPANA = "ac_espana"
                const val AC_EUROPA = "ac_europa"
        }
}

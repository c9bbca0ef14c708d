/*
 * Holds one school's ranking entry. Both positions default to -1 and the text fields default to
 * empty strings. The companion constants are string keys.
 */
package com.gi.elmundo.main.datatypes.colegios

data class SchoolRanking(
    var id: String? = "",
    var schoolName: String? = "",
    var position: Int = -1,
    var positionList: Int = -1,
    var province: String? = "",
    var type:String? = "",
    var orientation:String? = "",
    var modalidad:String? = "",
    var score:String? = "",
    var url:String? = "",
    var evolution:String? = "") {

    companion object {
        const val ID = "id"
        const val NAME = "nombre"
        const val PROVINCE = "provincia"
        const val TYPE = "tipo"
        const val CCAA = "comunidad"
        const val ORIENTATION = "orientacion"
        const val MODALIDAD = "modalidad"
        const val SCORE = "puntuacion"
        const val URL = "url"
        /**
         * These two keys are uppercase, unlike the lowercase keys above.
         */
        const val POSITION="POSITION"
        const val LAST_YEAR = "LASTYEAR"
    }
}

/*
 * Carries one company's ranking entry, where -1 is the default for each numeric field.
 */
package com.gi.elmundo.main.datatypes

data class CompanyRanking(
   var id: String? = "",
   var pts: Int = -1,
   var name: String? = "",
   var ccaa: String? = "",
   var nEmployee: Int = -1,
   var sector: String? = "",
   var url: String? = "",
   var urlWeb: String? = "",
   var position: Int = -1,
   var positionList: Int = -1,
) {
   /**
    * String keys kept on the class so callers can read them as CompanyRanking.PTS and the like.
    */
   companion object {
      const val PTS = "puntuacion"
      const val CCAA = "comunidad"
      const val N_EMPLOYEE = "numTrabajadoresGlobal"
      const val SECTOR = "sectorPrincipal"
      const val HREF = "href"
   }
}

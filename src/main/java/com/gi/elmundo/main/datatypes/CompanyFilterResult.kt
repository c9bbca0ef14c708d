/*
 * Holds one chosen value per filter category; clearData sets all four back to null.
 */
package com.gi.elmundo.main.datatypes

data class CompanyFilterResult(
   var cCAA: String? = null,
   var sector: String? = null,
   var rangePts: String? = null,
   var rangeEmployee: String? = null,
) {
   fun clearData() {
      cCAA = null
      sector = null
      rangePts = null
      rangeEmployee = null
   }
}

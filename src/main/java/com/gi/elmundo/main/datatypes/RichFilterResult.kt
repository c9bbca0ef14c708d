/*
 * Holds four optional filter values, all null by default; clearData resets them together, back to
 * the state of a new instance.
 */
package com.gi.elmundo.main.datatypes

data class RichFilterResult(
   var CCAA: String? = null,
   var sector: String? = null,
   var sex: String? = null,
   var year: String? = null,
) {
   /**
    * After this call isEmpty returns true, since isNullOrEmpty counts each null value as unset.
    */
   fun clearData() {
      CCAA = null
      sector = null
      sex = null
      year = null
   }

   /**
    * True when no filter value is chosen.
    */
   fun isEmpty(): Boolean =
      CCAA.isNullOrEmpty() && sector.isNullOrEmpty() && sex.isNullOrEmpty() && year.isNullOrEmpty()
}

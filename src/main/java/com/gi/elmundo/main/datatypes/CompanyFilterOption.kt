/*
 * Holds four nullable, mutable lists of filter choices that can be emptied in place or refilled
 * from another instance.
 */
package com.gi.elmundo.main.datatypes

data class CompanyFilterOption(
   var listCCAA: MutableList<String>? = mutableListOf<String>(),
   var listSector: MutableList<String>? = mutableListOf<String>(),
   var listPts: MutableList<String>? = mutableListOf<String>(),
   var listEmployee: MutableList<String>? = mutableListOf<String>(),
) {
   fun clear() {
      listCCAA?.clear()
      listSector?.clear()
      listPts?.clear()
      listEmployee?.clear()
   }

   fun updateItems(newFilter: CompanyFilterOption) {
      clear()
      // A null list here stays null and takes nothing; a null list in newFilter counts as empty,
      // so this list ends up empty.
      listCCAA?.addAll(newFilter.listCCAA ?: emptyList())
      listSector?.addAll(newFilter.listSector ?: emptyList())
      listPts?.addAll(newFilter.listPts ?: emptyList())
      listEmployee?.addAll(newFilter.listEmployee ?: emptyList())
   }
}

/*
 * Lists of values to choose from for four filters; each starts as an empty mutable list and can be
 * reassigned, even to null.
 */
package com.gi.elmundo.main.datatypes

data class RichFilterOption(
   var listCCAA: MutableList<String>? = mutableListOf<String>(),
   var listSector: MutableList<String>? = mutableListOf<String>(),
   var listSex: MutableList<String>? = mutableListOf<String>(),
   var listYears: MutableList<String>? = mutableListOf<String>(),
)

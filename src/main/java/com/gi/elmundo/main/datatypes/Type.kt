/*
 * Gson-mapped record of an abbreviation, a numeric id and a type name; missing JSON keys leave
 * fields null.
 */
package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

data class Type(
        @SerializedName("abbr")
        val abbr: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("typeName")
        val typeName: String?)

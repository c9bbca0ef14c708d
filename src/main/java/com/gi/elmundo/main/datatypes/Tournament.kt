/*
 * Holds one tournament record that Gson fills from JSON by the serialized keys; every field is
 * nullable, so any absent key stays null.
 */
package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName
import unnamed.AlternateNames

data class Tournament(
        @SerializedName("alternateNames")
        val alternateNames: AlternateNames?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("isNational")
        val isNational: Boolean?,
        @SerializedName("name")
        val name: String?)

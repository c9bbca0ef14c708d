/*
 * Gson fills these fields from JSON, reading "_id" into idD and "id" into id as two separate
 * values.
 */
package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

data class Competitor(

	@SerializedName("_id")
	val idD: String?,

	@SerializedName("id")
	val id: String?,

	@SerializedName("qualificationMethod")
	val qualificationMethod: String?,

	@SerializedName("typeQualifyTo")
	val typeQualifyTo: String?,

)

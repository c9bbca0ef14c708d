/*
 * Gson-mapped competitor record; "_id" and "id" are separate JSON keys, and only id can be read
 * from outside.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Competitor(
    @field:SerializedName("_id")
    private val idD: String?,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("qualificationMethod")
    private val qualificationMethod: String?,
    @field:SerializedName("typeQualifyTo")
    private val typeQualifyTo: String?
)

/*
 * Gson model of a tournament with four nullable fields, each read from the JSON key of the same
 * name.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class Tournament2(
    @SerializedName("alternateNames")
    val alternateNames: AlternateNames?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isNational")
    val isNational: Boolean?,
    @SerializedName("name")
    val name: String?
) {
    /**
     * This output names the class Tournament, not Tournament2.
     */
    override fun toString(): String =
        "Tournament(alternateNames=$alternateNames, id=$id, isNational=$isNational, name=$name)"
}

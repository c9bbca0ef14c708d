/*
 * Gson-mapped holder for three optional name strings, each read from its matching JSON key.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class AlternateNamesXX(
    @SerializedName("enEN") private val enEN: String?,
    @SerializedName("esES") private val esES: String?,
    @SerializedName("ptBR") private val ptBR: String?,
)

/*
 * Gson model holding the codLortad key as a nullable Int, null when the key is absent.
 */
package unnamed


import com.google.gson.annotations.SerializedName
class CommercialCommunicationsStatus(
    @SerializedName("codLortad")
    val commercialCommunicationsStatus:Int?=null
)

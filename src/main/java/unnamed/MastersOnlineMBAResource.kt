/*
 * Gson model holding one nullable url read from the JSON key "url".
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class MastersOnlineMBAResource(
    @field:SerializedName("url") val url: String?
)

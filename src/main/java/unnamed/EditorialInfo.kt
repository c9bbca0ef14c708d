/*
 * Holds an editorial site name, URL and other links, which Gson maps from the JSON keys shown.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class EditorialInfo(
    @SerializedName("otherUrls")
    val otherUrls: List<EditorialLink>?,
    @SerializedName("site")
    val site: String?,
    @SerializedName("url")
    val url: String?,
)

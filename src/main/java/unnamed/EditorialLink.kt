package unnamed


import com.google.gson.annotations.SerializedName
/**
 * One more editorial page of a sports event ("otherUrls"): its tag ("cronica", "previa",
 * "directo") and its url. Both are null when missing.
 */
data class EditorialLink(
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("url")
    val url: String?,
)

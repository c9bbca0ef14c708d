/*
 * Gson model holding nullable image URLs under the keys XS, S and M.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class ImageUrlSizes(
    @SerializedName("XS")
    val xs:String?,
    @SerializedName("S")
    val s:String?,
    @SerializedName("M")
    val m:String?,
)

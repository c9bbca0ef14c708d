/*
 * Gson model for two nullable lists of nullable URL strings, one for flags and one for logos,
 * keyed by private constants.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName(SERIALIZED_NAME_MASTER_URL_FLAG)
    val urlFlag: List<String?>?,

    @SerializedName(SERIALIZED_NAME_MASTER_URL_LOGO)
    val urlLogo: List<String?>?
) {
    companion object {
        private const val SERIALIZED_NAME_MASTER_URL_FLAG = "urlFlag"
        private const val SERIALIZED_NAME_MASTER_URL_LOGO = "urlLogo"
    }
}

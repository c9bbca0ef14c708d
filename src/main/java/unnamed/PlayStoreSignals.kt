/*
 * Gson model holding the Play Store version from "package_version".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlayStoreSignals(
    @SerializedName("package_version")
    var playStoreVersion: String? = null
)

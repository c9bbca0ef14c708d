/*
 * Gson-mapped pair of version strings, read from the api_version and core_version JSON keys.
 */
package io.didomi.sdk.consent

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GppSpecVersions(
    @SerializedName("api_version")
    val apiVersion: String,
    @SerializedName("core_version")
    val coreVersion: String
)

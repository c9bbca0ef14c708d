package io.didomi.sdk.consent

import androidx.annotation.Keep
import unnamed.SerializedName2

@Keep
internal data class GppSpecVersions(
    @SerializedName2("api_version")
    val apiVersion: String,
    @SerializedName2("core_version")
    val coreVersion: String
)

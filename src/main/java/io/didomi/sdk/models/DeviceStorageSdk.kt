package io.didomi.sdk.models

import androidx.annotation.Keep
import unnamed.SerializedName2

@Keep
data class DeviceStorageSdk(
    @SerializedName2("name")
    val name: String?,
    @SerializedName2("use")
    val use: String?
)

/*
 * Gson-mapped name and use strings, either of which may be null when absent.
 */
package io.didomi.sdk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceStorageSdk(
    @SerializedName("name")
    val name: String?,
    @SerializedName("use")
    val use: String?
)

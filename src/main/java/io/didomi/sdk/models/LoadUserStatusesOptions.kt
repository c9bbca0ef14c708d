package io.didomi.sdk.models

import androidx.annotation.Keep

/**
 * Options for loading the user statuses.
 *
 * @param useCache whether the currently known values are used.
 * @param frequency an optional frequency, or null.
 */
@Keep
data class LoadUserStatusesOptions @JvmOverloads constructor(
    val useCache: Boolean = false,
    val frequency: Int? = null
)

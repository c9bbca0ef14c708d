package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The external typed data of one user: the id type, the id and the profile items, which are read
 * from and written to the JSON key "profile".
 */
@JsonClass(generateAdapter = true)
class UserExternalTypedData(
    val type: String,
    val id: String,
    @Json(name = "profile") val items: List<ExternalTypedItem>,
)

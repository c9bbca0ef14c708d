package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

/**
 * One identifier of the user sent for audience matching: the kind of identifier under tag (e.g.
 * "aaid") and its value under id.
 */
@JsonClass(generateAdapter = true)
data class Identity(
    val tag: String,
    val id: String
)

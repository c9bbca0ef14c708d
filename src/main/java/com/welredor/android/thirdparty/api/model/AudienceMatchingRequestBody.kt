/*
 * Request payload carrying the list of identities sent for audience matching.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class AudienceMatchingRequestBody(
    val identities: List<Identity>
)

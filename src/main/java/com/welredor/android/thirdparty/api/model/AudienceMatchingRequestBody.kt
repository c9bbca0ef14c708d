package com.welredor.android.thirdparty.api.model

import unnamed.JsonModel

/**
 * identities is required. An empty list is still written as [].
 */
@JsonModel(generateAdapter = true)
data class AudienceMatchingRequestBody(
    val identities: List<Identity>
)

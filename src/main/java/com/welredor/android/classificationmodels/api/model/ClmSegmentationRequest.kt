/*
 * Request body holding the cohort list; Moshi generates its JSON adapter.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ClmSegmentationRequest(
    val cohorts: List<String>
)

package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

/**
 * Response of the classification service: one Data entry per classification table (one per group
 * when the competition is split in groups).
 */
data class ClassificationDTO(
    // The key is not known from the feed samples; "items" is the property name (Gson's default).
    @SerializedName("items") val items: List<Data>?
)

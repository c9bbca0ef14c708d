package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

/**
 * Index data of a sporting event; only the event date ("yyyy-MM-dd'T'HH:mm...") is read.
 */
data class IndexInfo(
    @SerializedName("eventDate")
    val eventDate: String?
)

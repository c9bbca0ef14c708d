// Stand-in for the Didomi consent SDK's API events (io.didomi.sdk.apiEvents: c, Source, User), which no registry
// serves. Called members only.
package io.didomi.sdk.apiEvents

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/** The SDK's API events repository (a binding of the container, shrunk name). */
class c

/** Who sends an API event: the SDK, its domain and the widget shown. */
data class Source(
    @SerializedName("type") val type: String = "sdk-mobile",
    @SerializedName("domain") val domain: String? = null,
    @SerializedName("widget") @JsonAdapter(WidgetSerializer::class) val widget: Widget? = null
) {
    /** The widget an event comes from. */
    data class Widget(
        val type: String?,
        val id: String,
        val versionId: String?
    )
}

/** The user an API event is about. */
data class User(
    @SerializedName("id") val id: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("region") val region: String? = null
)

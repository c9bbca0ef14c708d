// Stand-in for the Marfeel Compass analytics SDK (com.marfeel.compass:views, not served by the registry):
// the metadata of a multimedia item. Called members only.
package com.marfeel.compass.core.model.multimedia

/** Description of a tracked multimedia item; duration in seconds. */
data class MultimediaMetadata(
    val isLive: Boolean = false,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val thumbnail: String? = null,
    val authors: String? = null,
    val publishTime: Long? = null,
    val duration: Int? = null,
)

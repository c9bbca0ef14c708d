/*
 * Gson-mapped link holding a URL, navigation value and title; each may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PageLink(
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("navigation") val navigation: String?,
    @field:SerializedName("title") val title: String?,
)

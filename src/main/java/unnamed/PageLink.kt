package unnamed

/**
 * Each field maps the JSON key of the same name and may be null.
 */
class PageLink(
    @field:JsonField("url") val url: String?,
    @field:JsonField("navigation") val navigation: String?,
    @field:JsonField("title") val title: String?,
)

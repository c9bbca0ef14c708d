package unnamed

/**
 * Every field is nullable, so callers must handle a missing link list, site or url.
 */
data class EditorialInfo(
    @bjd("otherUrls")
    val otherUrls: List<EditorialLink>?,
    @bjd("site")
    val site: String?,
    @bjd("url")
    val url: String?,
)

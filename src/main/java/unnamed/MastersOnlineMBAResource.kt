package unnamed

/**
 * Maps the JSON "url" key; the value may be missing.
 */
data class MastersOnlineMBAResource(
    @field:JsonKey("url") val url: String?
)

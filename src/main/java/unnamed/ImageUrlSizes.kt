package unnamed

/**
 * Each size is null when its key is missing.
 */
data class ImageUrlSizes(
    @bjd("XS")
    val xs:String?,
    @bjd("S")
    val s:String?,
    @bjd("M")
    val m:String?,
)

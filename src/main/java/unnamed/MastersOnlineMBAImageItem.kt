package unnamed

/**
 * Read from and written to the "resource" key; may be null.
 */
data class MastersOnlineMBAImageItem(
    @field:JsonName("resource") val resource: MastersOnlineMbaResource?
)

package unnamed

/**
 * Keys absent from the JSON leave the matching field null.
 */
data class DeviceTierSignals(
    @field:JsonField("ad_mem_tier")
    var advertisedMemoryTier: Int? = null,
    @field:JsonField("avai_mem_tier")
    var availableMemoryTier: Int? = null,
    @field:JsonField("avai_proc_tier")
    var availableProcessorsTier: Int? = null
)

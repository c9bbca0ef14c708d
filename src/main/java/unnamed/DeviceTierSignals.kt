/*
 * Holds three optional tier values for memory and processors, which Gson reads and writes under
 * short JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DeviceTierSignals(
    @field:SerializedName("ad_mem_tier")
    var advertisedMemoryTier: Int? = null,
    @field:SerializedName("avai_mem_tier")
    var availableMemoryTier: Int? = null,
    @field:SerializedName("avai_proc_tier")
    var availableProcessorsTier: Int? = null
)

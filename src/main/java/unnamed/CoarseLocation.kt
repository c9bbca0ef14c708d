/*
 * Holds a coarse location for Gson, mapping four nullable, mutable fields to short JSON keys.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class CoarseLocation(
    @JvmField @SerializedName("cllt") var latitude: Double?,
    @JvmField @SerializedName("cllg") var longitude: Double?,
    @JvmField @SerializedName("clts") var timestamp: Long?,
    @JvmField @SerializedName("clrd") var radius: Float?
) {
    /**
     * Leaves every field null.
     */
    constructor() : this(null, null, null, null)
}

/*
 * Gson-mapped ad size: width, height and a fluid-height flag read from "is_fluid_height".
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class AdSizeBundle(
    @field:SerializedName("width") public val width: Int,
    @field:SerializedName("height") public val height: Int,
    @field:SerializedName("is_fluid_height") public val isFluid: Boolean,
)

/*
 * Gson model wrapping an optional resource from the "resource" JSON field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MastersOnlineMBAImageItem(
    @field:SerializedName("resource") val resource: MastersOnlineMBAResource?
)

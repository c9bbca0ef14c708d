/*
 * Holds the status code read from the JSON key codigo, defaulting to 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class StatusCode(
    @SerializedName("codigo")
    val code: Int = 0
)

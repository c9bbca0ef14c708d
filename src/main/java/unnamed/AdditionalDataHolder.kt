/*
 * Gson maps the JSON key "datosAdicionales" onto additionalData, which stays null when the key is
 * absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AdditionalDataHolder(
    @field:SerializedName("datosAdicionales")
    val additionalData: AppPreferences? = null
)

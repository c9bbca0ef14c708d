/*
 * Gson model that maps the JSON key "preferenciasComerciales" to a nullable list of
 * CommercialPreferences.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AppPreferences(
    @SerializedName("preferenciasComerciales")
    val preferencesApp: List<CommercialPreferences>? = null
)

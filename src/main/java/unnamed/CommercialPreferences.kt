/*
 * Gson model whose "preferenciasComerciales" key holds a nullable list of StatusCode.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class CommercialPreferences(
    @SerializedName("preferenciasComerciales")
    val preferencesElement: List<StatusCode>? = null
)

/*
 * Gson model whose Spanish JSON keys map onto English property names. Every field is nullable, so
 * absent keys read as null.
 */
package unnamed

import com.gi.elmundo.main.datatypes.mastersonline.MastersOnlineMBAMultimedia
import com.google.gson.annotations.SerializedName

data class MbaResponse (
    @SerializedName("id") val id: String?,
    @SerializedName("nombre") val name: String?,
    @SerializedName("telefono") val phone: String?,
    @SerializedName("web") val web: String?,
    @SerializedName("texto") val description: String?,
    @SerializedName("multimedia") val multimedia: MastersOnlineMBAMultimedia?,
) {
    /**
     * The printed name is MastersOnlineMBAResponse rather than the class name.
     */
    override fun toString(): String {
        return "MastersOnlineMBAResponse(id=$id, name=$name, phone=$phone, web=$web, description=$description, multimedia=$multimedia)"
    }
}

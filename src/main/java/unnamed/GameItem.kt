/*
 * Gson model for one game entry read from keys such as nombre, jugar_link and premium; premium
 * defaults to false.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class GameItem(
    @SerializedName("nombre") val nombre: String?,
    @SerializedName("imagen") val imagen: String?,
    @SerializedName("jugar_link") val jugarLink: String?,
    @SerializedName("archivo_link") val archivoLink: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("premium") val isPremium: Boolean = false,
) {
    /**
     * Prints under the label Juego rather than the class name, listing every property.
     */
    override fun toString(): String {
        return "Juego(nombre=$nombre, imagen=$imagen, jugarLink=$jugarLink, archivoLink=$archivoLink, backgroundColor=$backgroundColor, type=$type, isPremium=$isPremium)"
    }
}

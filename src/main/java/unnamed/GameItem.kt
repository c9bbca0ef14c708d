package unnamed

data class GameItem(
    @bjd("nombre") val nombre: String?,
    @bjd("imagen") val imagen: String?,
    @bjd("jugar_link") val jugarLink: String?,
    @bjd("archivo_link") val archivoLink: String?,
    @bjd("background_color") val backgroundColor: String?,
    @bjd("type") val type: String?,
    @bjd("premium") val isPremium: Boolean = false,
) {
    /**
     * The text is labelled "Juego", not the class name.
     */
    override fun toString(): String {
        return "Juego(nombre=$nombre, imagen=$imagen, jugarLink=$jugarLink, archivoLink=$archivoLink, backgroundColor=$backgroundColor, type=$type, isPremium=$isPremium)"
    }
}

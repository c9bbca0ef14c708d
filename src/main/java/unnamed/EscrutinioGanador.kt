package unnamed

/**
 * Every field is nullable and defaults to an empty string.
 */
data class EscrutinioGanador(
    var tipo: String? = "",
    var categoria: String? = "",
    var premio: String? = "",
    var ganadores: String? = "",
    var ganadores_eu: String? = "",
    var orden_escrutinio: String? = "",
) {
    /** Marks a row of an extra prize table ("adic4", "adic6"); empty on the main table's rows. */
    var adicional: String? = ""

    /**
     * These keys equal the property names, including the snake_case ones.
     */
    companion object {
        const val TIPO = "tipo"
        const val CATEGORIA = "categoria"
        const val PREMIO = "premio"
        const val GANADORES = "ganadores"
        const val GANADORES_EU = "ganadores_eu"
        const val ORDEN_ESCRUTINIO = "orden_escrutinio"
    }
}

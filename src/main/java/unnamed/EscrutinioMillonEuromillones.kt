/*
 * Holds one prize-tier row as five nullable strings, each defaulting to empty; the companion
 * constants give the matching field names as plain strings.
 */
package unnamed

data class EscrutinioMillonEuromillones(
    private var tipo : String? = "",
    private var ganadores: String? = "",
    private var premio: String? = "",
    private var ganadores_eu: String? = "",
    private var orden_escrutinio: String? = ""
    ){
    companion object {
        const val TIPO = "tipo"
        const val GANADORES = "ganadores"
        const val PREMIO = "premio"
        const val GANADORES_EU = "ganadores_eu"
        const val ORDEN_ESCRUTINIO = "orden_escrutinio"
    }
}

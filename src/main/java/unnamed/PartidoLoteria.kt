/*
 * Holds one match row as nullable strings that default to empty, and a companion object holds each
 * property's name as a string constant.
 */
package unnamed

data class PartidoLoteria(
    var local: String? = "",
    var visitante: String? = "",
    var signo: String? = "",
    var fecha: String? = "",
    var marcador: String? = "",
) {
    companion object {
        const val LOCAL = "local"
        const val VISITANTE = "visitante"
        const val SIGNO = "signo"
        const val FECHA = "fecha"
        const val MARCADOR = "marcador"
    }
}

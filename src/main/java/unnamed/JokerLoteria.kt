/*
 * Data holder whose nullable string fields default to empty when omitted.
 */
package unnamed

data class JokerLoteria(
    private val gameid: String? = "",
    private val relsorteoid_asociado: String? = "",
    val combinacion: String? = "",
    private val bote_joker: String? = "",
    private val activo: String? = ""
) {
    /**
     * The constants repeat four field names as strings; combinacion has no constant.
     */
    companion object {
        const val GAMEID = "gameid"
        const val RELSORTEOID_ASOCIADO = "relsorteoid_asociado"
        const val BOTE_JOKER = "bote_joker"
        const val ACTIVO = "activo"
    }
}

/*
 * Holds four nullable strings for a lottery combination, each defaulting to an empty string.
 */
package unnamed

data class CombinacionLoteria(
    var primer_premio: String? = "",
    var segundo_premio: String? = "",
    var fraccion: String? = "",
    var serie: String? = "",
) {
    /**
     * Each constant's value equals the name of the matching property.
     */
    companion object {
        const val PRIMER_PREMIO = "primer_premio"
        const val SEGUNDO_PREMIO = "segundo_premio"
        const val FRACCION = "fraccion"
        const val SERIE = "serie"
    }
}

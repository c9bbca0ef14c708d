/*
 * Holds eight nullable strings that default to empty, plus an empty companion object for
 * extensions.
 */
package unnamed

data class EscrutinioSuperOnce(
    var aciertos: String? = "",
    var valor_11: String? = "",
    var valor_10: String? = "",
    var valor_9: String? = "",
    var valor_8: String? = "",
    var valor_7: String? = "",
    var valor_6: String? = "",
    var valor_5: String? = ""
)
{
    companion object
}

package unnamed

/**
 * Variantes de URL de imagen según tamaño. Cada campo es la URL para esa resolución.
 */
data class ImageUrlSizes2(
    @ApiField("L") private val l: String?,
    @ApiField("M") private val m: String?,
    @ApiField("S") private val s: String?,
    @ApiField("XS") private val xS: String?) {

    /**
     * Prints all four size URLs under their field names.
     */
    override fun toString(): String = "ImageUrlSizes(l=$l, m=$m, s=$s, xS=$xS)"
}

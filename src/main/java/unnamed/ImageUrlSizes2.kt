package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Variantes de URL de imagen según tamaño. Cada campo es la URL para esa resolución.
 */
data class ImageUrlSizes2(
    @SerializedName("L") private val l: String?,
    @SerializedName("M") private val m: String?,
    @SerializedName("S") private val s: String?,
    @SerializedName("XS") private val xS: String?) {

    /**
     * Prints all four size URLs under their field names.
     */
    override fun toString(): String = "ImageUrlSizes(l=$l, m=$m, s=$s, xS=$xS)"
}

package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * Text of a packed Compose offset (x in the high 32 bits, y in the low 32, as float bits).
 */
object OffsetValues {
    /**
     * "Offset(x, y)" with one decimal each, as Compose prints it; "Offset.Unspecified" for the
     * unspecified offset.
     */
    @JvmStatic
    fun toText(offset: Long): String =
        Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())).toString()
}

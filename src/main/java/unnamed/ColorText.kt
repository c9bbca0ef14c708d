package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Text of a packed Compose color for toString output (as Shadow prints its color).
 */
object ColorText {
    /**
     * Appends the color as Compose prints it, "Color(r, g, b, a, color space)", then suffix;
     * returns builder.
     */
    @JvmStatic
    fun appendColor(color: Long, suffix: String, builder: StringBuilder): StringBuilder =
        builder.append(Color(color.toULong()).toString()).append(suffix)
}

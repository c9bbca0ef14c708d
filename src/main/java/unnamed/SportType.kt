/*
 * Builds a default onboarding image URL for a sport type, picking the file by type and the folder
 * by whether the dark theme is on.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.content.Context

enum class SportType(private val value: Int) {
    Default(0),
    SPORT(1),
    COMPETITION(2),
    TEAM(3);

    companion object {
        fun getLogoUrl(context: Context, sportType: SportType?): String {
            // TEAM, Default and null all fall back to logo.png.
            val path = when (sportType) {
                SPORT -> "sport.png"
                COMPETITION -> "tournament.png"
                else -> "logo.png"
            }
            // "dm" holds the dark mode images, "lm" the light mode ones
            val folder = if (Utils.isDarkTheme(context)) "dm" else "lm"

            return "https://cdn.example/deporte/polideportivo/onboarding/img/default/$folder/png/$path"
        }
    }
}

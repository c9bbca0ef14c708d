package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default preferences, where the search panel keeps its per-edition history.
 */
@Suppress("DEPRECATION")
fun Context.getPrefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

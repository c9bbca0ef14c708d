package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * The debug screen's custom interstitial time field: each edit stores the typed number of
 * milliseconds under INTERSTITIAL_CUSTOM_TIME, in the preferences store the screen reads it from.
 * Empty, non-numeric or out-of-Int-range text drops the key instead of keeping a stale value (as
 * the named DebugModeFragment's watcher does).
 */
class InterstitialTimeWatcher(private val editText: EditText, private val view: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val context = view.context ?: return
        val prefs = CommonUtils2.getPrefs(context, 3, "INTERSTITIAL_CUSTOM_TIME")
        try {
            val milliseconds = editText.text.toString().toInt()
            prefs.edit().putInt("INTERSTITIAL_CUSTOM_TIME", milliseconds).apply()
        } catch (e: NumberFormatException) {
            prefs.edit().remove("INTERSTITIAL_CUSTOM_TIME").apply()
        }
    }
}

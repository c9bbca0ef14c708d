package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat

/**
 * "Apply" button of PianoPromoDebugFragment: replaces the promo config in use with the values of
 * the switches and fields (a field that is not a number keeps the current value), then rebinds
 * the controls from the new config. The change lives in memory only, like the config itself.
 */
class ApplySettingsClickListener(
    private val host: PianoPromoDebugFragment,
    private val newsThresholdInput: EditText,
    private val cooldownInput: EditText,
    private val urlInput: EditText,
    private val statusText: TextView,
    private val enabledSwitch: SwitchCompat,
    private val newsSwitch: SwitchCompat,
    private val saveSwitch: SwitchCompat
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val current = PianoPromoManager.promoConfig
        val url = urlInput.text?.toString()?.trim()
        PianoPromoManager.promoConfig = current.copy(
            enabled = enabledSwitch.isChecked,
            newsTriggerEnabled = newsSwitch.isChecked,
            saveTriggerEnabled = saveSwitch.isChecked,
            newsThreshold = newsThresholdInput.text?.toString()?.trim()?.toIntOrNull() ?: current.newsThreshold,
            cooldownDays = cooldownInput.text?.toString()?.trim()?.toLongOrNull() ?: current.cooldownDays,
            // An empty field keeps the current address.
            url = if (url.isNullOrEmpty()) current.url else url
        )
        PianoPromoDebugFragment.bindDebugState(enabledSwitch, newsSwitch, saveSwitch, newsThresholdInput,
            cooldownInput, urlInput, statusText, host, true)
        Toast.makeText(host.context, "Configuración de la promoción aplicada", Toast.LENGTH_SHORT).show()
    }
}

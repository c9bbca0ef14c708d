package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import java.util.concurrent.TimeUnit

/**
 * "Expire cooldown" button of PianoPromoDebugFragment: moves the stored last impression back by
 * the whole cooldown period, so the modal may show again while the impression itself (time and
 * trigger) stays recorded; with no impression stored there is no cooldown and nothing changes.
 * The status text is then rebound.
 */
class ExpireCooldownClickListener(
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
        val preferences = PianoPromoManager.getPreferences()
        val lastImpression = preferences.getLong("piano_promo_last_impression", 0L)
        if (lastImpression > 0L) {
            val cooldownMillis = TimeUnit.DAYS.toMillis(PianoPromoManager.promoConfig.cooldownDays)
            val expiredAt = System.currentTimeMillis() - cooldownMillis - 1L
            // Never moved forward: an impression already older than the cooldown stays as it is.
            if (expiredAt < lastImpression) {
                preferences.edit().putLong("piano_promo_last_impression", expiredAt).apply()
            }
        }
        PianoPromoDebugFragment.bindDebugState(enabledSwitch, newsSwitch, saveSwitch, newsThresholdInput,
            cooldownInput, urlInput, statusText, host, false)
        Toast.makeText(host.context, "Cooldown de la promoción expirado", Toast.LENGTH_SHORT).show()
    }
}

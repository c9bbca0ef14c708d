/*
 * Shows and edits the promotion's debug settings. onViewCreated finds the switches, inputs and
 * status text, fills them through bindDebugState, and passes the same views to the four button
 * listeners. bindDebugState reads the stored last impression, the config and the consumed news ids
 * into a snapshot, optionally rewrites the inputs from the config, and always rewrites the status
 * text.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.ConfiguracionAparienciaActivity
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class PianoPromoDebugFragment : BaseVisibilityFragment() {
    companion object{
        /**
         * With refreshInputs false, whatever is typed in the inputs is left alone and only the
         * status text is rebuilt.
         */
        @JvmStatic
        fun bindDebugState(
            enabledSwitch: SwitchCompat,
            newsSwitch: SwitchCompat,
            saveSwitch: SwitchCompat,
            newsThresholdInput: EditText,
            cooldownInput: EditText,
            urlInput: EditText,
            statusText: TextView,
            fragment: PianoPromoDebugFragment,
            refreshInputs: Boolean
        ){
            val preferences: SharedPreferences = PianoPromoManager.getPreferences()
            val storedImpression = preferences.getLong("piano_promo_last_impression", 0L)
            // A stored value of 0 or below means no impression has been recorded, and no cooldown
            // is computed.
            val lastImpressionAt: Long? = if (storedImpression <= 0L) null else storedImpression
            var cooldownRemaining: Long = 0L
            if (lastImpressionAt != null) {
                // Remaining cooldown is the cooldown length in ms minus the time since the
                // impression. For example, 2 days and an impression 30 h ago give 172,800,000 −
                // 108,000,000 = 64,800,000 ms. A negative result, meaning the cooldown has
                // expired, leaves 0.
                val remaining = TimeUnit.DAYS.toMillis(PianoPromoManager.promoConfig.cooldownDays
                    .toLong()) - (System.currentTimeMillis() - lastImpressionAt)
                if (remaining >= 0L) {
                    cooldownRemaining = remaining
                }
            }
            // The last trigger is read again from the manager's preferences, next to the consumed
            // news ids from UserEngagement.
            val snapshot = PianoPromoSnapshot(
                PianoPromoManager.promoConfig,
                PianoPromoState(
                    UserEngagement.getConsumedNewsIds(),
                    lastImpressionAt,
                    PianoPromoManager.getPreferences()
                        .getString("piano_promo_last_trigger", null)
                ),
                cooldownRemaining
            )
            if (refreshInputs) {
                enabledSwitch.isChecked = snapshot.config.enabled
                newsSwitch.isChecked = snapshot.config.newsTriggerEnabled
                saveSwitch.isChecked = snapshot.config.saveTriggerEnabled
                newsThresholdInput.setText(snapshot.config.newsThreshold.toString())
                cooldownInput.setText(snapshot.config.cooldownDays.toString())
                urlInput.setText(snapshot.config.url)
            }
            // Uses the short date and time style; with no impression the text is "ninguna".
            val lastImpressionText: String = snapshot.state.lastImpressionAt?.let{
                DateFormat.getDateTimeInstance(3,3)
                    .format(Date(it))?: "ninguna"
            }?: "ninguna"
            // Integer division truncates, so 64,800,000 ms shows as 18 h and anything under
            // 3,600,000 ms shows as 0 h.
            val cooldownHours: Long = snapshot.cooldownRemainingMillis/3600000L
            val size: Int = snapshot.state.consumedNewsIds.size
            val newsThreshold: Int = snapshot.config.newsThreshold
            val trigger: String =
                snapshot.state.lastTrigger ?: "sin trigger"
            // requireActivity throws if the fragment is not attached, so this must only be called
            // while it is.
            val suscriptor: String = if (PianoPromoManager.isPremium(fragment.requireActivity())) "suscriptor (modal bloqueado)" else "no suscriptor"
            val appVersion: String =
                UserEngagement.getPreferences()
                    .getString("ue_user_engagement_app_version", null) ?: "-"
            val crashCount: Int = UserEngagement.getPreferences()
                .getInt(
                    "ue_user_engagement_previous_crash_count",
                    0)
            // Rebuilds five status lines: news count against the threshold, last impression and
            // trigger, cooldown hours, subscriber state, and app version with the previous crash
            // count.
            statusText.text = "Noticias: $size/$newsThreshold\nÚltima impresión: $lastImpressionText ($trigger)\nCooldown restante: $cooldownHours h\nUsuario: $suscriptor\nVersión: $appVersion · Crashes anteriores: $crashCount"
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_piano_promo_debug,
            viewGroup,
           false
        )
    }


    override fun onResume(){
        super.onResume()
        // The title is set only when the host is ConfiguracionAparienciaActivity with a title
        // view. Doing it in onResume reapplies it each time the screen comes back.
        val titleView: TextView? = (getActivity() as? ConfiguracionAparienciaActivity)?.toolbarTitleView
        if (titleView != null){
            titleView.text = "Promoción Piano"
        }
    }


    override fun onViewCreated(
        view: View,
        bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val enabledSwitch: SwitchCompat =
            view.findViewById(R.id.piano_promo_enabled_switch)
        val newsSwitch: SwitchCompat =
            view.findViewById(R.id.piano_promo_news_switch)
        val saveSwitch: SwitchCompat =
            view.findViewById(R.id.piano_promo_save_switch)
        val newsThresholdInput: EditText =
            view.findViewById(R.id.piano_promo_news_threshold_edit)
        val cooldownInput: EditText =
            view.findViewById(R.id.piano_promo_cooldown_edit)
        val urlInput: EditText =
            view.findViewById(R.id.piano_promo_url_edit)
        val statusText: TextView =
            view.findViewById(R.id.piano_promo_debug_status)
        // On first creation the inputs are filled from the stored config.
        bindDebugState(
            enabledSwitch=enabledSwitch,
            newsSwitch=newsSwitch,
            saveSwitch=saveSwitch,
            newsThresholdInput=newsThresholdInput,
            cooldownInput=cooldownInput,
            urlInput=urlInput,
            statusText=statusText,
            fragment=this,
            refreshInputs = true,
        )
        // The apply listener receives every input, switch and the status text.
        view.findViewById<Button>(R.id.piano_promo_apply_button)
            .setOnClickListener(ApplySettingsClickListener(this,
                newsThresholdInput,
                cooldownInput,
                urlInput, statusText, enabledSwitch,
                newsSwitch, saveSwitch))
        // The debug button's listener gets this fragment and the value 14.
        view.findViewById<Button>(R.id.piano_promo_debug_button)
            .setOnClickListener(ClickHandler9(14, this))
        // The expire-cooldown listener receives the same views as the apply listener.
        view.findViewById<Button>(R.id.piano_promo_expire_cooldown_button)
            .setOnClickListener(ExpireCooldownClickListener(this, newsThresholdInput, cooldownInput, urlInput,
                statusText, enabledSwitch, newsSwitch,
                saveSwitch))
        // The reset listener also receives all the views.
        view.findViewById<Button>(R.id.piano_promo_reset_button)
            .setOnClickListener(PromoResetClickListener(this,
                newsThresholdInput, cooldownInput,
                urlInput, statusText,
                enabledSwitch, newsSwitch,
                saveSwitch))
    }
}

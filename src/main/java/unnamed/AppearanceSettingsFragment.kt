/*
 * Shows the appearance settings screen. On each resume it sets the host activity's toolbar title,
 * and taps on the section rows and the debug row are forwarded to the host's showSection with the
 * tapped view's id. A switch shows the stored reduced-design preference and reports changes to a
 * SettingsCheckListener. A hidden click zone feeds a ContinuousClicksHandler whose callback
 * reveals the debug row and stores a persistent flag, so later screens show that row from the
 * start.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.ConfiguracionAparienciaActivity
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData
import com.gi.elmundo.main.utils.multiclick.ContinuousClicksHandler
import android.widget.Toast
import java.util.concurrent.TimeUnit

class AppearanceSettingsFragment : BaseVisibilityFragment(), View.OnClickListener{
    /**
     * Kept as a field so the click-handler callback, which runs after onViewCreated has returned,
     * can still reach the debug row. It is null until onViewCreated runs.
     */
    var debbugModeView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_apariencia_configuracion, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The type check keeps the title step from running under any other host activity. If
        // toolbarTitleView is null, no title is set.
        if (this.activity is ConfiguracionAparienciaActivity) {
            val activity = (this.activity as ConfiguracionAparienciaActivity)
            val pantalla = getString(R.string.ajustes_apariencia)
            activity.toolbarTitleView?.text = pantalla
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.apariencia_pantalla).setOnClickListener(this)
        view.findViewById<View>(R.id.apariencia_tamanyo).setOnClickListener(this)

        // The switch starts from the stored value, or off when nothing is stored. The listener is
        // attached only after setChecked, so restoring the saved state does not fire it.
        view.findViewById<SwitchCompat>(R.id.apariencia_diseno_reducido_switch).also {
            it?.setChecked(
                PersistentData.getBool(
                    view.context, "apariencia_diseno", false
                )
            )
        }.setOnCheckedChangeListener(SettingsCheckListener(0, this))

        debbugModeView = view.findViewById(R.id.apariencia_debug_mode)
        debbugModeView?.setOnClickListener(this)
        // Brings the row back for a user who unlocked it earlier. Otherwise the row keeps the
        // visibility the layout gives it.
        if (PersistentData.getBool(context, "DEBUG_MODE_ENABLED", false)) {
            debbugModeView?.visibility = View.VISIBLE
        }
        // Ten taps within one second each on the hidden zone turn the debug row on for good.
        val clickCallbackHolder = ContinuousClicksHandler(10, TimeUnit.SECONDS.toMillis(1))
        clickCallbackHolder.registerCallback(object : ContinuousClicksHandler.ContinuousClicksCallback {
            override fun onContinuousClicksSuccessful() {
                debbugModeView?.visibility = View.VISIBLE
                PersistentData.setBool(context, "DEBUG_MODE_ENABLED", true)
                Toast.makeText(view.context, "Debug mode enabled!", Toast.LENGTH_LONG).show()
            }
        })
        // The hidden click zone's handling goes through a holder whose callback is filled in just
        // above. Once debug mode is on, taps are ignored.
        view.findViewById<View>(R.id.apariencia_debug_click_zone).setOnClickListener {
            if (!PersistentData.getBool(context, "DEBUG_MODE_ENABLED", false)) {
                clickCallbackHolder.click()
            }
        }
    }

    /**
     * Handles all three rows registered above, the two section rows and the debug row, by passing
     * the view id as the section key. A null view or id does nothing.
     */
    override fun onClick(view: View?) {
        view?.id?.let {
            (context as ConfiguracionAparienciaActivity).showSection(it)
        }
    }
}

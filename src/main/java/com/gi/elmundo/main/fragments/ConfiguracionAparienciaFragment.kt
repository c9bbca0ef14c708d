/*
 * Shows the appearance settings screen. Two rows hand their view id to
 * ConfiguracionAparienciaActivity to open a sub-section, a switch stores the reduced-design flag,
 * and a hidden tap zone unlocks a debug row. The debug flag is kept in PersistentData under
 * DEBUG_MODE_ENABLED, so once it is set the debug row is shown on every later view creation.
 * onCreateView only inflates the layout, and all listeners are wired afterwards in onViewCreated.
 */
package com.gi.elmundo.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.ConfiguracionAparienciaActivity
import com.gi.elmundo.main.utils.multiclick.ContinuousClicksHandler
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData

class ConfiguracionAparienciaFragment : BaseFragment(), View.OnClickListener {
    private var mDebugViewSetting: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_apariencia_configuracion, container, false)

        return view
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is ConfiguracionAparienciaActivity) {
            val activityApariencia = activity
            // The toolbar title is set on every resume, and only when the host is
            // ConfiguracionAparienciaActivity; any other host keeps its own title.
            activityApariencia.toolbarTitleView?.text = getString(R.string.ajustes_apariencia)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.apariencia_pantalla).setOnClickListener(this)
        view.findViewById<View>(R.id.apariencia_tamanyo).setOnClickListener(this)
        val switchDesign = view.findViewById<SwitchCompat>(R.id.apariencia_diseno_reducido_switch)
        if (switchDesign != null) {
            // The switch starts from the stored value, off by default, and each change is written
            // straight back under SP_DISENO_REDUCIDO.
            switchDesign.isChecked = PersistentData.getBool(view.context, SP_DISENO_REDUCIDO, false)
        }
        switchDesign.setOnCheckedChangeListener { buttonView, isChecked -> PersistentData.setBool(context, SP_DISENO_REDUCIDO, isChecked) }

        // region DEBUG MODE
        mDebugViewSetting = view.findViewById(R.id.apariencia_debug_mode)
        if (mDebugViewSetting != null) {
            mDebugViewSetting?.setOnClickListener(this)
        }

        if (PersistentData.getBool(context, "DEBUG_MODE_ENABLED", false)) {
            if (mDebugViewSetting != null) {
                mDebugViewSetting?.visibility = View.VISIBLE
            }
        }
        // The handler is built with a count of 10 and a window of one second in milliseconds. Its
        // callback shows the debug row, stores the flag and shows a toast.
        val debugSectionClickHandler = ContinuousClicksHandler(
                10,
                java.util.concurrent.TimeUnit.SECONDS.toMillis(1)
        )
        debugSectionClickHandler.registerCallback(object : ContinuousClicksHandler.ContinuousClicksCallback {
            override fun onContinuousClicksSuccessful() {
                if (mDebugViewSetting != null) {
                    mDebugViewSetting?.visibility = View.VISIBLE
                }
                PersistentData.setBool(context, "DEBUG_MODE_ENABLED", true)
                Toast.makeText(view.context, "Debug mode enabled!", Toast.LENGTH_LONG).show()
            }
        })
        view.findViewById<View>(R.id.apariencia_debug_click_zone)
                .setOnClickListener {
                    // Taps are counted only while debug mode is off, so the zone does nothing once
                    // it has been unlocked.
                    if (!PersistentData.getBool(context, "DEBUG_MODE_ENABLED", false)) {
                        debugSectionClickHandler.click()
                    }
                }
        // endregion
    }

    /**
     * Both settings rows and the debug row route here, and the activity picks the section from the
     * clicked view's id.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            (context as ConfiguracionAparienciaActivity).showSection(v.id)
        }
    }

    companion object {
        /**
         * Preference key for the reduced-design switch, public so other code can read the same
         * flag.
         */
        const val SP_DISENO_REDUCIDO = "apariencia_diseno"
    }
}

/*
 * Builds the settings screen. It inflates the layout, registers this fragment as the click
 * listener of each option row, and forwards clicks to a SettingsFragmentPresenter, which drives
 * loading, toasts and analytics through the View callbacks. The interstitial ad interaction area
 * is set to true in onCreate and back to false in onDestroy. A hidden debug row appears once a
 * stored preference flag is true, which happens after a ContinuousClicksHandler built with 5 and
 * 1000L reports success from footer-icon clicks. On attach, the host is told about the menu item
 * when it implements SettingsFragmentListener.
 */
package com.gi.elmundo.main.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.gi.elmundo.main.R
import com.gi.elmundo.main.presenters.SettingsFragmentPresenter
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.multiclick.ContinuousClicksHandler
import com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton
import com.ue.projects.framework.uemenu.datatypes.MenuItem

class SettingsFragment : BaseFragment(), View.OnClickListener, SettingsFragmentPresenter.View {

    companion object {
        /******************************************************************************************
         * CONSTANTES
         *****************************************************************************************/

        const val DEBUG_MODE_ENABLED = "DEBUG_MODE_ENABLED"

        /******************************************************************************************
         * ATRIBUTOS
         *****************************************************************************************/

        var mMenuItem: MenuItem? = null

        /******************************************************************************************
         * CONSTRUCTORES
         *****************************************************************************************/

        @JvmStatic
        fun newInstance(menuItem: MenuItem): SettingsFragment =
                SettingsFragment().apply {
                    arguments = Bundle().apply {
                        // The menu item goes into the companion field, not into the Bundle, so
                        // every instance shares the value from the latest newInstance call and the
                        // arguments carry nothing to restore it from.
                        mMenuItem = menuItem
                    }
                }
    }

    /******************************************************************************************
     * INTERFACES
     *****************************************************************************************/

    interface SettingsFragmentListener {
        fun onSettingsFragmentAttached(menuItem: MenuItem?)
    }

    /******************************************************************************************
     * ATRIBUTOS
     *****************************************************************************************/

    private var mListener: SettingsFragmentListener? = null
    /**
     * Debug row: hidden unless the preference flag is stored or the click sequence succeeds, and
     * also a click target passed to the presenter.
     */
    private var mDebugViewSetting: View? = null
    /**
     * Created in onCreate; onClick and onViewCreated both use it, so they rely on onCreate having
     * run first.
     */
    private lateinit var presenter: SettingsFragmentPresenter
    /**
     * Built in code in onCreateView and toggled by the presenter through showLoading and
     * hideLoading.
     */
    private var progressBar: ProgressBar? = null


    /******************************************************************************************
     * CICLO DE VIDA
     *****************************************************************************************/

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement SettingsFragmentListener, the cast throws, the stack
        // trace is printed and mListener stays null, so the screen still works without the
        // callback.
        try {
            mListener = context as SettingsFragmentListener
            mListener?.onSettingsFragmentAttached(mMenuItem)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SettingsFragmentPresenter(this)
        // Marks the interstitial interaction area as active while this fragment exists; onDestroy
        // sets it back to false.
        InterstitialDFPSingleton.getInstance().setInteractionArea(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Configuracion de la vista
        // ------------------------------------
        val root = inflater.inflate(R.layout.fragment_ajustes, container, false)

        // Any of these rows may be absent from the layout; the safe calls skip a missing one
        // instead of throwing.
        root.findViewById<View>(R.id.ajustes_compartir)?.setOnClickListener(this)
        root.findViewById<View>(R.id.ajustes_preguntas_frecuentes)?.setOnClickListener(this)
        root.findViewById<View>(R.id.ajustes_contacta)?.setOnClickListener(this)
        root.findViewById<View>(R.id.ajustes_contacta_suscripcion)?.setOnClickListener(this)
        root.findViewById<View>(R.id.ajustes_consentimiento)?.setOnClickListener(this)
        val mAppearanceTextView = root.findViewById<TextView>(R.id.ajustes_apariencia)
        mAppearanceTextView?.setOnClickListener(this)
        root.findViewById<View>(R.id.ajustes_valorar)?.setOnClickListener(this)
        root.findViewById<View>(R.id.ajustes_politica)?.setOnClickListener(this)
        root.findViewById<View>(R.id.ajustes_terminos)?.setOnClickListener(this)
        // Large-style spinner created with no attribute set and kept hidden until showLoading.
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleLarge)
        progressBar?.visibility = View.GONE

        //Sets layout properties
        val progressBarParams = LinearLayout.LayoutParams(100, 100)
        // Fixed at 100 by 100 pixels and centred inside the main container.
        progressBarParams.gravity = Gravity.CENTER

        // This local shadows the container parameter of onCreateView.
        val container = root.findViewById<LinearLayout>(R.id.main_container)
        container?.gravity = Gravity.CENTER_HORIZONTAL
        container?.addView(progressBar, progressBarParams)

        // Icono del pie de pagina
        val iconoPie = root.findViewById<ImageView>(R.id.elmundo_icon_footer)

        // The appearance option is shown only on API 29 (Q) and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            mAppearanceTextView?.visibility = View.GONE
        else
            mAppearanceTextView?.visibility = View.VISIBLE

        // Mostramos la version de la aplicacion en la vista
        // ------------------------------------
        val mVersionTextView = root.findViewById<TextView>(R.id.ajustes_version)
        // The version name is formatted through ajustes_texto_version, then the version code is
        // added in brackets; for example, name 5.2 and code 520 give the formatted text followed
        // by " (520)".
        val versionActual = resources.getString(R.string.ajustes_texto_version, Utils.getAppVersionName(context)) +
            " (" + Utils.getAppVersionCode(context) + ")"
        mVersionTextView?.run {
            text = versionActual
            // Appends an HTML line with a bold label and a coloured link, and LinkMovementMethod
            // below makes that link respond to taps.
            append(Html.fromHtml("<br><b>Patched" +
                    " by:&nbsp;</b><font color=\"#FF9300\"><a href=https://forum.example/memberlist.php?mode=viewprofile&u=000000>exampleuser</a></font> 👻"))
            movementMethod = LinkMovementMethod.getInstance()
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // Modo debug
        mDebugViewSetting = root.findViewById(R.id.ajustes_debug)
        mDebugViewSetting?.setOnClickListener(this)
        // Read once here and captured by both click lambdas below.
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(root.context)
        // Once the flag is stored, the debug row is visible every time the view is created again.
        if (preferenceManager.getBoolean(DEBUG_MODE_ENABLED, false)) {
            mDebugViewSetting?.visibility = View.VISIBLE
        }

        // Interaccion
        // ----------------------------------------------
        val mContinuousClicksHandler = ContinuousClicksHandler(5, 1000L)
        // On success, the row is shown, the flag is saved asynchronously with apply, and a long
        // toast confirms it.
        mContinuousClicksHandler.registerCallback(object : ContinuousClicksHandler.ContinuousClicksCallback{
            override fun onContinuousClicksSuccessful() {
                mDebugViewSetting?.visibility = View.VISIBLE
                preferenceManager.edit().putBoolean(DEBUG_MODE_ENABLED, true).apply()
                Toast.makeText(root.context, "Debug mode enabled!", Toast.LENGTH_LONG).show()
            }
        })
        iconoPie?.setOnClickListener {
            // Clicks are counted only while the flag is off, so after enabling, the footer icon
            // has no effect.
            if (!preferenceManager.getBoolean(DEBUG_MODE_ENABLED, false)) {
                mContinuousClicksHandler.click()
            }
        }

        //Devolvemos la vista configurada
        return root
    }

    override fun onDestroy() {
        // Reset before super.onDestroy, matching the true set in onCreate.
        InterstitialDFPSingleton.getInstance().setInteractionArea(false)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the host after detach.
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics are sent each time the view is created, so a recreated view sends them again.
        presenter.sendAnalytics()
    }

    /******************************************************************************************
     * CLASES INTERFAZ - View.OnClickListener
     *****************************************************************************************/

    override fun onClick(v: View?) {
        // Null views are ignored; every other click, including the debug row, goes to the
        // presenter to decide the action.
        if (v != null) {
            presenter.onClick(v)
        }
    }

    /******************************************************************************************
     * Métodos PUBLICOS
     *****************************************************************************************/

    override fun context(): Context? = context

    override fun showLoading() { progressBar?.visibility = View.VISIBLE }

    override fun hideLoading() { progressBar?.visibility = View.GONE }

    /**
     * Shows the presenter's message as a short toast.
     */
    override fun showToast(error: String) { Toast.makeText(context, error, Toast.LENGTH_SHORT)
        .show() }
}

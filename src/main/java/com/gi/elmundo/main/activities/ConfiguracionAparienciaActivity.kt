/*
 * Hosts the appearance settings screens in one container with a custom toolbar title. onCreate
 * fixes the orientation, sets up the toolbar and adds AppearanceSettingsFragment on first
 * creation. showSection then swaps in a fragment picked by view id and adds each swap to the back
 * stack, and back or Up pops that stack before finishing. As item source and ads listener, it
 * gives cached purchases and opens the login screen.
 */
package com.gi.elmundo.main.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gi.elmundo.main.R
import unnamed.AdsListener
import unnamed.AppearanceFragment
import unnamed.AppearanceSettingsFragment
import unnamed.BaseActivity
import com.gi.elmundo.main.fragments.DebugModeFragment
import unnamed.FontSizeSettingsFragment
import unnamed.ItemSource
import unnamed.PianoPromoDebugFragment
import unnamed.PurchaseFlowHelper
import unnamed.AnalyticsTracker
import unnamed.UERegistroManager
import com.gi.elmundo.main.utils.Utils

class ConfiguracionAparienciaActivity : BaseActivity(), ItemSource, AdsListener {

    var toolbarTitleView: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_configuracion_apariencia

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Detección de orientación
        requestedOrientation = if (resources.getBoolean(R.bool.device_is_tablet))
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        else
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        setContentView(R.layout.activity_configuracion_apariencia)
        toolbarTitleView = findViewById(R.id.toolbar_title_txt)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
            // The action bar title stays empty, and toolbarTitleView shows section titles instead.
            setTitle("")
        }
        // After recreation the fragment manager restores the fragment tagged FRAG_TAG. The
        // settings fragment is therefore added only when none exists, which avoids a second copy.
        if (supportFragmentManager.findFragmentByTag(FRAG_TAG) == null) {
            val fragment = AppearanceSettingsFragment()
            val fm = supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.replace(R.id.container, fragment, FRAG_TAG)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    public fun showSection(section: Int) {
        val fragment: androidx.fragment.app.Fragment?
        val title: String
        // Each known id maps to a fragment and a title. An unknown id only sets the toolbar title
        // to the appearance-settings string and navigates nowhere.
        when (section) {
            R.id.apariencia_pantalla -> {
                fragment = AppearanceFragment()
                title = getString(R.string.apariencia_de_pantalla)
            }
            R.id.apariencia_tamanyo -> {
                fragment = FontSizeSettingsFragment()
                title = getString(R.string.tamano_de_texto)
            }
            R.id.apariencia_debug_mode -> {
                fragment = DebugModeFragment()
                title = getString(R.string.ajustes_debug)
            }
            R.id.piano_promo_debug_options -> {
                fragment = PianoPromoDebugFragment()
                title = getString(R.string.ajustes_debug_modal_piano)
            }
            else -> {
                fragment = null
                title = getString(R.string.ajustes_apariencia)
            }
        }
        toolbarTitleView?.text = title
        if (fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, fragment, FRAG_TAG)
            // Pushing each swap onto the back stack lets back and Up return to the previous
            // section.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // Back pops one section, or closes the screen when the stack is empty.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            finish()
        }
    }

    // The cached purchases, as every billing screen gives them (empty when none is cached).
    override fun getItems(): List<*> = PurchaseFlowHelper.getInstance(this).purchases ?: ArrayList<Any>()

    /**
     * Opens the login screen (request 1000), on the account creation page when createAccount is
     * set; the login-shown event is tracked with its origin for users not logged in yet.
     */
    override fun onLoginRequired(source: String?, createAccount: Boolean) {
        if (!UERegistroManager.isLoggedIn(this)) {
            AnalyticsTracker.trackLoginShown(source)
        }
        val intent = Intent(this, EMRegistroActivity::class.java)
        Utils.addParamsRegisterIntent(this, intent)
        intent.putExtra("GO_CREAR_CUENTA", createAccount)
        startActivityForResult(intent, 1000, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val fm = supportFragmentManager
                if (fm.backStackEntryCount > 0) {
                    fm.popBackStack()
                } else {
                    finish()
                }
                // The Up press is consumed here, so super never sees it.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Shared by the first fragment and every swapped-in section.
         */
        private const val FRAG_TAG = "contentfragmenttag"
    }
}

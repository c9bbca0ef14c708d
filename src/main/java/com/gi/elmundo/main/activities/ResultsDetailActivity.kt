/*
 * Hosts one sports results fragment, chosen by the type of the menu item passed in the intent
 * extras. onCreate sets the layout and toolbar itself, titles the action bar with the item's code,
 * fills in a default screen and picks the fragment; an unknown or missing type switches to the
 * error view instead. The fragment is added under a fixed tag, and if that tag is found at
 * creation no new fragment is built, so a recreated activity keeps the one it had.
 */
package com.gi.elmundo.main.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gi.elmundo.main.R
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import unnamed.BaseActivity
import com.ue.projects.framework.uemenu.utils.Utils
import unnamed.CyclingResultsFragment
import unnamed.GamesListFragment
import unnamed.MenuItem2
import unnamed.ResultadosFutbolFragment
import unnamed.SearchResultsFragment
import unnamed.TennisResultsFragment

class ResultsDetailActivity : BaseActivity() {

    var menuItem: MenuItem2? = null
    var errorView: View? = null
    var containerView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_resultados_detalle
    }

    // The toolbar is set up in onCreate
    override fun setupToolbar() {}

    // The views are set up in onCreate
    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait; tablets keep the default orientation.
        if (!resources.getBoolean(R.bool.device_is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_resultados_detalle)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        errorView = findViewById(R.id.activity_resultados_detail_error)
        containerView = findViewById(R.id.activity_resultados_detail_container)
        // Looked up first: a fragment already under this tag, as after recreation, means no new
        // one is added below.
        val fragment = supportFragmentManager.findFragmentByTag("resultadodetailtag")

        val bundle = intent.extras
        if (null != bundle) {
            menuItem = bundle!!.getParcelable("arg_menu_item")
        }
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setHomeButtonEnabled(true)
            // The title is the item's code when it is non-empty, else the generic results title.
            if (null != menuItem && !TextUtils.isEmpty(menuItem!!.code)) {
                actionBar!!.setTitle(menuItem!!.code)
            } else {
                actionBar!!.setTitle(getString(R.string.title_resultados))
            }
        }
        // When the intent carries no menu item, nothing is added and the error view is not shown.
        if (fragment == null && menuItem != null) {
            // A null screen is set to marcador on the item itself before it is handed to the
            // fragment.
            if (menuItem!!.screen == null) {
                menuItem!!.screen = "marcador"
            }

            val type = menuItem!!.type
            if (type != null) {
                // The four team sports share one fragment; every fragment here except the tennis
                // games list also gets arg_auto_load set to true.
                when (type) {
                    "resultadosFutbol", "resultadosRugby", "resultadosBaloncesto", "resultadosBalonmano" -> {
                        val bundleF1 = bundleOf(
                            "arg_menu_item" to menuItem,
                            "arg_auto_load" to true
                        )
                        val fragmentF = ResultadosFutbolFragment()
                        fragmentF.arguments = bundleF1
                        showFragment(fragmentF)
                    }
                    "marcaMotor", "resultadosMotor" -> {
                        val bundleM = bundleOf(
                            "arg_menu_item" to menuItem,
                            "arg_auto_load" to true
                        )
                        val fragmentM = SearchResultsFragment()
                        fragmentM.arguments = bundleM
                        showFragment(fragmentM)
                    }
                    "resultadosTenis" -> {
                        // The games list gets only the menu item, without the auto-load flag.
                        val fragmentT = GamesListFragment()
                        val bundleT = Bundle()
                        bundleT.putParcelable("arg_menu_item", menuItem)
                        fragmentT.arguments = bundleT
                        showFragment(fragmentT)
                    }
                    "resultadosTenisRondas" -> {
                        val bundleTR = bundleOf(
                            "arg_menu_item" to menuItem,
                            "arg_auto_load" to true
                        )
                        val fragmentTR = TennisResultsFragment()
                        fragmentTR.arguments = bundleTR
                        showFragment(fragmentTR)
                    }
                    "resultadosCiclismo" -> {
                        val bundleC = bundleOf(
                            "arg_menu_item" to menuItem,
                            "arg_auto_load" to true
                        )
                        val fragmentC = CyclingResultsFragment()
                        fragmentC.arguments = bundleC
                        showFragment(fragmentC)
                    }
                    else -> {
                        // For an unrecognised type, the helper is given the error view and the
                        // container.
                        Utils.changeVisibility(
                            applicationContext,
                            errorView,
                            containerView
                        )
                    }
                }
            } else {
                // A null type gets the same error handling as an unknown one.
                Utils.changeVisibility(applicationContext, errorView, containerView)
            }
        }
    }

    /**
     * Replaces the fragment under the fixed tag so onCreate can find it later;
     * commitAllowingStateLoss does not throw when state is already saved, but such a commit can be
     * lost on restore.
     */
    fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.activity_resultados_detail_container,
            fragment,
            "resultadodetailtag"
        )
        transaction.commitAllowingStateLoss()
    }
}

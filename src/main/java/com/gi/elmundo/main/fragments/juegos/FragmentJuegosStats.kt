/*
 * Shows a web page for game statistics and links it to the ads, analytics and login flows.
 * onCreate reads the menu item and the WebView type from the arguments that newInstance writes, so
 * the two must use the same keys. Each time the fragment becomes visible it sends a page view and
 * may reload ads through the lazily created sticky manager. A login change throws that manager
 * away and reloads ads. JSON messages from the page are mapped to game data and open JuegoActivity
 * for the play and archive navigation types.
 */
package com.gi.elmundo.main.fragments.juegos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.JuegoActivity
import unnamed.ContentType
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.web.EmbeddedWebView
import com.gi.elmundo.main.fragments.web.MainBridgeInterface
import com.gi.elmundo.main.interfaces.WebViewReloadListener
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.JuegosManager
import com.gi.elmundo.main.utils.LoginCallback
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem

class FragmentJuegosStats : EmbeddedWebView(), MainBridgeInterface, WebViewReloadListener, LoginCallback {
    /**
     * Read from the arguments in onCreate. While it is null, sendAnalytic sends nothing and
     * jsonMessage passes null to the mapper.
     */
    private var menuItem: MenuItem? = null

    // Se crea al primer acceso y se vuelve a crear tras ponerlo a null
    var stickyManager: IStickyManager? = null
        get() {
            // Built from the fragment's view at the moment of first access. The setter is private,
            // so only onLoginStatusChanged clears it here, and the next read builds a new
            // instance.
            if (field == null) {
                field = StickyManager.newInstance(this.view) as IStickyManager?
            }
            return field
        }
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        menuItem = arguments?.getParcelable("arg_menu_item")
        
        // Configurar el tipo de WebView desde los argumentos
        arguments?.getString(ARG_WEBVIEW_TYPE)?.let { typeName ->
            webviewType = try {
                // An unknown name such as "FOO" makes valueOf throw, and DEFAULT is used. If the
                // argument is missing, webviewType keeps its inherited value.
                EmbeddedWebView.Type.valueOf(typeName)
            } catch (e: IllegalArgumentException) {
                EmbeddedWebView.Type.DEFAULT
            }
        }
        
        // With this listener registered, sendReloadAnalytics resends the page view when the web
        // content reloads.
        setReloadListener(this)
        // The base class's internal analytic is switched off; the page view comes from
        // sendAnalytic instead.
        setShouldSendInternalAnalytic(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        // Set before super.onResume(), so the base class's resume code already reads false.
        isBackground = false
        super.onResume()
    }

    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        if (isAdded) {
            // Cleared so each visibility change can track again. sendAnalytic sets it back to true
            // only when menuItem is non-null.
            tracked = false
            sendAnalytic()

            // Patrón de StickyManager: crear/validar según el estado actual
            val currentStickyManager = stickyManager
            // The null case arises only if StickyManager.newInstance returned null, because the
            // getter creates the manager on demand.
            if (currentStickyManager == null || !currentStickyManager.isStickyLoaded || AdHelper.getInstance().reloadAdsWhenVisibilityChanges()) {
                loadPubli()
            }
        }
    }

    /**
     * Builds the DFP ad list from the selected menu item's id, ad model and web URL. Reading
     * stickyManager creates the manager if it is missing.
     */
    private fun loadPubli() {
        val currentMenuItem = getMenuItemSelected()
        val listDFP = AdHelper.getInstance()
            .getAdsListPremiumByModelGeoDFP(
                context,
                currentMenuItem?.id,
                currentMenuItem?.adModel,
                currentMenuItem?.urlWeb
            )
        stickyManager?.validateAdUnits(listDFP)
    }

    override fun onLoginStatusChanged() {
        // Forzar que el StickyManager se vuelva a crear
        stickyManager = null
        loadPubli()
    }

    private fun sendAnalytic() {
        menuItem?.let { item ->
            // Impresión GFK
            UECoreManager.getInstance().analyticInterface?.trackGfkImpression(item.actionType)
            val marfeelArticleUrl: String? = Analitica.getMarfeelUrlToTrack(item)
            val menuIds = Utils.getAnalyticsSections(item.idAnalitica)

            // Sends a "portadilla" page view with the fixed title, the sections derived from
            // idAnalitica and the Marfeel URL.
            UEAnalitica.sendAnalyticPageView(
                context, menuIds,
                ANALYTIC_TITLE,
                "portadilla",
                false, false,
                marfeelArticleUrl, null,
                StatsTracker.getAdsStatus(context)
            )
            tracked = true

        }
    }

    override fun getLayout(): Int = R.layout.fragment_juegos_stats

    override fun jsonMessage(json: String) {
        // The message is handled on the UI thread because it starts an activity. If the fragment
        // has no activity, the message is dropped.
        activity?.runOnUiThread {
            val juegoData = JuegosManager.mapJsonToJuegoData(json, menuItem)
            // A null mapping result and any navigation type other than JUGAR or ARCHIVO are
            // ignored. Both handled types open the same JuegoActivity intent with
            // ContentType.STATS.
            juegoData?.let {
                when (it.type) {
                    JuegoNavigationType.JUGAR -> {
                        val intent = JuegoActivity.newInstanceForResult(
                            context,
                            it,
                            menuItem,
                            ContentType.STATS
                        )
                        startActivity(intent)
                    }

                    JuegoNavigationType.ARCHIVO -> {
                        val intent = JuegoActivity.newInstanceForResult(
                            context,
                            it,
                            menuItem,
                            ContentType.STATS
                        )
                        startActivity(intent)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun navigateToLogin() {
        // These bridge callbacks delegate explicitly to MainBridgeInterface's default
        // implementations.
        super<MainBridgeInterface>.navigateToLogin()
    }

    override fun navigateToRegister() {
        super<MainBridgeInterface>.navigateToRegister()
    }

    override fun loginAlertDisplayed() {
        super<MainBridgeInterface>.loginAlertDisplayed()
    }

    override fun paywallDisplayed() {
        super<MainBridgeInterface>.paywallDisplayed()
    }

    /**
     * Called on a WebView reload; it repeats the page view with the same parameters.
     */
    override fun sendReloadAnalytics() {
        sendAnalytic()
    }

    companion object {
        private const val TAG = "FragmentJuegosStats"
        private const val ANALYTIC_TITLE = "estadisticas"
        private const val ARG_WEBVIEW_TYPE = "arg_webview_type"

        /**
         * The type is stored by its enum name, and onCreate parses it back with valueOf.
         */
        fun newInstance(item: MenuItem?, type: EmbeddedWebView.Type = EmbeddedWebView.Type.DEFAULT): FragmentJuegosStats {
            val f = FragmentJuegosStats()
            val args = Bundle()
            args.putParcelable("arg_menu_item", item)
            args.putString(ARG_WEBVIEW_TYPE, type.name)
            f.arguments = args
            return f
        }
    }
}

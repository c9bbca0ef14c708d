/*
 * Hosts one game, read from the intent as JuegoData, in an embedded web view fragment, and ties it
 * to sign-in, purchases, analytics and banner ads. loadJuegoFromIntent is the central path: it
 * reads the game and menu item, sets the title, clears the overlay, replaces the web view, records
 * a page view and updates the banners. It runs again after a purchase. Login and register start
 * EMRegistroActivity with request code 1000, and a successful result refreshes the web view's
 * cookies. pendingReload, set in onPause, decides whether onResume tracks the page again.
 */
package com.gi.elmundo.main.activities

import com.gi.elmundo.main.utils.Utils
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.Purchase
import unnamed.AdUnitConfigStore
import com.gi.elmundo.main.R
import unnamed.AdManager
import unnamed.AdViewHolder
import unnamed.AdsListener
import unnamed.AnalyticsTracker
import unnamed.AppUtils5
import unnamed.BaseActivity
import unnamed.CompanyLoader
import unnamed.ContentType
import unnamed.DispatchRunnable2
import unnamed.DispatchTask3
import unnamed.EmbeddedWebViewFragment
import com.gi.elmundo.main.datatypes.juegos.JuegoData
import unnamed.InsetsUtils
import unnamed.ItemSource
import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType
import unnamed.MenuItem2
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import android.content.Context
import unnamed.MiscUtil
import unnamed.ApiUrlProvider
import unnamed.PaywallListener
import unnamed.PurchaseFlowHelper
import unnamed.StickyBannerController
import unnamed.StringUtils3
import unnamed.UERegistroManager
import unnamed.WebContentListener
import android.app.Activity

class JuegoActivity : BaseActivity(), WebContentListener, PaywallListener, ItemSource, AdsListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null when the intent had no readable game. Most methods then do nothing, or fall back to
     * JUGAR as the type.
     */
    @JvmField var juego: JuegoData? = null
    @JvmField var menuItem: MenuItem? = null
    /**
     * Created by updateBannerAds on first need and reused afterwards.
     */
    var bannerHolder: StickyBannerController? = null
    /**
     * True from onPause until the next onResume, unless a login result or a content refresh clears
     * it first.
     */
    var pendingReload: Boolean = false
    @JvmField var pianoManager: CompanyLoader? = null
    @JvmField var pianoOverlay: FrameLayout? = null
    @JvmField var pianoState: AdViewHolder? = null

    /**
     * The items offered as ItemSource are the purchases held by PurchaseFlowHelper.
     */
    override fun getItems(): List<*>? = PurchaseFlowHelper.getInstance(this).purchases

    @JvmField var viewMode: ContentType = ContentType.LIST

    override fun getLayoutId(): Int = R.layout.activity_juego

    /**
     * Performs the same overlay reset and web view load as loadJuegoFromIntent, without reading
     * the intent again.
     */
    override fun setupViews() {
        clearOverlay()
        loadWebview()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        pianoOverlay = findViewById(R.id.piano_overlay_container)
        // On recreation the intent still holds the game and menu item, so it is read again and the
        // restored webview is replaced by one that reports to this activity.
        loadJuegoFromIntent()
    }

    fun loadJuegoFromIntent() {
        val intent = intent
        // runCatching turns any failure while unparcelling into null instead of a crash. The class
        // loader is set first so the Parcelable class can be resolved.
        val juegoObj = runCatching {
            val extras = intent.extras
            if (extras != null) {
                extras.classLoader = JuegoData::class.java.classLoader
            }
            // From API 33 the typed getter is used. Older versions use the deprecated getter and
            // rely on the cast below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("arg_juego", JuegoData::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("arg_juego")
            }
        }.getOrNull()
        val juegoItem = juegoObj as JuegoData?
        juego = juegoItem
        val menuIntent = getIntent()
        // The menu item is read the same way as the game, so a failing menu item leaves menuItem
        // null without affecting juego.
        val menuObj = runCatching {
            val extras = menuIntent.extras
            if (extras != null) {
                extras.classLoader = MenuItem::class.java.classLoader
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                menuIntent.getParcelableExtra("arg_menu_item", MenuItem::class.java)
            } else {
                @Suppress("DEPRECATION") menuIntent.getParcelableExtra<Parcelable>("arg_menu_item")
            }
        }.getOrNull()
        val menuItemLocal = menuObj as MenuItem?
        menuItem = menuItemLocal
        supportActionBar?.let { sb ->
            sb.setTitle(juego?.getDisplayTitle(this))
            sb.setDisplayHomeAsUpEnabled(true)
            sb.show()
        }
        clearOverlay()
        loadWebview()
        trackPageView(juego)
        updateBannerAds()
    }

    fun clearOverlay() {
        pianoOverlay?.removeAllViews()
        // 8 is View.GONE, so the emptied overlay also gives up its layout space.
        pianoOverlay?.visibility = 8
    }

    fun loadWebview() {
        // With no game there is no URL, so nothing is loaded.
        val juegoItem = juego ?: return
        // The game URL reaches the fragment as the subtitle of a fresh MenuItem2.
        val menuItemStub = MenuItem2()
        menuItemStub.subtitle = juegoItem.url
        MiscUtil.logDebug("Loading webview: ", juegoItem.url, "JuegoActivity")
        // The last flag is true for every game type other than JUGAR.
        val webViewFragment = EmbeddedWebViewFragment.newInstance(
            menuItemStub,
            false,
            2,
            false,
            juego?.type != JuegoNavigationType.JUGAR
        )
        webViewFragment.contentLoader = this
        val transaction = supportFragmentManager.beginTransaction()
        // Each call replaces any earlier fragment in main_container.
        transaction.replace(R.id.main_container, webViewFragment, null)
        transaction.commit()
    }

    fun updateBannerAds() {
        // Banners show only for ARCHIVO games when an ad unit configuration exists. Every other
        // case, including a null game, hides them.
        val isArchive = juego?.type == JuegoNavigationType.ARCHIVO
        if (isArchive) {
            val holder = bannerHolder ?: StickyBannerController.create(
                findViewById<View?>(android.R.id.content)
            ).also { bannerHolder = it }
            if (AdUnitConfigStore.getInstance().hasConfig()) {
                val v = findViewById<FrameLayout?>(R.id.dfp_banner_container)
                if (v != null) {
                    // Keeps the banner container above the navigation bar by setting its bottom
                    // margin to the bar's inset. The container's layout params must be
                    // RelativeLayout.LayoutParams, or the cast throws.
                    InsetsUtils.setOnApplyInsetsListener(v, OnApplyWindowInsetsListener { view, insets ->
                        val slp = view.layoutParams as RelativeLayout.LayoutParams
                        slp.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                        view.layoutParams = slp
                        insets
                    })
                }
                // The ad unit, ad model and content URL come from the game's publi data, and each
                // may be null.
                val ads = AdManager.getInstance().getBanners(
                    this,
                    juego?.publi?.adUnit,
                    juego?.publi?.adModel,
                    juego?.publi?.contentUrl
                )
                val bannerController = bannerHolder ?: StickyBannerController.create(
                    findViewById<View?>(android.R.id.content)
                ).also { bannerHolder = it }
                bannerController.showBanners(ads)
                // Returning here skips the hideBanner call below.
                return
            }
        }
        val holderForClear = bannerHolder ?: StickyBannerController.create(
            findViewById<View?>(android.R.id.content)
        ).also { bannerHolder = it }
        holderForClear.hideBanner()
    }

    override fun onResume() {
        super.onResume()
        // Only a resume that follows onPause tracks the page view again and, when pianoState is
        // visible, reloads pianoManager.
        if (pendingReload) {
            trackPageView(juego)
            val st = pianoState
            if (st != null && st.visible) {
                pianoManager?.let { pm ->
                    pm.reload()
                }
            }
            pendingReload = false
        }
    }

    override fun onPause() {
        super.onPause()
        pendingReload = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UERegistroManager sees every result first, whatever its request code.
        UERegistroManager.onActivityResult(this, requestCode, resultCode, data)
        // 1060 is accepted as well. 1000 is the request code used by
        // goToLogin and goToRegister.
        if (resultCode == Activity.RESULT_OK || resultCode == 1060) {
            if (requestCode == 1000) {
                val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
                if (fragment is EmbeddedWebViewFragment) {
                    // Android delivers the result before onResume. Clearing pendingReload here
                    // therefore keeps onResume from tracking the page a second time on top of this
                    // reload.
                    pendingReload = false
                    clearOverlay()
                    fragment.refreshCookiesAndReload()
                }
                // Banners are updated for request 1000 whether or not the current fragment is an
                // EmbeddedWebViewFragment.
                updateBannerAds()
            }
        }
    }

    /**
     * JUGAR games use nameAnalytics as it is, or an empty string when it is null. ARCHIVO games
     * format it into the juego_archivo_title_prefix string and clean the result. Other types and a
     * null game give an empty title.
     */
    fun juegoTitle(juegoItem: JuegoData?): String {
        if (juegoItem != null && juegoItem.type == JuegoNavigationType.JUGAR) {
            return juegoItem.nameAnalytics ?: ""
        }
        if (juegoItem != null && juegoItem.type == JuegoNavigationType.ARCHIVO) {
            val strArray = arrayOf<Any?>(juegoItem.nameAnalytics)
            return Utils.cleanText(getString(R.string.juego_archivo_title_prefix, *strArray), true)
        }
        return ""
    }

    /**
     * goToLogin and goToRegister differ only in the event label and in GO_CREAR_CUENTA. Both use
     * request code 1000, so onActivityResult handles them alike.
     */
    override fun goToLogin() {
        val nav = juego?.nameAnalytics
        val title = juegoTitle(juego)
        // A missing game is reported as JUGAR.
        val type = juego?.type ?: JuegoNavigationType.JUGAR
        val params = hashMapOf("event_category" to "signwall_juegos", "event_label" to "login_signwall_juegos")
        AnalyticsTracker.addGameParams(params, nav, title, type)
        AnalyticsTracker.sendPageEvent("click_event", null, null, null, null, params)
        AnalyticsTracker.trackLoginShown("login_juegos_piano")
        val intent = Intent(this, EMRegistroActivity::class.java)
        Utils.addParamsRegisterIntent(this, intent)
        intent.putExtra("GO_CREAR_CUENTA", false)
        startActivityForResult(intent, 1000)
    }

    /**
     * The arguments are ignored, so every login request opens the login screen.
     */
    override fun onLoginRequired(value: String?, flag: Boolean) {
        goToLogin()
    }

    override fun goToRegister() {
        val nav = juego?.nameAnalytics
        val title = juegoTitle(juego)
        val type = juego?.type ?: JuegoNavigationType.JUGAR
        val params = hashMapOf("event_category" to "signwall_juegos", "event_label" to "registrate_signwall_juegos")
        AnalyticsTracker.addGameParams(params, nav, title, type)
        AnalyticsTracker.sendPageEvent("click_event", null, null, null, null, params)
        AnalyticsTracker.trackLoginShown("login_juegos_piano")
        val intent = Intent(this, EMRegistroActivity::class.java)
        Utils.addParamsRegisterIntent(this, intent)
        intent.putExtra("GO_CREAR_CUENTA", true)
        startActivityForResult(intent, 1000)
    }

    /**
     * Sends the impression event only; unlike the login paths, it starts no activity.
     */
    override fun onSignwallShown() {
        val nav = juego?.nameAnalytics
        val title = juegoTitle(juego)
        val type = juego?.type ?: JuegoNavigationType.JUGAR
        val params = hashMapOf("event_category" to "signwall_juegos", "event_label" to "impresion_signwall_juegos")
        AnalyticsTracker.addGameParams(params, nav, title, type)
        AnalyticsTracker.sendPageEvent("signwall shown", null, null, null, null, params)
    }

    override fun onContentReady() {
        // Only JUGAR and ARCHIVO games post DispatchTask3 to the UI thread. Other types and a null
        // game do nothing.
        val isJugar = juego?.type == JuegoNavigationType.JUGAR
        val isArchivo = juego?.type == JuegoNavigationType.ARCHIVO
        if (isJugar || isArchivo) {
            runOnUiThread(DispatchTask3(8, this))
        }
    }

    /**
     * handlePurchase below reloads the game within this same instance.
     */
    override fun shouldRestartOnPurchase(): Boolean = false

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like Back, so the back dispatcher and any callbacks registered on it decide
        // what happens.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onWebMessage(message: String) {
        runOnUiThread(DispatchRunnable2(10, message, this))
    }

    override fun onRefresh() = onContentRefreshed()

    /**
     * A refresh counts as a fresh view, so the tracking pending for onResume is cancelled.
     */
    override fun onContentRefreshed() {
        trackPageView(juego)
        pendingReload = false
    }

    /**
     * JUGAR games are tracked under juegos and their name, and ARCHIVO games under juegos, their
     * name and archivo. Other types and a null game send nothing.
     */
    fun trackPageView(juegoItem: JuegoData?) {
        if (juegoItem != null) {
            val buildPublicityParams = AnalyticsTracker.buildPublicityParams(this)
            if (juegoItem.type == JuegoNavigationType.JUGAR) {
                AppUtils5.sendSimpleTrackingEvent(
                    this,
                    arrayOf("juegos", juegoItem.nameAnalytics),
                    juegoTitle(juegoItem),
                    "pagecontent",
                    juegoItem.url,
                    buildPublicityParams as Map<String, String>
                )
            } else if (juegoItem.type == JuegoNavigationType.ARCHIVO) {
                AppUtils5.sendSimpleTrackingEvent(
                    this,
                    arrayOf("juegos", juegoItem.nameAnalytics, "archivo"),
                    juegoTitle(juegoItem),
                    "pagecontent",
                    juegoItem.url,
                    buildPublicityParams as Map<String, String>
                )
            }
        }
    }

    /**
     * After a purchase the premium message shows, and the whole game is loaded again from the
     * intent: the overlay is cleared, the web view replaced, the page view tracked and the banners
     * updated.
     */
    override fun handlePurchase(purchase: Purchase) {
        super.handlePurchase(purchase)
        showPremiumSuccess()
        loadJuegoFromIntent()
    }

    companion object {
        const val INITIAL_COUNT = 0

        /**
         * The intent that opens a game: the game and its origin always travel as extras, the menu
         * item (the ads and analytics section) only when there is one. The origin is ContentType
         * (ARCHIVO, STATS, LIST), also kept in viewMode.
         */
        @JvmStatic
        fun newInstanceForResult(context: Context?, juego: JuegoData, menuItem: MenuItem?, origen: ContentType): Intent {
            val intent = Intent(context, JuegoActivity::class.java)
            ApiUrlProvider.putGameExtras(intent, juego, menuItem, origen)
            return intent
        }
    }
}

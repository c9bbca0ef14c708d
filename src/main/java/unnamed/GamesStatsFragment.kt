/*
 * Shows a statistics screen inside an embedded web-view fragment and keeps a lazily built
 * StickyBannerController filled with ad items for the current menu entry. The statsView getter
 * rebuilds the controller from the fragment's view whenever the field is null, so clearing it on
 * pull-to-refresh forces a fresh controller before repopulating. Becoming visible resets the
 * page-tracked flag, records a page view and repopulates the banner when it is detached or the ad
 * manager asks for a reload. Login changes trigger tracking again.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.LoginCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class GamesStatsFragment : EmbeddedWebViewFragment(), LoginCallback, ErrorListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null means "rebuild on next read", so any access after onRefresh creates a new controller
     * from the current view.
     */
    private var statsView: StickyBannerController? = null
        get() = if (field == null) {
            StickyBannerController.create(view).also { field = it }
        } else {
            field
        }

    var menuItem2: MenuItem2? = null


    override fun getLayoutId(): Int = R.layout.fragment_juegos_stats

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuItem2 = arguments?.getParcelable("arg_menu_item")
        arguments?.getString("arg_webview_type")?.let {
            // Unknown values fall back to the default display mode; 2 is the login mode (web
            // bridge and session cookies), as EmbeddedWebView.Type.LOGIN.
            displayMode = if (it == "LOGIN") 2 else 1
        }
        contentLoader = this
        autoLoadEnabled = false
    }

    override fun onRefresh() {
        statsView = null
        populateStats()
    }

    override fun onResume() {
        // Cleared before super.onResume so inherited resume logic sees the fragment as active.
        paused = false
        super.onResume()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        if (isAdded) {
            pageTracked = false
            trackPageView()
            val holder = statsView ?: StickyBannerController.create(view).also { statsView = it }
            // If holder is null, the comparison with false is false, so only the ad manager's
            // reload flag can trigger a repopulate.
            if (holder?.attached == false || AdManager2.isReloadOnVisibilityChange()) {
                populateStats()
            }
        }
    }

    fun populateStats() {
        val item = menuItem
        // Items are looked up by the inherited menuItem's key, screen and hint; a null menuItem
        // passes nulls for all three.
        val list = AdManager.instance().getItems(context, item?.key, item?.screen, item?.hint)
        statsView = (statsView ?: StickyBannerController.create(view).also { statsView = it })!!.apply {
            update(list)
        }
    }

    fun trackPageView() {
        // Nothing is tracked and pageTracked stays unchanged when no menu item arrived in the
        // arguments.
        menuItem2?.also {
            ServiceLocator3.instance.analyticsInterface?.trackGfkImpression(it.type)

            val params = AppUtils5.getArticleUrl(menuItem2)
            val extra = AnalyticsTracker.buildPublicityParams(context)

            AppUtils5.sendSimpleTrackingEvent(context,
                arrayOf(menuItem2?.icon), "estadisticas", "portadilla", params, extra as Map<String, String>)
            pageTracked = true
        }
    }

    override fun showError(message: String?) {
        // Posted to the UI thread so callers on other threads can report errors; does nothing once
        // the fragment has no activity.
        activity?.runOnUiThread {
            val errorTextView: TextView? = view?.findViewById(R.id.txt_error)
            errorTextView?.text = message
            errorTextView?.visibility = View.VISIBLE
        }
    }

    override fun onLoginStatusChanged() {
        trackPageView()
    }
}

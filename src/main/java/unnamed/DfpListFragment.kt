/*
 * A results calendar list whose items are ad slots. Each slot becomes a banner view, which is
 * collapsed when it duplicates the sticky bottom banner held by a lazily created
 * StickyBannerController. onCreate reads the menu item from the arguments and sets cachedFlag from
 * how many whole days the chosen date lies after today's midnight; isFavorite defers to the base
 * class only while that flag is true. getItemTypes turns configured ad positions into list rows.
 * openSection runs before adapter preparation, item setting and data loading, so the ad manager
 * always has the current section.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import java.util.Calendar
import java.util.Date

class DfpListFragment : ResultsCalendarFragment<AdSlotConfig>() {

    var menuItem: MenuItem2? = null
    var adController: CalendarFragment? = null
    var adHelper: StickyBannerController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the saveTooLargeExc edition flag set, the fragment instance is retained across
        // configuration changes.
        if (MasterManager.hasEditionFlag(context, "saveTooLargeExc")) {
            retainInstance = true
        }

        arguments?.let { arguments ->
            menuItem = arguments.getParcelable("arg_menu_item")
        }

        MasterManager.loadFromPreferences(context).config?.let { config ->
            val eventsConfig = config.mySectionConfig?.eventsConfig
            val fromDate = Calendar.getInstance()
            fromDate[Calendar.HOUR_OF_DAY] = 0
            fromDate[Calendar.MINUTE] = 0
            fromDate[Calendar.SECOND] = 0
            fromDate[Calendar.MILLISECOND] = 0
            val fromMillis = fromDate.timeInMillis

            // Without a date, the current time is used, which gives a dateDiff of 0.
            val toDate = date?.timeInMillis ?: Date().time
            // This is the number of whole days from midnight today, truncated. For example, a date
            // 2.5 days ahead gives 2.
            val dateDiff = (toDate - fromMillis) / 86400000L
            // cachedFlag is false only when the date is after midnight today and at least
            // pinMaxDays away (0 when unset). For example, with pinMaxDays 3, a date 5 days ahead
            // gives false, 2 days ahead gives true, and a past date gives true.
            cachedFlag = !(fromMillis < toDate && dateDiff >= (eventsConfig?.pinMaxDays ?: 0))
        }
    }

    override fun createItemView(position: Int, item: Any?, parent: ViewGroup?): View {
        val adSlotConfig = item as AdSlotConfig?
        val view = View.inflate(context, R.layout.dfp_roba_list_item, null)
        // A slot matching the sticky bottom banner is inflated but hidden, so that ad does not
        // also appear in the list.
        if (obtainAdHelper()?.isSameBanner(adSlotConfig) == true) {
            view.visibility = View.GONE
        } else {
            AdManager.prepareBannerView(adSlotConfig, view)
        }
        return view
    }

    override fun getAdapterClass(): Class<*> = AdSlotConfig::class.java

    /**
     * Returns the ad units for the menu item's key, screen and hint, after passing them to
     * AdManager.setupItems.
     */
    override fun getDefaultItems(): List<Any>? =
        AdManager2.getInstance().getAdUnits(menuItem?.key, menuItem?.screen, menuItem?.hint).also {
            AdManager.setupItems(context, it)
        }

    override fun getItemTypes(): Array<Int> {
        // position holds the first entry placed past the last event row; -1 means none has been
        // placed yet.
        var position: Int? = -1
        // pos counts the entries not equal to -1 already handled, which is the number of ad rows
        // inserted before the current one.
        var pos = 0
        val itemTypes = AdManager2.getInstance().getAdIds(menuItem?.key, menuItem?.screen)

        if (itemTypes != null) {
            // This is the row index, through getItemPosition, that corresponds to the count of
            // filtered events.
            val eventSize = getItemPosition(filteredEvents?.size ?: 0)

            itemTypes.forEachIndexed { i, type ->
                if (type == null || type != -1) {
                    if (itemTypes[i]!! > 0) {
                        // Positive entries are mapped to a row and shifted down by the ads already
                        // inserted above them. Entries of 0 stay unchanged.
                        itemTypes[i] = getItemPosition(itemTypes[i]!!) + pos
                    }

                    // Of the entries landing beyond the last event row, only the first is kept;
                    // every later one is set to -1.
                    if (itemTypes[i]!! > eventSize + pos - 1) {
                        if (position != -1)
                            itemTypes[i] = -1
                        else
                            position = itemTypes[i]
                    }
                    pos++
                }
            }
        }

        return itemTypes!!.requireNoNulls()
    }

    /**
     * Only an AdSlotConfig with enabled set counts as a section header; any other item does not.
     */
    override fun isSectionHeader(item: Any?): Boolean = (item as? AdSlotConfig)?.enabled ?: false

    override fun isItemHidden(item: Any?): Boolean = (item as? AdSlotConfig)?.fluid ?: false

    override fun shouldIncludeEvent(event: SportEvent2): Boolean {
        // Events without a state are always kept.
        if (event == null || event.estado == null) return true
        val tipoDeporte = event.tipoDeporte
        val estadoId = event.estado?.id
        // Events of these sport types in state "5" are left out
        if (tipoDeporte in listOf(4631, 4637, 4638, 4633, 4632) && estadoId == "5") {
            return false
        } else if (tipoDeporte == 4634 && estadoId == "5") {
            return false
        }
        return true
    }

    override fun onItemClicked(view: View?, item: Any?): Boolean {
        val adSlotConfig = item as AdSlotConfig?
        Log.d("AUTORELOAD_ADS", "isHuecoLoaded: ${adSlotConfig?.slotType} p=${adSlotConfig?.extrasBundle?.get("p")}")
        (parentFragment as? BaseFragment2)?.run {
            // While the parent BaseFragment2 reports a positive pausedTime, the click is not
            // handled. Otherwise it counts as handled only when the item's banner already has a
            // loaded ad.
            if (pausedTime > 0) return false
        }
        return view?.findViewById<UEBannerView?>(R.id.bannerview)?.isAdLoaded == true
    }

    override fun onItemBound(view: View?, item: Any?) {
        loadBannerForItem(item as AdSlotConfig?, view)
    }

    override fun isNetworkAvailable(): Boolean = AppUtils5.isNetworkAvailable(context)

    override fun pauseAdapter(view: View?) {
        view?.findViewById<UEBannerView>(R.id.bannerview)
    }

    override fun resumeAdapter(view: View?) {
        view?.findViewById<UEBannerView>(R.id.bannerview)
    }

    override fun onDataLoaded() {
        // Tracking is sent only when analytics sections exist for the menu item's icon and a
        // context is present. be_page_publi records whether ad consent was denied.
        openSection()

        val targetings = com.gi.elmundo.main.utils.Utils.getAnalyticsSections(menuItem?.icon)
        val context = context
        if (targetings != null && context != null) {
            val externalLink = AppUtils5.getArticleUrl(menuItem)

            val opts = HashMap<String, String>()
            opts["be_page_publi"] = if (DidomiConsentHelper.hasDisabledConsent(context)) "sin publi - consent denied" else "con publi - consent accept"

            AppUtils5.sendTrackingEvent(
                context, targetings, null, null, null, null, "clasificados",
                null, null, null, null, null, null, false, externalLink, opts
            )
        }
    }

    override fun prepareAdapter() {
        openSection()
        // A bottom banner is chosen and shown only while none is selected yet. It comes from the
        // cached default items or, on first use, from freshly fetched ones that are then stored in
        // defaultItems.
        if (obtainAdHelper()?.bottomBannerSlot == null) {
            obtainAdHelper()?.selectBottomBanner(defaultItems ?: getDefaultItems().also { defaultItems = it })
            obtainAdHelper()?.showBanner()
        }

        super.prepareAdapter()
    }

    override fun setItems(items: List<SportEvent2>?) {
        openSection()
        super.setItems(items)
    }

    fun openSection() {
        val activity = activity
        if (activity != null && menuItem != null) {
            AdManager.getInstance().openSection(
                activity,
                menuItem?.key,
                menuItem?.screen,
                if (menuItem?.hint.isNullOrEmpty()) "https://www.news.example" else menuItem?.hint
            )
        }
    }

    /**
     * The sticky bottom banner of this list, created once on the parent fragment's view when there
     * is one (as BaseListFragment does), otherwise on this fragment's view.
     */
    fun obtainAdHelper(): StickyBannerController? {
        // The controller is created on the first call and reused afterwards. If create returns
        // null, the next call tries again.
        if (adHelper == null) {
            val parent = parentFragment
            adHelper = StickyBannerController.create(if (parent != null) parent.view else view)
        }
        return adHelper
    }

    fun loadBannerForItem(adSlotConfig: AdSlotConfig?, view: View?) {
        // Duplicates of the sticky banner are hidden. Other slots load through AdManager, and the
        // list is refreshed whether the ad loads or fails.
        if (obtainAdHelper()?.isSameBanner(adSlotConfig) == true) {
            view?.visibility = View.GONE
        } else {
            AdManager.getInstance().loadAd(view, adSlotConfig, adapter, false, object : BannerEventListener {
                override fun onAdLoaded() {
                    adapter?.notifyDataSetChanged()
                }

                override fun onAdFailed(errorCode: Int) {
                    adapter?.notifyDataSetChanged()
                }
            })
        }
    }

    override fun canReload() = AdManager2.isReloadOnVisibilityChange()

    override fun reloadIfAllowed() {
        super.reloadIfAllowed()
        // When reloading on visibility change is off, the sticky banner is shown again after the
        // base reload.
        if (!canReload()) {
            obtainAdHelper()?.showBanner()
        }
    }

    override fun onBindItemView(group: ViewGroup, item: Any?) {
        val adSlotConfig: AdSlotConfig? = item as AdSlotConfig?
        Log.d("AUTORELOAD_ADS", "reloadHueco: ${adSlotConfig?.slotType} p=${adSlotConfig?.extrasBundle?.get("p")}")
        // The rfrsh=1 extra is merged only once per slot, so later binds leave the existing value
        // alone.
        if (adSlotConfig != null && !adSlotConfig.extrasBundle.containsKey("rfrsh")) {
            val bundle = Bundle()
            bundle.putString("rfrsh", "1")
            adSlotConfig.mergeExtras(bundle)
        }
        loadBannerForItem(adSlotConfig, group)
    }

    /**
     * A false or null cachedFlag makes every event non-favourite.
     */
    override fun isFavorite(event: SportEvent2?) = if (cachedFlag == true) {
        super.isFavorite(event)
    } else {
        false
    }
}

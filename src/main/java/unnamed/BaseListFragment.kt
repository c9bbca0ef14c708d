/*
 * Drives a list screen's loading, ad requests and page tracking as it becomes visible, with
 * subclasses supplying the refresh and data-change handling. onUserVisible is the entry point:
 * before the first load it defers to refreshIfVisible; otherwise it resets page tracking and
 * requests ads, then either loads content on the first pass or clears the cached entries so the
 * subclass can rebind. The shared flags firstLoad, loaded and pageTracked decide which branch
 * runs. items and cachedIds keep the entry list and ad positions built by the ad manager until
 * they are cleared. The sticky banner controller is created lazily by obtainAdHelper and reused
 * after that.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecoreeditorial.utils.UEUserEngagementManager
import java.util.HashMap

open class BaseListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    @JvmField
    var item: MenuItem2? = null
    @JvmField
    var adHelper: StickyBannerController? = null
    var items: ArrayList<Any>? = null
    var recyclerView: RecyclerView? = null
    var progressView: View? = null
    var emptyView: View? = null
    var tracker: HuecoAdapter? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Stays true until loadContent finds both a cached entry list and a tracker, and onCreate sets
     * it back to true.
     */
    var firstLoad = true
    /**
     * Nothing in this class sets it, and while it is false onUserVisible only calls
     * refreshIfVisible, which also requires it to be true.
     */
    var loaded = false
    /**
     * Only a non-empty array counts as cached, so an empty result from the ad manager is fetched
     * again on every getIndexes call.
     */
    var cachedIds = arrayOfNulls<Int>(0)

    override fun onRefresh() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstLoad = true
    }

    override fun onPause() {
        // Tracker views are recycled before the base pause runs, while onResume detaches them only
        // after the base resume.
        if (tracker != null) tracker!!.recycleAllViews()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        if (tracker != null) tracker!!.detachAllViews()
    }

    final override fun onUserVisible() {
        if (!loaded) refreshIfVisible()
        else {
            pageTracked = false
            requestAds()
            if (firstLoad) {
                loadContent()
            } else {
                // Dropping the list makes the next getEntries call rebuild it from the ad manager,
                // which lets onDataChanged bind fresh entries.
                items = null
                onDataChanged()
                // The banner is shown here only when the ad manager does not itself reload ads on
                // visibility changes.
                if (obtainAdHelper() != null &&
                    !AdManager2.isReloadOnVisibilityChange()
                ) {
                    obtainAdHelper()?.showBanner()
                }
            }
        }
    }

    final override fun getMenuItem(): MenuItem2? {
        return item
    }

    open fun requestAds() {
        // pageTracked keeps the impression and page event from being sent twice until
        // onUserVisible clears it again.
        if (this.activity != null && item != null && !pageTracked) {
            // acquires and releases the lock once before the analytics instance is read
            synchronized(ServiceLocator3.LOGGER) {}
            val analytics = ServiceLocator3.instance.analyticsInterface
            if (analytics != null) analytics.trackGfkImpression(
                item?.type
            )
            pageTracked = true

            val sectionName = Utils.getAnalyticsSections(item?.icon)
            val itemUrl = AppUtils5.getArticleUrl(item)
            // The custom dimension records whether the page is served with ads, based on whether
            // consent was disabled.
            var hasConsentString = DidomiConsentHelper.hasDisabledConsent(context)
            var customDimensionsMap: HashMap<String, String> = HashMap<String, String>().apply {
                put("be_page_publi", if (hasConsentString) "sin publi - consent denied" else "con publi")
            }
            if (sectionName != null) {
                AppUtils5.sendTrackingEvent(
                    this.activity, sectionName, null, null, null,
                    null, "clasificados", null, null, null, null, null,
                    null, false, itemUrl, customDimensionsMap
                )
            }
        }
    }

    fun loadContent() {
        if (!userVisibleHint) return
        val tracker = tracker
        // A missing list or tracker keeps firstLoad true so a later call can still bind, and views
        // are bound only once, on the first call that has both.
        if (items == null || tracker == null) firstLoad = true
        else if (firstLoad) {
            firstLoad = false
            tracker.bindAllViews()
        }
        obtainAdHelper()?.showBanner()
        if (this.activity != null && item != null) AdManager.getInstance().loadPageAds(
            activity, item?.key,
            item?.screen, if (TextUtils.isEmpty(item?.hint)) "https://www.news.example" else item?.hint,
            ShowCallback { UEUserEngagementManager.recordInterstitialShown() }
        )
    }

    fun getEntries(): List<Any> {
        if (items == null) items = AdManager.getInstance().buildEntries(this.context, item?.key, item?.screen, item?.hint)?.let { ArrayList(it) }
        obtainAdHelper()?.selectBottomBanner(items)
        // If the ad manager returns null the cache stays null, so the build is retried on the next
        // call, and an empty list is returned meanwhile.
        return if (items != null) items!! else emptyList()
    }

    fun getIndexes(): Array<Int?> {
        if (cachedIds.isNotEmpty()) return cachedIds
        var ids = AdManager.getInstance().getAdPositions(item?.key, item?.screen)
        if (ids == null) ids = arrayOfNulls(0)
        // only the first -1 entry is replaced by 0
        for (i in ids.indices) {
            if (ids[i] == -1) {
                ids[i] = 0
                break
            }
        }
        // The adjusted array is stored, so later calls return it unchanged; for example positions
        // [-1, 4, -1] are stored as [0, 4, -1].
        cachedIds = ids
        return ids
    }

    fun obtainAdHelper(): StickyBannerController? {
        if (null == adHelper) {
            // The parent fragment's view is preferred as the banner host, with this fragment's
            // view as the fallback; once create returns a controller, it is reused on later calls.
            val navActivity = this.parentFragment
            adHelper = StickyBannerController.create(
                if (navActivity != null) navActivity.view else this.view
            )
        }
        return adHelper
    }

    open fun refreshIfVisible() {
        if (userVisibleHint && loaded) {
            requestAds()
            loadContent()
        }
    }

    open fun onDataChanged() {
    }
}

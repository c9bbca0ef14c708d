/*
 * Shows a block of native recommendations from the Taboola native API inside one row of a
 * RecyclerView. onBindViewHolder picks the publisher id and placement, builds a native page and
 * unit, and fetches. On success it stores the items in mItems and hands them to showItems, which
 * installs a TaboolaAdapter. On failure, or when the cell has no publisher id, the whole row is
 * hidden. mFeed is shared state: bind sets it, the requestData getter may clear it, and layout and
 * analytics then read it, so requestData must be read after mFeed is assigned.
 */
package com.gi.elmundo.main.taboola

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CMSSingleDetailActivity
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.Utils
import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola
import com.cyratra.android.listeners.TBLNativeListener
import com.cyratra.android.tblnative.TBLNativePage
import com.cyratra.android.tblnative.TBLNativeUnit
import com.cyratra.android.tblnative.TBLRecommendationItem
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback
import com.cyratra.android.tblnative.TBLRecommendationsResponse
import com.cyratra.android.tblnative.TBLRequestData
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication
import com.ue.projects.framework.uecoreeditorial.datatype.cmslist.TaboolaCMSItem
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uecoreeditorial.interfaces.UEOnViewVisibilityListener
import com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper
import com.ue.projects.framework.ueregistro.UERegistroManager
import java.util.HashMap
import java.util.Locale

/**
 * The constructor is private, so instances come only from onCreateViewHolder, which inflates the
 * cell layout.
 */
class TaboolaViewHolder private constructor(itemView: View,
                                            private val viewVisibilityListener: UEOnViewVisibilityListener) : UEViewHolder(itemView) {
    /**
     * Shown just before the fetch and hidden again on success or failure.
     */
    private val mProgress: View?
    private var mFeed = false
    private var mRecyclerView: RecyclerView?
    private val lbLink: TextView?
    private val btnLink: ImageView?

    internal var mItems: List<TBLRecommendationItem>? = null
    /**
     * Replaced on every bind, so any earlier page is dropped.
     */
    private var tblNativePage: TBLNativePage? = null

    /**
     * Nothing is reset here, so fields keep their values until the next bind overwrites them.
     */
    override fun recycleHolder() {
    }

    override fun hasToPreload(): Boolean = false

    init {
        mProgress = itemView.findViewById(R.id.taboola__container__progressbar)
        lbLink = itemView.findViewById(R.id.taboola__lb__footer_recommend)
        btnLink = itemView.findViewById(R.id.taboola__btn__recommend)
        mRecyclerView = itemView.findViewById(R.id.taboola__rv__list_container)
    }

    /**
     * Compares each item's toString() with the given id and returns the first matching index.
     * Returns null when mItems is still null or nothing matches.
     */
    private fun getItemPosition(title: String?): Int? = mItems?.withIndex()?.firstOrNull { it.value.toString() == title }?.index

    /**
     * Builds a new request on every read. In feed mode with a configured feed count, that count is
     * used as-is, even zero. Otherwise mFeed is cleared and numItemsNative is used when it is
     * positive, else DEFAULT_N_ITEMS: a configured 0 gives 6. Clearing mFeed here switches the
     * later layout and analytics to classic mode.
     */
    private val requestData: TBLRequestData
        get() {
            val requestData = TBLRequestData()
            var mUENumItems: Int? = null
            val config = UEMaster.getMaster(itemView.context).getmConfig()
            val taboolaConfig = config?.taboolaConfig
            if (taboolaConfig != null) mUENumItems = taboolaConfig.numItemsNative
            var mUENumItemsFeed: Int? = null
            if (taboolaConfig != null) mUENumItemsFeed = taboolaConfig.numItemsNativeFeed
            if (mFeed && mUENumItemsFeed != null) {
                requestData.recCount = mUENumItemsFeed
            } else {
                mFeed = false
                val nItems = if (mUENumItems != null && mUENumItems > 0) mUENumItems else DEFAULT_N_ITEMS
                requestData.recCount = nItems
            }
            // API 30 and above reads the current window bounds, and older versions read display
            // metrics. A non-Activity context gives null.
            val width: Int? = if (itemView.context != null && itemView.context is Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    (context as Activity).windowManager.currentWindowMetrics.bounds.width()
                } else {
                    val displayMetrics = DisplayMetrics()
                    (itemView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.widthPixels
                }
            } else null
            // Without a width, neither thumbnail size nor target type is set. For a width of 1080,
            // the size is 540 by 303, because 540*9/16 = 303.75 is truncated by integer division.
            if (width != null) {
                // Thumbnails take half of the screen width with a 16:9 ratio
                requestData.setThumbnailSize(width / 2, width / 2 * 9 / 16)
                requestData.targetType = taboolaConfig?.targetType
            }
            return requestData
        }

    /**
     * Only opens the fixed site when the context is an Activity; otherwise the click does nothing.
     */
    private fun openWebsite() {
        if (context is Activity) {
            Utils.openOnChromeCustomTab((context as Activity?)!!, TABOOLA_WEBSITE)
        }
    }

    private fun sendAnalytic(isNative: Boolean, url: String?) {
        val map = HashMap<String, Any?>()
        map[ANALYTIC_MODE] = if (mFeed) ANALYTIC_FEED else ANALYTIC_CLASSIC
        // Native clicks are tagged as recirculation. Otherwise, URLs containing one of the three
        // listed host fragments are partner clicks, and everything else, including a null URL, is
        // external.
        map[ANALYTIC_CAT] = if (isNative) ANALYTIC_NATIVE else if (url?.contains(".expansion.com") == true || url?.contains(".marca.com") == true || url?.contains(".telva.com") == true) ANALYTIC_PARTNER else ANALYTIC_EXTERNAL
        Analitica.sendAnalyticAction(UECoreApplication.getInstance()?.applicationContext, ANALYTIC_CLICK, null, map)
    }

    internal fun showItems(items: List<TBLRecommendationItem>?, maxImageHeight: Int) {
        mRecyclerView?.setHasFixedSize(true)
        // Feed mode lays items out as a single vertical list, classic mode as a two-column grid.
        if (mFeed) mRecyclerView?.layoutManager = LinearLayoutManager(context) else mRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        mRecyclerView?.isVerticalScrollBarEnabled = false
        mRecyclerView?.isNestedScrollingEnabled = false
        // The thumbnail height from the request is passed on as the adapter's maximum image
        // height.
        mRecyclerView?.adapter = TaboolaAdapter(context, viewVisibilityListener, items, maxImageHeight, mFeed)
        mProgress?.visibility = View.GONE
    }

    fun onScrollChanged() {
        // Lets the adapter load images for views that have scrolled into range.
        if (mRecyclerView?.adapter is TaboolaAdapter) (mRecyclerView?.adapter as TaboolaAdapter?)!!.checkViewsPendingToLoad()
    }

    /**
     * Returns false only when an organic click resolves to an in-app article that is then opened
     * in CMSSingleDetailActivity; every other path returns true. The result is passed back to the
     * native listener.
     */
    fun onItemClick(isOrganic: Boolean?, url: String?, position: Int?): Boolean {
        if (isOrganic == true) {
            val organicUrl = Utils.getOrganicUrlFromTaboola(url)
            // An organic click whose URL cannot be mapped to an article is reported as external.
            val isExternal = TextUtils.isEmpty(organicUrl)
            sendAnalytic(!isExternal, organicUrl)
            if (!isExternal) {
                val intent = Intent(context, CMSSingleDetailActivity::class.java)
                intent.putExtra("arg_url_cms_item", organicUrl)
                intent.putExtra("arg_from", "taboola")
                context.startActivity(intent)
                return false
            }
        } else {
            sendAnalytic(false, url)
        }
        return true
    }

    fun onBindViewHolder(item: CMSCell?) {
        val cmsItem = item as TaboolaCMSItem?
        val language = LanguageHelper.getLanguage(context)
        var taboolaId: String? = cmsItem?.publisherID
        // The English publisher id overrides the default only when the app language is English and
        // that id is non-empty.
        if (TextUtils.equals(language, Locale.ENGLISH.language) && !TextUtils.isEmpty(cmsItem?.publisherIdEnglish)) taboolaId = cmsItem?.publisherIdEnglish
        if (cmsItem != null && taboolaId != null) {
            val placementName: String?
            var tblNativeUnit: TBLNativeUnit? = null
            lbLink?.setOnClickListener { openWebsite() }
            btnLink?.setOnClickListener { openWebsite() }
            val publisherInfo = TBLPublisherInfo(taboolaId)
            publisherInfo.apiKey = "YOUR_TABOOLA_API_KEY"
            // Falls back to a fixed home page URL when the cell has no page URL.
            tblNativePage = Taboola.getNativePage("text", cmsItem.pageUrl ?: "https://www.elmundo.es/")
            itemView.visibility = View.VISIBLE
            // Must come before reading requestData, because the getter branches on mFeed and may
            // reset it.
            mFeed = cmsItem.feed == true
            val requestData = this.requestData
            // Readers who neither have a purchase nor are premium web users, and any reader when
            // no subscriber placement is set, get the feed or classic placement. Only subscribed
            // readers with a subscriber placement get the subscriber one.
            placementName = if (!PurchaseManager.get(context).isSubscribed && !UERegistroManager.getInstance().isPremiumWeb(context) || TextUtils.isEmpty(cmsItem.placementSubscriber)) {
                if (mFeed) cmsItem.placementFeed else cmsItem.placement
            } else {
                cmsItem.placementSubscriber
            }
            tblNativePage?.let {
                // The listener forwards clicks to onItemClick and only logs other events.
                tblNativeUnit = it.build(placementName, publisherInfo, requestData, object : TBLNativeListener() {
                    override fun onItemClick(placementName: String?,
                                             itemId: String?,
                                             clickUrl: String?,
                                             isOrganic: Boolean,
                                             customData: String?): Boolean {
                        return this@TaboolaViewHolder.onItemClick(isOrganic, clickUrl, getItemPosition(itemId))
                    }

                    override fun onEvent(actionType: Int, data: String?) {
                        Log.d(TAG, "actionType $actionType and data: $data")
                    }
                })
            }
            mProgress?.visibility = View.VISIBLE
            try {
                tblNativeUnit?.fetchRecommendations(object : TBLRecommendationRequestCallback {
                    override fun onRecommendationsFetched(tblRecommendationsResponse: TBLRecommendationsResponse) {
                        // The response is looked up under the same placement name the unit was
                        // built with. A missing entry yields null items, which are still passed to
                        // showItems.
                        val tblPlacement = tblRecommendationsResponse.placementsMap[placementName]
                        mItems = tblPlacement?.items
                        showItems(tblPlacement?.items, requestData.thumbnailHeight)
                    }

                    override fun onRecommendationsFailed(throwable: Throwable) {
                        Log.e(TAG, "onRecommendationsFailed: ", throwable)
                        mProgress?.visibility = View.GONE
                        // A failed fetch hides the entire row, not just the spinner.
                        itemView.visibility = View.GONE
                    }
                })
            } catch (e: Exception) {
                // Exceptions thrown while starting the fetch are only printed, so the spinner
                // stays visible.
                e.printStackTrace()
            }
        } else {
            // Runs when the cell is not a usable item or no publisher id was found.
            itemView.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "TaboolaViewHolder"
        private const val TABOOLA_WEBSITE = "https://popup.cyratra.com"
        /**
         * Item count used when the config has no positive native count.
         */
        private const val DEFAULT_N_ITEMS = 6
        private const val ANALYTIC_CAT = "taboola_cat"
        private const val ANALYTIC_CLICK = "taboola_click"
        private const val ANALYTIC_MODE = "taboola_mode"
        private const val ANALYTIC_CLASSIC = "classic"
        private const val ANALYTIC_FEED = "feed"
        /**
         * Category values sent under ANALYTIC_CAT, chosen in sendAnalytic.
         */
        private const val ANALYTIC_NATIVE = "recirculacion"
        private const val ANALYTIC_EXTERNAL = "externa"
        private const val ANALYTIC_PARTNER = "sinergia"
        /**
         * Exposed as a static method so the row can be created from Java adapters.
         */
        @JvmStatic
        fun onCreateViewHolder(visibilityListener: UEOnViewVisibilityListener, viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_taboola_cell, viewGroup, false)
            return TaboolaViewHolder(view, visibilityListener)
        }
    }
}

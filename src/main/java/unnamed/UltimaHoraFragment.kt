/*
 * Lists news items in a single-column RecyclerView of rows bound through ArticleViewHolder, and
 * wires in ad positions and a bottom banner. getSpans fetches the ad positions for the menu item,
 * hands a banner slot to listHelper and disables positions beyond the list. The banner loads at
 * once when the fragment is user-visible; otherwise onVisibleToUser loads it later. Items whose
 * link points at the video host get a click listener carrying a MultimediaVideo, and the rest use
 * the fragment itself.
 */
package unnamed

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.gi.elmundo.main.utils.Utils
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ue.projects.framework.uecoreeditorial.holders.item_decorator.DividerItemDecoration
import com.gi.elmundo.main.R

class UltimaHoraFragment : CmsListFragment() {
    /**
     * A position of -1 paired with a banner AdSlotConfig at the same index in cachedRows marks the
     * bottom banner, so cachedRows must have at least as many entries as the positions. Example:
     * with 10 items, positions [3, 15] become [3, -1]; an existing -1 stays -1 because it is not
     * above 10.
     */
    override fun getSpans(): Array<Int?> {
        val adManager = AdManager.getInstance()
        val item = menuItem
        val ups: Array<Int?>? = adManager.getAdPositions(item.key, item.screen)

        if (ups != null) {
            val lastAdSeen = itemList!!.size()
            for (i in ups.indices) {
                val p = ups[i]
                if (p != null && p == -1 && TextUtils.equals((cachedRows[i] as AdSlotConfig).slotType, "banner")) {
                    val bi = cachedRows[i] as AdSlotConfig
                    // The slot is replaced only if listHelper already has one and either ads
                    // reload on visibility change or the banner has not loaded. Resetting the flag
                    // lets onVisibleToUser load it when the fragment is not visible now.
                    if (listHelper != null && listHelper!!.bottomBannerSlot != null && (shouldRefresh() || !listHelper!!.bottomBannerLoaded)) {
                        val helper = listHelper!!
                        helper.bottomBannerSlot = bi
                        helper.bottomBannerLoaded = false
                        if (userVisibleHint) {
                            listHelper!!.loadBottomBanner()
                        }
                    }
                }
                // Positions past the end of the list are disabled.
                if (ups[i]!! > lastAdSeen) {
                    ups[i] = -1
                }
            }
        }
        return ups!!
    }

    /**
     * Every row uses view type 0, matching createHolder, which ignores viewType.
     */
    override fun getViewType(position: Int, item: NewsItem): Int {
        return 0
    }

    override fun bindEntry(position: Int, item: NewsItem, holder: RecyclerView.ViewHolder) {
        // Links containing the video host are converted with Utils.convertUrlToUrlDirecto into a
        // MultimediaVideo for SocialLoginHelper. Any other link, including a null or empty one,
        // keeps the fragment as the listener.
        val gcl: ItemClickListener2 =
            if (!(item.link.isNullOrEmpty() || item.link.isNullOrEmpty()) && item.link?.contains("videos.sportsnews.example") == true) {
                val multi = MultimediaVideo(0)
                multi.url = Utils.convertUrlToUrlDirecto(item.link)
                SocialLoginHelper(item, this, multi)
            } else {
                this
            }
        (holder as ArticleViewHolder).bind(position, item, gcl)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_ultimahora

    override fun runAnalytics() {
        super.runAnalytics()
        // The impression is tracked only when sectionId is null or empty, which also holds when
        // itemList itself is null.
        if (itemList?.sectionId.isNullOrEmpty()) {
            synchronized(ServiceLocator3.lock) {}
            ServiceLocator3.instance.analyticsInterface?.trackGfkImpression("ultima_hora")
        }
    }

    override fun getMaxSpan(): Int = 1

    override fun accentColorRes(): Int = R.color.gray_3

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.portadilla_utl_hora_item, parent, false)
        val vh = ArticleViewHolder(v)
        vh.titleView = v.findViewById<TextView>(R.id.ult_hora_item_title)
        vh.cintilloView = v.findViewById<TextView>(R.id.ult_hora_item_section)
        vh.timeView = v.findViewById<TextView>(R.id.ult_hora_item_time)
        return vh
    }

    /**
     * The value comes from AdManager2 and also decides in getSpans whether an already loaded
     * banner slot is replaced.
     */
    override fun shouldRefresh(): Boolean {
        AdManager.getInstance()
        return AdManager2.isReloadOnVisibilityChange()
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Loads a banner that getSpans assigned while the fragment was not visible.
        if (listHelper != null && listHelper!!.bottomBannerSlot != null && !listHelper!!.bottomBannerLoaded) {
            listHelper!!.loadBottomBanner()
        }
    }

    /**
     * Returns a vertical DividerItemDecoration in gray_3 as the list's decoration.
     */
    override fun createLoadingIndicator(): RecyclerView.ItemDecoration? {
        return DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.color.gray_3, 0)
    }
}

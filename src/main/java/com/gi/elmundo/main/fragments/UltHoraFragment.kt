/*
 * Lists "última hora" items in one view type, each bound by UltHoraItemViewHolder on top of
 * PortadillaListFragment. Ad slot positions come from AdHelper for the menu item's ad model. A
 * banner slot with no list position is handed to the sticky manager instead. Slots past the list
 * end are switched off. Native-video items get their own click listener that opens the video
 * player, and other items use the fragment itself. The sticky ad is loaded either when its slot is
 * prepared while visible or later when the fragment becomes visible.
 */
package com.gi.elmundo.main.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CMSSingleDetailActivity
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.holders.portadillas.UltHoraItemViewHolder
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.widgets.MCDividerItemDecoration
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener
import com.ue.projects.framework.uemenu.datatypes.MenuItem

class UltHoraFragment : PortadillaListFragment() {
    /**
     * Assigned only in prepareBannerPosition, so reading it before a banner slot is prepared
     * throws.
     */
    private lateinit var mUeAdItem: UEAdItem

    override fun getHuecosPositions(): Array<Int> {
        // Positions are matched to mListHuecos by index. Example: positions [-1, 5, 40] with 30
        // items: slot 0, if its id is "banner", goes to the sticky manager, and 40 becomes -1,
        // while 30 itself would be kept.
        val huecoPositions = AdHelper
                .getInstance()
                .getAdsPositionsByModel(menuItem.id, menuItem.adModel)
        if (huecoPositions != null) {
            val cmsListSize = cmsList.size()
            for (i in huecoPositions.indices) {
                if (huecoPositions[i] == -1 && TextUtils.equals(mListHuecos[i].id, "banner")) {
                    prepareBannerPosition(mListHuecos[i])
                }
                // Runs after the banner check, so a slot set to -1 here is not treated as a sticky
                // banner in this pass.
                if (huecoPositions[i] > cmsListSize) huecoPositions[i] = -1
            }
        }
        return huecoPositions!!
    }

    override fun getItemDecorator(): RecyclerView.ItemDecoration {
        return MCDividerItemDecoration(context, RecyclerView.VERTICAL, colorDividerResource, dividerHeight)
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UltHoraItemViewHolder.onCreate(viewGroup)
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, cmsItem: CMSItem) {
        if (Utils.isNativeVideo(cmsItem)) {
            val multimediaVideo = MultimediaVideo()
            multimediaVideo.id = Utils.getNativeVideoId(cmsItem.linkRedireccion)
            val holderL = viewHolder as UltHoraItemViewHolder
            holderL.onBind(position, cmsItem, object : UECMSListInteractionListener {
                override fun onNewsClick(position: Int, newsItem: CMSItem?, sharedImage: View?) {
                    // Example: "deportes/futbol/" drops the trailing empty part, giving category
                    // "deportes" and subcategory "futbol". A single segment gives an empty
                    // subcategory, and a null sectionId gives both empty.
                    val strSplit = cmsItem.sectionId?.split("/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    val categoryVideo = strSplit?.firstOrNull() ?: ""
                    val subcategoryVideo = (strSplit?.getOrNull(1)) ?: ""
                    Utils.launchVideoActivity(context, multimediaVideo, cmsItem.id, cmsItem.titulo, categoryVideo, subcategoryVideo, cmsItem.link)
                }

                override fun onFlexWidgetItemClick(url: String?, tag: String?) {
                    // Does nothing once the fragment is detached. Otherwise it opens the URL in
                    // CMSSingleDetailActivity under "arg_url_cms_item".
                    this@UltHoraFragment.activity?.let {
                        val bundle = Bundle()
                        bundle.putString("arg_url_cms_item", url)
                        val intent = Intent(it, CMSSingleDetailActivity::class.java)
                        intent.putExtras(bundle)
                        ActivityCompat.startActivity(it, intent, null)
                    }
                }
            })
        } else {
            (viewHolder as UltHoraItemViewHolder).onBind(position, cmsItem, this)
        }
    }

    private fun prepareBannerPosition(ueAdItem: UEAdItem) {
        mUeAdItem = ueAdItem
        if (stickyManager != null) {
            // The slot is set only on an initialized sticky that is either not loaded yet or
            // reloads on visibility changes. It loads now only if visible, and otherwise
            // fragmentIsVisibleToUser loads it later.
            if (stickyManager!!.isStickyInitialized
                    && (reloadAdsWhenVisibilityChanges() || !stickyManager!!.isStickyLoaded)) {
                stickyManager!!.setHuecoSticky(ueAdItem)
                if (userVisibleHint) stickyManager!!.loadSticky()
            }
        }
    }

    override fun reloadAdsWhenVisibilityChanges() = AdHelper.getInstance().reloadAdsWhenVisibilityChanges()

    override fun getViewTypeCount() = 1

    override fun sendAnalytics() {
        super.sendAnalytics()
        val cmsList = mCMSList
        val mIdSeccion = cmsList?.idSeccion
        // The GfK impression is tracked only when the list has no section id, after the base
        // analytics run.
        if (!mIdSeccion.isNullOrEmpty()) return
        val analyticInterface = UECoreManager.getInstance().analyticInterface
        analyticInterface?.trackGfkImpression("ultima_hora")
    }

    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        if (stickyManager != null) {
            // Loads a sticky that was prepared while the fragment was hidden.
            if (stickyManager!!.isStickyInitialized && !stickyManager!!.isStickyLoaded)
                stickyManager!!.loadSticky()
        }
    }

    override fun getColorDividerResource() = R.color.gray_3
    /**
     * Every item gets this one type, matching getViewTypeCount of 1.
     */
    override fun getItemViewTypeCustomization(cmsItem: CMSItem?, position: Int) = TYPE_ULT_HORA

    override fun getLayoutToLoad() = R.layout.fragment_ultimahora

    companion object {
        const val TYPE_ULT_HORA = 0

        @JvmStatic
        fun newInstance(menuItem: MenuItem?, autoload: Boolean): UltHoraFragment {
            val args = Bundle()
            args.putParcelable("arg_menu_item", menuItem)
            // Marks the content type as "home". autoload is stored under "arg_auto_load" for the
            // base fragment.
            args.putString("ARG_CONTENT_TYPE", "home")
            args.putBoolean("arg_auto_load", autoload)
            val fragment = UltHoraFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows one category of masters items at a time in a RecyclerView, with ad slots mixed in and
 * previous/next arrows that move through the category list passed in the arguments. onCreate reads
 * the categories, start index and menu item, and onViewCreated wires the arrows and calls
 * configData. configData picks the category, sets the error view and arrow visibility, and hands
 * off to showContentView, which builds a new adapter. Ads are fetched once and cached in listAD
 * until onDetach, while their positions are recomputed for each category. The tracked flag limits
 * startAnalytics to one page view until a category change or a new visibility resets it.
 */
package com.gi.elmundo.main.fragments.rating.mastersonline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.datatypes.MasterCategory
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.rating.masters.MasterDetailListener
import com.gi.elmundo.main.fragments.rating.mastersonline.adapter.MastersOnlineDetailAdapter
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.getValueOrDefault
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import java.util.Locale

/**
 * Implements MasterDetailListener so the adapter can ask the fragment to reload an ad slot through
 * onReloadHoleAdapter.
 */
class MastersOnlineDetailFragment : BaseFragment(), MasterDetailListener {
    private var errorView: View? = null
    private var lbCategory: TextView? = null
    private var lbPrevious: TextView? = null
    private var lbNext: TextView? = null
    private var lbShowAllMaster: TextView? = null
    private var rvMasters: RecyclerView? = null
    private var adapter: MastersOnlineDetailAdapter? = null
    private var listAD: MutableList<UEAdItem>? = null
    private var mMasterCategories: ArrayList<MasterCategory>? = null
    /**
     * Index into mMasterCategories, changed by the arrows; configData shows the error view when it
     * has no matching category.
     */
    private var mPosCategorySelected = 0
    private var listItemsByCategory: MutableList<MasterItem> = mutableListOf()
    private var mCategorySelected: String = ""
    /**
     * Set once an adapter exists; setUserVisibleHint starts analytics and ads only after that.
     */
    private var loaded = false
    /**
     * Starts true, so a page that never receives setUserVisibleHint still tracks and loads ads on
     * its first display.
     */
    private var mIsVisibleToUser = true
    private var mStickyManager: StickyManager? = null
    private var mBannerView: UEBannerView? = null
    private var mTxtBanner: View? = null

    private val holesList: MutableList<UEAdItem>?
        /** Carga de datos de ADS **/
        get() {
            // A null or empty cache triggers a fetch, so an empty ad list is requested again on
            // every access.
            if (listAD == null || listAD!!.isEmpty()) {
                val adHelper = AdHelper.getInstance()
                listAD = adHelper.getAdsListByModelGeoDFP(
                    context, AD_UNIT_ID, AD_MODEL,
                    (RatingsMastersOnlineFragment.mMenuItem?.urlWeb).getValueOrDefault("https://www.elmundo.es")
                )
                // The sticky manager gets the same ad list, so its fixed positions match the slots
                // given to the adapter.
                if (stickyManager != null) {
                    stickyManager?.setFixedPosition(listAD)
                }
            }
            return listAD
        }

    private val holesPositions: Array<Int?>
        get() {
            val adHelper = AdHelper.getInstance()
            // Entries line up by index with holesList; slot i goes at posHuecos[i].
            val posHuecos: Array<Int?> = adHelper.getAdsPositionsByModel(AD_UNIT_ID, AD_MODEL)
            val holesList: MutableList<UEAdItem>? = holesList

            holesList?.forEachIndexed { index: Int, UEAdItem: UEAdItem ->
                val position = posHuecos[index]
                // A "roba" slot with position -1 is placed after the last item: with 12 items in
                // the category it gets position 12.
                if (position != null && position == -1 && UEAdItem.id == "roba") {
                    posHuecos[index] = listItemsByCategory.size
                }
            }

            return posHuecos
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With no arguments, the fields keep their defaults: no categories, and index 0.
        if (arguments != null && !arguments?.isEmpty!!) {
            mMasterCategories = arguments?.getParcelableArrayList(PARAM_CATEGORIES)
            mPosCategorySelected = arguments?.getInt(PARAM_CATEGORY_POSITION, 0) ?: 0
        }
        // Written to the companion object, so every instance reads the menu item of the last
        // fragment to pass through onCreate.
        mMenuItem = arguments?.getParcelable(ARG_MENU_ITEM)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutToLoad(): Int =
        R.layout.fragment_masters_detail

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(layoutToLoad, null)
        errorView = view.findViewById(R.id.master_detail__view__error)
        lbCategory = view.findViewById(R.id.master_detail__lb__category)
        lbPrevious = view.findViewById(R.id.pager__lb__previous)
        lbNext = view.findViewById(R.id.pager__lb__next)
        lbShowAllMaster = view.findViewById(R.id.pager__lb__back_all)
        lbShowAllMaster?.text = getString(R.string.todas_las_categorias)
        rvMasters = view.findViewById(R.id.master_detail__rv__items)
        mBannerView = view.findViewById(R.id.bannerview)
        mTxtBanner = view.findViewById(R.id.txtbanner)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the activity, which returns the user to the full category list.
        lbShowAllMaster?.setOnClickListener { activity?.finish() }
        lbNext?.setOnClickListener {
            // The arrows are made invisible at either end of the list, so these steps stay within
            // the categories when the list doesn't change.
            mPosCategorySelected++
            configData()
        }
        lbPrevious?.setOnClickListener {
            mPosCategorySelected--
            configData()
        }
        initDataSource()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the cache makes the next holesList access fetch the ads again.
        if (listAD != null) {
            listAD!!.clear()
            listAD = null
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        // Clearing tracked makes each return to this page send a new page view, then resumes the
        // adapter and reloads its ad slots.
        if (isVisibleToUser && loaded) {
            tracked = false
            startAnalytics()
            adapter?.onFragmentVisible()
            loadAds()
        } else if (!isVisibleToUser) {
            adapter?.onFragmentHidden()
        }
    }

    /*
     * Adapter.
     */
    override fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?) {
        reloadHueco(holeView, holeItem)
    }

    private fun initDataSource() {
        configData()
    }

    private fun configData() {
        tracked = false
        // The tracked flag was just cleared, so each category shown sends its own page view.
        val categories = mMasterCategories ?: emptyList()
        val category = categories.getOrNull(mPosCategorySelected)
        // The previous adapter is left in place; only the error view appears on top of it.
        if (category == null) {
            errorView?.visibility = View.VISIBLE
            return
        }

        mCategorySelected = category.category ?: ""
        // The list is taken by reference from the category, not copied.
        listItemsByCategory = category.items
        errorView?.visibility = View.GONE
        lbPrevious?.visibility =
            if (mPosCategorySelected > 0) View.VISIBLE else View.INVISIBLE
        // With one category lastIndex is 0, so index 0 hides the next arrow as well as the
        // previous one.
        lbNext?.visibility =
            if (mPosCategorySelected >= categories.lastIndex) View.INVISIBLE else View.VISIBLE
        showContentView(listItemsByCategory)
    }

    private fun showContentView(masters: MutableList<MasterItem>) {
        lbCategory?.text = mCategorySelected
        // Built after mCategorySelected is set, so the sections match the category now shown.
        val analiticaData = buildMasterAnaliticaData()
        // Without a context no adapter is built and loaded is not set.
        context?.let {
            // holesPositions is read after listItemsByCategory was replaced, so a "roba" slot
            // lands after the new category's last item.
            adapter = MastersOnlineDetailAdapter(
                it,
                masters,
                holesList ?: listOf(),
                holesPositions,
                stickyManager,
                null,
                this,
                mIsVisibleToUser,
                PaywallOrigen.MASTERS,
                analiticaData.analiticaSections.toList(),
                menuItem
            )
            rvMasters?.adapter = adapter
            loaded = true
            if (mIsVisibleToUser) {
                startAnalytics()
                adapter?.onFragmentVisible()
                loadAds()
            }
        }

    }

    /*
     * Utils.
     */
    private val stickyManager: StickyManager?
        get() {
            // Created from the fragment's root view on first access and reused after that.
            if (mStickyManager == null) mStickyManager = StickyManager.newInstance(view)
            return mStickyManager
        }

    private fun loadAds() {
        adapter?.startLoadHuecos()
    }

    fun startAnalytics() {
        if (!tracked) {
            // A static value, set before the page view so the tracker can attach this conversion
            // id.
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_DETAIL_MASTER

            val masterAnaliticaData: MasterAnaliticaData = buildMasterAnaliticaData()
            val ctx = context

            // If the fragment is detached, tracked stays false and the next call tries again.
            if (activity != null && ctx != null) {
                UECoreManager.getInstance().analyticInterface?.trackGfkImpression(
                    masterAnaliticaData.sect
                )
                val adsStatus = StatsTracker.getAdsStatus(ctx)
                // Both format strings get nameMaster, so the title and tags refer to the category
                // shown.
                val title = String.format(
                    getString(R.string.analytics_title_detail_master_online),
                    masterAnaliticaData.nameMaster
                )
                val tags = String.format(
                    getString(R.string.analytics_tags_detail_master_online),
                    masterAnaliticaData.nameMaster,
                    masterAnaliticaData.nameMaster
                )

                // Enviar analítica
                Analitica.sendAnalyticPageView(
                    ctx,
                    masterAnaliticaData.analiticaSections, null, title, tags, "imagenes",
                    "otros", null, null, null, null, null, null,
                    null, false, false, false, false, false,
                    "", adsStatus
                )

                tracked = true
            }
        }
    }

    // Secciones de analítica: <idAnalitica>/ficha-master/<categoria>
    private fun buildMasterAnaliticaData(): MasterAnaliticaData {
        // Spaces become hyphens and letters are lowercased after Utils.cleanText: if cleanText
        // keeps "Big Data" as it is, the result is "big-data".
        val nameMaster: String =
            Utils.cleanText(mCategorySelected).replace(" ", "-").lowercase(Locale.getDefault())
        // A missing idAnalitica leaves an empty prefix, giving "/ficha-master".
        val sect = "${menuItem?.idAnalitica.orEmpty()}/ficha-master"
        return MasterAnaliticaData(
            nameMaster = nameMaster,
            sect = sect,
            analiticaSections = Utils.getAnaliticaTags("$sect/$nameMaster")
        )
    }

    /**
     * Groups the three values so startAnalytics and showContentView read them from a single call.
     */
    private data class MasterAnaliticaData(
        val nameMaster: String,
        val sect: String,
        val analiticaSections: Array<String>
    )

    companion object {
        private const val ARG_MENU_ITEM = "arg_menu_item"
        /**
         * Static, so it is shared by all instances instead of held by each fragment.
         */
        private var mMenuItem: MenuItem? = null
        val menuItem: MenuItem?
            get() = mMenuItem

        const val AD_UNIT_ID = "ficha_masters"
        const val AD_MODEL = "ficha_masters"
        const val TAG: String = "MastersOnlineDetailFragment"
        private const val PARAM_CATEGORIES = "param_categories"
        private const val PARAM_CATEGORY_POSITION = "param_category_position"
        const val ANALYTIC_ID_CONVERSION_DETAIL_MASTER: String = "detalle_master"

        /**
         * Puts the categories, start index and menu item in the arguments bundle, where onCreate
         * reads them back.
         */
        fun newInstance(
            categories: ArrayList<MasterCategory>?, categoryPosition: Int, menuItem: MenuItem?
        ): MastersOnlineDetailFragment {
            val fragment = MastersOnlineDetailFragment()
            val args = Bundle()
            args.putParcelableArrayList(PARAM_CATEGORIES, categories)
            args.putInt(PARAM_CATEGORY_POSITION, categoryPosition)
            args.putParcelable(
                ARG_MENU_ITEM,
                menuItem
            )
            fragment.setArguments(args)
            return fragment
        }
    }
}

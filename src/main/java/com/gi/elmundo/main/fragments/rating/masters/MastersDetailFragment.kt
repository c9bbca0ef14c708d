/*
 * Shows the masters of one category at a time and pages through the categories found in the list
 * passed as arguments, with ad holes and a premium placeholder row mixed into a RecyclerView.
 * onCreate reads the arguments, then onViewCreated wires the previous, next and all-categories
 * labels and checks premium status. initDataSource builds the category list, configData filters
 * the items for the current index, and showContentView builds a fresh adapter. Ads are fetched
 * lazily through holesList and cached in listAD until onDetach clears it. Page views and ad
 * loading run once data is loaded and the fragment is visible, guarded by the inherited tracked
 * flag, which configData and setUserVisibleHint reset.
 */
package com.gi.elmundo.main.fragments.rating.masters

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
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.datatypes.MastersViewType
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.rating.masters.adapter.MastersDetailAdapter
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.getValueOrDefault
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import java.util.Locale

class MastersDetailFragment : BaseFragment(), MasterDetailListener {

    companion object {
        var mMenuItem: MenuItem? = null
        const val ANALYTIC_ID_CONVERSION_DETAIL_MASTER = "detalle_master"
        const val AD_MODEL = "ficha_masters"
        const val AD_UNIT_ID = "ficha_masters"
        /**
         * Non-premium users see at most this many items per category, followed by one PREMIUM
         * placeholder row; a category with 4 named items therefore shows 1 item plus the
         * placeholder.
         */
        const val DETAIL_MAX_ITEMS_NO_PREMIUM = 1

        fun getMenuItem(): MenuItem? = mMenuItem

        /**
         * The bundle keys here must match those read in onCreate; a null category is read back
         * there as an empty string.
         */
        fun newInstance(masters: ArrayList<MasterItem>?, category: String?, menuItem: MenuItem?): MastersDetailFragment {
            val args = Bundle()
            val fragment = MastersDetailFragment()
            args.putParcelableArrayList("param_masters", masters)
            args.putString("param_category", category)
            args.putParcelable("arg_menu_item", menuItem)
            fragment.arguments = args
            return fragment
        }
    }

    // Views
    private var progressView: View? = null
    private var errorView: View? = null
    private var lbCategory: TextView? = null
    private var lbPrevious: TextView? = null
    private var lbNext: TextView? = null
    private var rvMasters: RecyclerView? = null
    private var lbShowAllMaster: TextView? = null
    private var mBannerView: UEBannerView? = null
    private var mTxtBanner: View? = null

    // Logic
    private var mIsPremium: Boolean = false
    private var mPosCategorySelected: Int = 0
    /**
     * Holds the masters of every category; both the category list and each per-category list are
     * derived from it.
     */
    private var mListMasters: ArrayList<MasterItem>? = ArrayList()
    private var mCategorySelected: String = ""
    private var mListCategoriesAvailable: List<String>? = ArrayList()
    /**
     * Rebuilt on every configData call; holesPositions reads its size to place unpinned ad holes.
     */
    private var listItemsByCategory: ArrayList<MasterItem>? = ArrayList()
    private var mStickyManager: StickyManager? = null
    private var adapter: MastersDetailAdapter? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null
    private var mPurchaseListener: PurchaseListener? = null
    /**
     * Cache behind holesList; onDetach clears it so the next access fetches the ads again.
     */
    private var listAD: MutableList<UEAdItem>? = null
    private var menuItem: MenuItem? = null
    /**
     * Starts true so showContentView sends analytics and loads ads even if setUserVisibleHint is
     * never called.
     */
    private var mIsVisibleToUser: Boolean = true
    /**
     * Becomes true once the first adapter exists; setUserVisibleHint does no work before that.
     */
    private var loaded: Boolean = false

    private val holesList: MutableList<UEAdItem>?
        get() {
            // Fetches again when the cache is null or empty, so an empty result is requested again
            // on every access; the sticky manager gets each freshly fetched list.
            if (listAD.isNullOrEmpty()) {
                listAD = AdHelper.getInstance().getAdsListByModelGeoDFP(
                    context, AD_UNIT_ID, AD_MODEL, menuItem?.urlWeb.getValueOrDefault("https://www.portal.example")
                )
                stickyManager?.setFixedPosition(listAD)
            }
            return listAD
        }

    private val holesPositions: Array<Int?>
        get() {
            val holePositions = AdHelper.getInstance().getAdsPositionsByModel(AD_UNIT_ID, AD_MODEL)
            val listHueco = holesList

            // Los huecos "roba" sin posición fija se colocan tras el último item
            listHueco?.forEachIndexed { index, item ->
                if (holePositions[index] != null && holePositions[index] == -1 && item.id == "roba") {
                    // Example: a non-premium category with 1 item plus the placeholder row has
                    // size 2, so a "roba" hole at -1 moves to position 2, after both rows.
                    holePositions[index] = listItemsByCategory?.size ?: -1
                }
            }
            return holePositions
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without arguments, mListMasters stays an empty list and the category stays empty, so
        // nothing is shown.
        if (arguments != null && !arguments!!.isEmpty) {
            mListMasters = arguments?.getParcelableArrayList("param_masters")
            mCategorySelected = arguments?.getString("param_category") ?: ""
        }
        // Each instance keeps its own menu item; mMenuItem in the companion still holds the one of
        // the fragment created last. Both are set before super.onCreate runs.
        menuItem = arguments?.getParcelable("arg_menu_item")
        mMenuItem = menuItem
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(layoutToLoad, null)
        progressView = root.findViewById(R.id.master_detail__view__progress)
        errorView = root.findViewById(R.id.master_detail__view__error)
        lbCategory = root.findViewById(R.id.master_detail__lb__category)
        lbPrevious = root.findViewById(R.id.pager__lb__previous)
        lbNext = root.findViewById(R.id.pager__lb__next)
        lbShowAllMaster = root.findViewById(R.id.pager__lb__back_all)
        lbShowAllMaster?.text = getString(R.string.todas_las_categorias)
        rvMasters = root.findViewById(R.id.master_detail__rv__items)
        mBannerView = root.findViewById(R.id.bannerview)
        mTxtBanner = root.findViewById(R.id.txtbanner)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lbShowAllMaster?.setOnClickListener { activity?.finish() }
        lbNext?.setOnClickListener {
            // No bounds check is needed here because configData hides this label on the last
            // category and the previous label on the first.
            mPosCategorySelected++
            configData()
        }
        lbPrevious?.setOnClickListener {
            mPosCategorySelected--
            configData()
        }
        // Stored so that onResume can detect a change in premium status, for example after a
        // purchase.
        mIsPremium = Utils.checkIsPremiumUser(context) || RatingsMastersFragment.MIsPremiumForzed
        initDataSource()
    }

    override fun onResume() {
        super.onResume()
        val isPremiumActual = Utils.checkIsPremiumUser(context) || RatingsMastersFragment.MIsPremiumForzed
        // Rebuilds only when premium status changed; initDataSource looks up mCategorySelected
        // again, so the user stays on the same category.
        if (isPremiumActual != mIsPremium) {
            mIsPremium = isPremiumActual
            if (!mListMasters.isNullOrEmpty()) {
                initDataSource()
            }
        }
    }

    override fun onAttach(context: Context) {
        if (context is PurchaseListener) mPurchaseListener = context
        if (context is RegisterNewsInterface) mRegisterNewsInterface = context
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        if (listAD != null) {
            listAD?.clear()
            listAD = null
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        // Entering view resets tracked so each return to visibility sends a new page view; before
        // data is loaded, nothing is done.
        if (isVisibleToUser && loaded) {
            tracked = false
            startAnalytics()
            adapter?.onFragmentVisible()
            loadAds()
        } else if (!isVisibleToUser) {
            adapter?.onFragmentHidden()
        }
    }

    override fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?) {
        reloadHueco(holeView, holeItem)
    }

    private fun initDataSource() {
        // Categorías únicas en orden de aparición
        mListCategoriesAvailable = mListMasters?.map { it.category }?.toSet()?.toList()?.filterNotNull()

        // indexOf returns -1 for a category not in the list; coercion then falls back to the first
        // category.
        mPosCategorySelected = (mListCategoriesAvailable?.indexOf(mCategorySelected) ?: 0).coerceAtLeast(0)
        configData()
    }

    private fun configData() {
        tracked = false
        // An index outside the list gives an empty category, which matches only items whose
        // category is the empty string.
        mCategorySelected = mListCategoriesAvailable?.getOrNull(mPosCategorySelected) ?: ""

        lbPrevious?.visibility = if (mPosCategorySelected == 0) View.INVISIBLE else View.VISIBLE
        // Example: with 3 categories, at index 2 the check 2 < 2 fails, so the next label is
        // hidden; with a null list it stays visible.
        lbNext?.visibility = if (mListCategoriesAvailable == null || mPosCategorySelected < (mListCategoriesAvailable?.size ?: 0) - 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // Items de la categoría seleccionada que tienen nombre
        listItemsByCategory = ArrayList(
            mListMasters?.filter {
                val name = it.name
                it.category == mCategorySelected && !name.isNullOrEmpty()
            } ?: emptyList()
        )

        if (!mIsPremium) {
            if ((listItemsByCategory?.size ?: 0) > DETAIL_MAX_ITEMS_NO_PREMIUM) {
                // The subList is copied into a new ArrayList so that adding the placeholder below
                // does not write through to the previous list.
                listItemsByCategory = ArrayList(listItemsByCategory!!.subList(0, DETAIL_MAX_ITEMS_NO_PREMIUM))
            }
            listItemsByCategory?.add(MasterItem(viewType = MastersViewType.PREMIUM))
        }
        showContentView()
    }

    private fun showContentView() {
        lbCategory?.text = mCategorySelected
        // A new adapter is built for every category change; holesList and holesPositions are
        // evaluated here, after listItemsByCategory has been filled.
        adapter = MastersDetailAdapter(
            requireContext(),
            listItemsByCategory,
            holesList ?: emptyList(),
            holesPositions,
            stickyManager,
            mPurchaseListener,
            this,
            mIsVisibleToUser,
            PaywallOrigen.MASTERS,
            buildMasterAnaliticaData().analiticaSections.toList(),
            menuItem
        )

        rvMasters?.adapter = adapter
        loaded = true

        // When hidden, this work waits for setUserVisibleHint to report the fragment as visible.
        if (mIsVisibleToUser) {
            startAnalytics()
            adapter?.onFragmentVisible()
            loadAds()
        }
    }

    private val stickyManager: StickyManager?
        get() {
            // Created once from the fragment's current view and reused by holesList and every
            // adapter.
            if (mStickyManager == null) {
                mStickyManager = StickyManager.newInstance(view)
            }
            return mStickyManager
        }

    private fun loadAds() {
        adapter?.startLoadHuecos()
    }

    fun startAnalytics() {
        // tracked stays true until configData or setUserVisibleHint resets it, so repeated calls
        // send a single page view.
        if (!tracked) {
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_DETAIL_MASTER
            val data = buildMasterAnaliticaData()

            // If the fragment is not attached, tracked stays false and a later call tries again.
            if (activity != null && context != null && context != null) {
                UECoreManager.getInstance().analyticInterface?.trackGfkImpression(data.sect)

                Analitica.sendAnalyticPageView(
                    context,
                    data.analiticaSections,
                    null,
                    String.format(getString(R.string.analytics_title_detail_master), data.nameMaster),
                    String.format(getString(R.string.analytics_tags_detail_master), data.nameMaster, data.nameMaster),
                    "imagenes",
                    "otros",
                    null, null, null, null, null, null, null,
                    false,
                    true,
                    !mIsPremium,
                    false,
                    false,
                    "",
                    StatsTracker.getAdsStatus(context)
                )
                tracked = true
            }
        }
    }

    private data class MasterAnaliticaData(
        val nameMaster: String,
        val sect: String,
        val analiticaSections: Array<String>
    )

    /**
     * The section path joins the menu item's analytics id, or an empty string, with the fixed
     * detail segment and the mapped category name; the same sections are passed to the adapter and
     * the page view.
     */
    private fun buildMasterAnaliticaData(): MasterAnaliticaData {
        val name = mapCategory()
        val sect = "${menuItem?.idAnalitica ?: ""}/ficha-master"
        val sections = Utils.getAnaliticaTags("${sect}/${name}")
        return MasterAnaliticaData(name, sect, sections)
    }

    private fun mapCategory(): String {
        // Spaces become hyphens and the result is lowercased after Utils.cleanText, giving a
        // slug-like name used in the analytics path, title and tags.
        return Utils.cleanText(mCategorySelected).replace(" ", "-").lowercase(Locale.getDefault())
    }

    override fun getLayoutToLoad(): Int {
        return R.layout.fragment_masters_detail
    }
}

/*
 * Shows a ranking of rich profiles loaded as JSON from the menu item's URL, filtered by name
 * search and by sector, CCAA, sex and year, with ad holes mixed into the list. A load goes
 * launchGetData, then tryToOpenDefaultRich, createFilters and showData. showData rebuilds the
 * filtered list and calls populate, which builds a fresh RatingRichAdapter. Users who are not
 * premium see a short list ending in a paywall row, and the filter and search buttons stay
 * disabled for them. Choosing a profile copies the filtered list and menu item into the companion
 * object before the profile activity starts, so that screen can read them.
 */
package com.gi.elmundo.main.fragments.rating.rich

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.gi.elmundo.main.activities.RichCardProfileActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.RichFilterOption
import com.gi.elmundo.main.datatypes.RichFilterResult
import com.gi.elmundo.main.datatypes.ricos.RichProfile
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.dialog.FilterRichDFragment
import com.gi.elmundo.main.fragments.dialog.SearchRichDFragment
import com.gi.elmundo.main.fragments.rating.rich.adapter.RatingRichAdapter
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.DidomiUtils
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.removeAccents
import com.gi.elmundo.main.utils.replaceLast
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.uemenu.datatypes.SectionLink
import com.ue.projects.framework.uemenu.datatypes.StoriesWidget
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Acts as both the row selection listener and the CMS list listener for its adapter; only
 * onItemSelected does anything.
 */
class RankingRichFragment : BaseFragment(), RichSelectedListener,
    UECMSListInteractionListener {

    private var rwRichProfile: RecyclerView? = null
    private var lbNotFound: TextView? = null
    private var lbHeaderFilterRich: TextView? = null
    private var lbHeaderFilterRichName: TextView? = null
    private var lbFilterTitle: TextView? = null
    private var lbPremium: TextView? = null
    private var lbPremiumSearch: TextView? = null
    private var btnFilterRich: Button? = null
    private var btnSearchRich: Button? = null
    private var viewError: View? = null
    private var viewProgress: View? = null
    private var container: RelativeLayout? = null

    /**
     * Full server list, swapped only when a response parses to a non-empty list; every filter pass
     * starts again from this list.
     */
    private var mListRich: List<RichProfile> = mutableListOf()
    /**
     * Working list for the adapter: showData refills it from mListRich, and populate may cut it
     * and add a sentinel row.
     */
    private var mListRichFiltered: MutableList<RichProfile>? = arrayListOf()
    private var mMenuItem: MenuItem? = null
    private var mAdapter: RatingRichAdapter? = null
    private var mStickyManager: IStickyManager? = null
    /**
     * Premium state at the last check; onResume compares a fresh check against it to decide
     * whether to reload.
     */
    private var mIsPremium = false
    /**
     * Starts true, so a fragment that never gets setUserVisibleHint still starts analytics and ads
     * in populate.
     */
    private var mIsVisibleToUser = true
    private var mSearchText: String = ""
    private var filerResult: RichFilterResult = RichFilterResult()
    private var richFiler: RichFilterOption = RichFilterOption()
    /**
     * Gate for populate: it comes from the auto-load argument, or becomes true once
     * fragmentIsVisibleToUser runs.
     */
    private var mIsActive = false
    /**
     * Set by the first populate; setUserVisibleHint and fragmentIsVisibleToUser use it to choose
     * between just restarting analytics and ads or building the list.
     */
    private var loaded = false
    private var mFilterType = TypeFilter.ANY
    /**
     * Search text from newInstance, held until a load finds a profile whose name contains it.
     */
    private var mDefSearch: String? = null
    private var listAD: MutableList<UEAdItem>? = null
    private var filterDialog: FilterRichDFragment? = null
    private var searchDialog: SearchRichDFragment? = null
    private var mPurchaseListener: PurchaseListener? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null


    /**
     * Fetches the ad list once and caches it in listAD until onDetach clears it. Each read also
     * passes the list to the sticky manager so it can set its fixed positions.
     */
    private val holeList: MutableList<UEAdItem>?
        get() {
            if (listAD == null) {
                listAD = AdHelper.getInstance()
                    .getAdsListByModelGeoDFP(context, mMenuItem?.id, mMenuItem?.adModel, mMenuItem?.urlWeb)
            }
            if (stickyManager != null) {
                stickyManager?.setFixedPosition(listAD)
            }
            return listAD
        }

    /**
     * Not cached: each read asks AdHelper again for the positions of the menu item's ad model.
     */
    private val holePositions: Array<Int>
        get() = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem?.id, mMenuItem?.adModel)

    /**
     * Built lazily from the current view. onCreateView sets the field back to null, so a recreated
     * view gets a new manager.
     */
    private val stickyManager: IStickyManager?
        get() {
            if (mStickyManager == null) {
                mStickyManager = StickyManager.newInstance(view) as IStickyManager
            }
            return mStickyManager
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mMenuItem = requireArguments().getParcelable("arg_menu_item")
            Companion.mMenuItem = mMenuItem
            // An earlier fragmentIsVisibleToUser may already have set the flag, and this keeps the
            // argument from turning it back to false.
            if (!mIsActive) {
                mIsActive = requireArguments().getBoolean("arg_auto_load")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_richest, viewGroup, false)

        viewError = inflate.findViewById(R.id.richest_list__container__error)
        viewProgress = inflate.findViewById(R.id.richest_list__container__progress)
        container = inflate.findViewById(R.id.richest_list__container)
        rwRichProfile = inflate.findViewById(R.id.richest_list__rw__content)
        lbNotFound = inflate.findViewById(R.id.richest_list__lb__empty_data)
        lbHeaderFilterRich = inflate.findViewById(R.id.header_filtered_ratting)
        lbHeaderFilterRichName = inflate.findViewById(R.id.header_filtered_name)
        lbFilterTitle = inflate.findViewById(R.id.richest_list__lb__filters)
        lbPremium = inflate.findViewById(R.id.richest_list__lb__filter_premium)
        lbPremiumSearch = inflate.findViewById(R.id.richest_list__lb__search_prem)
        btnFilterRich = inflate.findViewById(R.id.richest_list__btn_filter)
        btnSearchRich = inflate.findViewById(R.id.richest_list__btn__search)

        // Taps do nothing until data has loaded, because the dialogs are only built in
        // createFilters after a successful response.
        btnFilterRich?.setOnClickListener {
            if (mListRich.size > 0) filterDialog?.show(parentFragmentManager, TAG) }
        btnSearchRich?.setOnClickListener {
            if (mListRich.size > 0) searchDialog?.show(parentFragmentManager, TAG_SEARCH) }
        // Any sticky manager from an earlier view is dropped so that the next stickyManager read
        // binds to this view.
        mStickyManager = null
        return inflate
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsPremium = Utils.checkIsPremiumUser(context)
        // When the view is recreated and a list is already held, it is filtered and shown again
        // with no network call.
        if (mListRich.isEmpty()) {
            launchGetData()
        } else {
            showData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mAdapter != null) {
            mAdapter?.resumeHuecos()
        }
        //check if is premium
        val isVerify = Utils.checkIsPremiumUser(context)
        // If premium status changed while paused (for example after a purchase), the list is
        // fetched again so the paywall cut can be applied or removed.
        if (isVerify != mIsPremium) {
            mIsPremium = isVerify
            launchGetData()
        }
        setFilterState(mIsPremium)
    }

    override fun onPause() {
        if (mAdapter != null) {
            // Ad holes are paused before the base class pause; analytics tracking stops after it.
            mAdapter?.pauseHuecos()
        }
        super.onPause()
        UEAnalitica.stopTracking()
    }

    override fun onAttach(context: Context) {
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }
        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // The ad list is cleared and dropped, so the holeList read after the next attach fetches
        // it again.
        if (listAD != null) {
            listAD?.clear()
            listAD = null
        }
    }

    override fun refreshDataChildren() {
        // Without a context the base refresh is skipped.
        if (context == null) {
            return
        }
        super.refreshDataChildren()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            // Before the first populate there is no adapter yet, so analytics and ads wait for
            // populate to start them.
            if (loaded) {
                analyticStart()
                loadAds()
            }
        }
    }

    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        mIsActive = true
        // isAdded keeps populate from running for a fragment that is not attached to its activity.
        if (!loaded && isAdded) {
            populate()
        }
    }

    private fun launchGetData() {
        if (context == null) {
            return
        }
        showProgressView()
        // If no service is available the call is never made, and the progress view stays on
        // screen.
        ApiUtils.getRichService()?.let {
            val call = it.getRich(mMenuItem?.urlJSON ?: "")
            call?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val bodyResponse = response.body()
                    // A null body shows the error view; the let below then does nothing.
                    if (bodyResponse == null) showErrorView()
                    bodyResponse?.let {
                        val listSocial =
                                RichProfile.deserializeListRich(bodyResponse.string())
                        // An empty parse result shows the error view and leaves any earlier
                        // mListRich in place.
                        if (listSocial.isNotEmpty()) {
                            mListRich = listSocial
                            // The default profile is looked for first. The filter dialogs must
                            // exist before showData, because they get their option lists from the
                            // list just loaded.
                            tryToOpenDefaultRich()
                            createFilters()
                            showData()
                        } else {
                            showErrorView()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    showErrorView()
                }
            })
        }
    }

    /**
     * Premium users get enabled buttons with the normal background and no premium labels; other
     * users get disabled buttons with the disabled drawable and visible labels.
     */
    private fun setFilterState(isPremium: Boolean) {
        context?.let { ctx ->
            lbPremium?.visibility = if (isPremium) View.GONE else View.VISIBLE
            lbPremiumSearch?.visibility = if (isPremium) View.GONE else View.VISIBLE
            btnFilterRich?.background = ContextCompat.getDrawable(ctx,
                if (isPremium) R.drawable.company_filter else R.drawable.company_filter_disable)
            btnSearchRich?.background = ContextCompat.getDrawable(ctx,
                if (isPremium) R.drawable.company_filter else R.drawable.company_filter_disable)
            btnFilterRich?.isEnabled = isPremium
            btnSearchRich?.isEnabled = isPremium
        }
    }

    private fun populate() {
        if (context == null || !mIsActive) {
            return
        }

        // With MAX_ITEMS_NO_PREMIUM at 6, a filtered list of 200 is cut to subList(0, 5), the
        // first 5 profiles, and the paywall row makes the sixth. A list of 4 keeps all 4 and gains
        // the paywall row.
        if (!mIsPremium) {
            mListRichFiltered = mListRichFiltered?.let {
                if (it.size > MAX_ITEMS_NO_PREMIUM) it.subList(0, MAX_ITEMS_NO_PREMIUM - 1) else it
            }
            mListRichFiltered?.add(RichProfile(id = "PAYWALL_PREMIUM"))
        }else if(mListRichFiltered?.isNotEmpty() == true) {
            mListRichFiltered?.add(RichProfile(id = "FOOTER"))
        }

        // A new adapter is built on every populate, with the filter type, ad list and ad positions
        // read at this moment.
        mAdapter = RatingRichAdapter(requireContext(), stickyManager, mListRichFiltered ?: listOf(), null,
                mFilterType, holeList ?: listOf(), holePositions, this@RankingRichFragment, this@RankingRichFragment,
                mPurchaseListener, mRegisterNewsInterface)
        // Setting the adapter to null first clears the recycler's old holders before the new
        // adapter is attached.
        rwRichProfile?.adapter = null
        rwRichProfile?.adapter = mAdapter
        loaded = true
        if (mIsVisibleToUser) {
            analyticStart()
            loadAds()
        }
        updateHeaderAndTitleRanking()
        showContentView()
    }

    private fun tryToOpenDefaultRich() {
        mDefSearch?.let { tryToOpenDefaultRich(it) }
    }

    /**
     * Only the search text gets dashes turned into spaces, and only the profile name is
     * lowercased, so "foo-bar" matches a name that contains "foo bar". The loop goes on after a
     * match, so onItemSelected runs for every profile that matches. If nothing matches, mDefSearch
     * keeps its value and the next load tries again.
     */
    fun tryToOpenDefaultRich(search: String?) {
        search?.let {
            val cleanSearch = Utils.cleanText(it).replace("-", " ")

            mListRich.forEach { profile ->
                profile.name?.let { name ->
                    val bussinessName = Utils.cleanText(name).lowercase(Locale.ROOT)
                    if (bussinessName.contains(cleanSearch)) {
                        onItemSelected(profile)
                        mDefSearch = null
                    }
                }
            }
        }
    }

    private fun loadAds() {
        mAdapter?.startLoadHuecos()
    }

    /**
     * Marks the page as tracked, records a GfK impression for the menu item's action type and
     * sends a page view. The page view uses fixed descriptive strings, the menu item's web URL
     * with a default when that URL is empty, and an ad flag set from the user's consent.
     */
    private fun analyticStart() {
        if (activity == null) {
            return
        }
        tracked = true
        UECoreManager.getInstance().analyticInterface?.trackGfkImpression(mMenuItem?.actionType)
        val tags = Utils.getAnaliticaTags(mMenuItem)
        val webUrl =  if(mMenuItem?.urlWeb.isNullOrEmpty()) "https://www.news-site.example" else mMenuItem?.urlWeb
        val banderaPublicidad = HashMap<String,String>()
        // The value of the be_page_publi entry depends on whether advertising consent is disabled.
        val consentPublicidad = DidomiUtils.Companion.haveConsentDisabled(requireContext())
        banderaPublicidad.put("be_page_publi",
            if(consentPublicidad) "sin publi - consent denied" else "con publi - consent accept")

        // Without analytics tags for the menu item, or without a context, only the impression is
        // recorded.
        if (tags != null && context != null) {
            Analitica.sendAnalyticPageView(context,
                tags,
                null,
                Utils.cleanText("Los 200 más ricos de España en 2020"),
                "politica|economia|ricos",
                "imagenes",
                "directorio",
                null, "origen",
                null,
                null,
                Utils.cleanText("Ana Ruiz | Luis Soto | Marta Vidal"),
                null,
                null,
                false,
                true, true, false, false,webUrl,banderaPublicidad
            )
        }

    }

    /**
     * The content, error and progress helpers pass the same three views in different orders: the
     * first argument is the view being switched to.
     */
    private fun showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, container, viewProgress, viewError)
    }

    private fun showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewError, container, viewProgress)
    }

    private fun showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewProgress, container, viewError)
    }

    /**
     * Rebuilds each filter option list from scratch so that it holds only distinct, non-empty
     * values from the current mListRich. Both dialogs are created again, and the search dialog
     * starts with the current mSearchText.
     */
    private fun createFilters() {
        if (context == null)
            return
        richFiler.listSector?.clear()
        richFiler.listCCAA?.clear()
        richFiler.listYears?.clear()
        richFiler.listSex?.clear()

        mListRich.forEach { rich ->

            rich.sectors?.forEach { sector ->
                if (sector.isNotEmpty()) {
                    if (richFiler.listSector?.contains(sector) == false)
                        richFiler.listSector?.add(sector)
                }
            }

            if (!rich.ccaa.isNullOrEmpty()) {
                if (richFiler.listCCAA?.contains(rich.ccaa) == false)
                    richFiler.listCCAA?.add(rich.ccaa ?: "")
            }

            if (!rich.yearEntryList.isNullOrEmpty()) {
                if (richFiler.listYears?.contains(rich.yearEntryList) == false)
                    richFiler.listYears?.add(rich.yearEntryList ?: "")
            }
        }

        // Unlike the other filter options, the sex options come from a resource array and not from
        // the data.
        richFiler.listSex?.addAll(resources.getStringArray(R.array.sex_types).toMutableList())

        filterDialog = FilterRichDFragment(richFiler, object : FilterRichDFragment.FilterListener {
            override fun onFilterApply(result: RichFilterResult) {
                filerResult = result
                showData()
            }
        })

        searchDialog = SearchRichDFragment(mSearchText, object : SearchRichDFragment.SearchListener {
            override fun onTextChange(result: String) {
                mSearchText = result
                showData()
            }
        })
    }

    /**
     * Applies every active criterion in turn, so they combine with AND. With text "ab" and CCAA
     * "X", a profile stays only if its name contains "ab" and its ccaa equals "X". Rows to remove
     * are gathered first and removed afterwards, so the list is not changed while it is being
     * iterated.
     */
    private fun showData() {
        mListRichFiltered?.clear()
        mListRichFiltered?.addAll(mListRich)

        if (mListRich.isNotEmpty()) {

            //filter for text name
            if (mSearchText.isNotEmpty() && mListRichFiltered != null) {
                val list = ArrayList<RichProfile>()
                mListRichFiltered?.forEach {
                    // The name and the search text are both lowercased with the root locale and
                    // have accents removed, so a search without accents matches an accented name.
                    if (!it.name?.lowercase(Locale.ROOT).removeAccents()
                            .contains(mSearchText.lowercase(Locale.ROOT).removeAccents())) {
                        list.add(it)
                    }
                }
                mListRichFiltered?.removeAll(list)
            }
            // filter for listCCAA
            if (filerResult.CCAA?.isNotEmpty() == true && mListRichFiltered != null) {
                val list = ArrayList<RichProfile>()
                mListRichFiltered?.forEach {
                    if (it.ccaa != filerResult.CCAA) {
                        list.add(it)
                    }
                }
                mListRichFiltered?.removeAll(list)
            }
            //filter for listSector
            if (!filerResult.sector.isNullOrEmpty()
                && mListRichFiltered != null) {

                val list = ArrayList<RichProfile>()

                mListRichFiltered?.forEach {
                    // A profile whose sectors list is null makes contains return null, which is
                    // not false, so that profile stays.
                    if (it.sectors?.contains(filerResult.sector ?: "") == false) {
                        list.add(it)
                    }
                }
                mListRichFiltered?.removeAll(list)
            }

            //filter for listSex
            if (filerResult.sex?.isNotEmpty() == true
                && mListRichFiltered != null) {
                val list = ArrayList<RichProfile>()
                mListRichFiltered?.forEach {
                    // Only the first character of the chosen sex option is compared with hfm. A
                    // chosen value "Xyz" keeps only profiles whose hfm is "X".
                    if (it.hfm != filerResult.sex?.first().toString()) {
                        list.add(it)
                    }
                }
                mListRichFiltered?.removeAll(list.toSet())
            }

            //filter for listYears
            if (filerResult.year?.isNotEmpty() == true
                && mListRichFiltered != null) {
                val list = ArrayList<RichProfile>()
                mListRichFiltered?.forEach {
                    if (it.yearEntryList != filerResult.year ?: "") {
                        list.add(it)
                    }
                }
                mListRichFiltered?.removeAll(list.toSet())
            }

            // The filter type is set before populate because the adapter is built with it.
            mFilterType = filterTypeApply
            populate()
            Log.d(TAG, "showData --: ${mListRichFiltered?.size}" )
            lbNotFound?.apply {
                 // The not-found label counts as empty a list that has no rows or holds only the
                 // paywall row that populate added for users who are not premium.
                 visibility = if ((mListRichFiltered?.size == 0)
                      || (mListRichFiltered?.size == 1 &&
                      "PAYWALL_PREMIUM" == (mListRichFiltered?.get(0)?.id?: "")))
                     View.VISIBLE else View.GONE
            }
        }
    }

    private fun updateHeaderAndTitleRanking(){
        lbHeaderFilterRich?.visibility = if(mFilterType != TypeFilter.ANY &&
            mListRich.isNotEmpty()) View.VISIBLE else View.INVISIBLE

        // The rank name header gets 48dp of left padding when the filter header column is shown
        // and 33dp otherwise.
        val paddingRank = if (mFilterType != TypeFilter.ANY &&
            mListRich.isNotEmpty()) 48 else 33
        lbHeaderFilterRichName?.setPadding(Utils.dpToPx(context, paddingRank), 0, 0, 0)


        val _filters = getFilterText()
        lbFilterTitle?.visibility = if (_filters.isEmpty()) View.GONE else View.VISIBLE
        // The applied-filters line is hidden when no filter is active, but its text is set either
        // way.
        lbFilterTitle?.text = getString(R.string.filters_applied, _filters)

    }

    /**
     * Adds one formatted fragment and a space for each active criterion, in the order year, sex,
     * sector, CCAA, name. It then turns the last comma from the resource strings into a period.
     * With two or more criteria, the comma that is last after that step becomes a space plus the
     * conjunction string.
     */
    private fun getFilterText(): String {
        var _filters = ""

        var filters = 0

        if (filerResult.year?.isNotEmpty() == true) {
            _filters += "${getString(
                R.string.filter_in_year,
                filerResult.year,
            )} "
            filters++
        }
        if (filerResult.sex?.isNotEmpty() == true) {
            _filters += "${getString(
                R.string.filter_in_sex,
                filerResult.sex,
            )} "
            filters++
        }
        if (filerResult.sector?.isNotEmpty() == true) {
            _filters += "${getString(
                R.string.filter_in_sector,
                filerResult.sector,
            )} "
            filters++
        }

        if (filerResult.CCAA?.isNotEmpty() == true) {
            _filters += "${getString(
            R.string.filter_in_ccaa,
            filerResult.CCAA,
            )} "
            filters++
        }

        if (mSearchText.isNotEmpty()) {
            _filters += "${getString(
                R.string.filter_in_name,
                mSearchText,
            )} "
            filters++
        }

        _filters = _filters.replaceLast(",", ".")

        if (filters > 1) {
            _filters = _filters.replaceLast(",", " ${getString(R.string.concat_and)}")
        }
        return _filters
    }

    /**
     * A later check can override an earlier one. CCAA and sex together give SEX, because the sex
     * check sets its type without looking at what came before. The sector, year and name checks
     * give VARIOUS when an earlier type is already set: CCAA with sector gives VARIOUS, and sector
     * alone gives SECTOR.
     */
    private val filterTypeApply: TypeFilter
        get() {
            var filter = TypeFilter.ANY
            if (filerResult.CCAA?.isNotEmpty() == true) filter = TypeFilter.CCAA
            if (filerResult.sex?.isNotEmpty() == true) filter = TypeFilter.SEX
            if (filerResult.sector?.isNotEmpty() == true) filter =
                if (filter != TypeFilter.ANY) TypeFilter.VARIOUS else TypeFilter.SECTOR
            if (filerResult.year?.isNotEmpty() == true) filter =
                if (filter != TypeFilter.ANY) TypeFilter.VARIOUS else TypeFilter.YEARS_ENTRY
            if (mSearchText.isNotEmpty()) filter =
                if (filter != TypeFilter.ANY) TypeFilter.VARIOUS else TypeFilter.NAME
            return filter
        }

    /**
     * These callbacks are empty, and onCreateViewStoriesWidget returns null, so clicks in CMS
     * widgets are ignored.
     */
    override fun onNewsClick(position: Int, item: CMSItem?, itemView: View?) {}

    fun onAlbumClick(position: Int, itemView: View) {}

    fun onOpinionClick(position: Int, itemView: View) {}

    override fun onFlexWidgetItemClick(url: String, tag: String) {}

    override fun onBlogWidgetItemClick(blogItem: BlogItem) {}

    override fun onPremiumWidgetItemClick(view: View) {}

    override fun onSectionLinkClick(item: SectionLink) {}

    override fun onCreateViewStoriesWidget(storiesWidget: StoriesWidget): View? {
        return null
    }

    /**
     * The companion fields are written before the activity starts so the profile screen can read
     * this fragment's filtered list and menu item. The activity itself gets the full list and
     * whether any filter or search is active.
     */
    override fun onItemSelected(richSelected: RichProfile) {
        activity?.let {
            Companion.mListRichFiltered = mListRichFiltered
            Companion.mMenuItem = mMenuItem
            RichCardProfileActivitySpecial.newInstance(it, richSelected, mListRich, isFilterApply)
        }
    }

    /**
     * True when the filter dialog result holds any value or the search text is non-empty.
     */
    private val isFilterApply: Boolean
        get() = !filerResult.isEmpty() || mSearchText.isNotEmpty()

    /**
     * Built by filterTypeApply and passed to the adapter and to the header layout; VARIOUS means
     * more than one criterion.
     */
    enum class TypeFilter {
        YEARS_ENTRY, SEX, CCAA, SECTOR, NAME, ANY, VARIOUS
    }

    companion object {
        const val MAX_ITEM_INIT = 100
        private var MAX_ITEM_WITH_REPORT = 100
        private const val MAX_ITEMS_NO_PREMIUM = 6
        private val TAG = "FRatingRich"
        private val TAG_SEARCH = "RatingRichSearch"

        /**
         * Lives in the companion object for outside readers and holds the list of the ranking that
         * last opened a profile; each fragment instance keeps and filters its own list, which
         * shadows this one inside the class.
         */
        var mListRichFiltered: MutableList<RichProfile>? = arrayListOf()

        /**
         * Menu item of the ranking last created; the profile screens read it from here as well.
         */
        var mMenuItem: MenuItem? = null

        @JvmStatic
        fun newInstance(menuItem: MenuItem?, search: String?, autoload: Boolean): RankingRichFragment {
            return RankingRichFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_menu_item", menuItem)
                    putBoolean("arg_auto_load", autoload)
                    mDefSearch = search
                }
            }
        }
    }
}

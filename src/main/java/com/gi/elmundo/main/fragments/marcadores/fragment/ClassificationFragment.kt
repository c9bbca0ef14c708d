/*
 * Base fragment for a menu screen that shows a competition classification in a RecyclerView, with
 * pull-to-refresh, ad holes and analytics. onCreate reads the menu item and auto-load flag from
 * the arguments, and onCreateView inflates the subclass layout and wires the refresh container and
 * list. Subclasses fetch data through launchGetCompetitionData, which picks the JSON API or the
 * older loader, then set loaded. Once loaded and visible, the fragment records a page view and
 * either starts the ad holes the first time or reloads them on later visits. The hole list is
 * fetched lazily and cached in mListHoles until reloadAds clears it, and isHolesPending makes the
 * adapter start its holes only once.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.MenuItemFragment
import com.gi.elmundo.main.fragments.marcadores.adapter.ClassificationAdapter
import com.gi.elmundo.main.utils.DidomiUtils
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.interfaces.UEScrollToTopListener
import com.ue.projects.framework.uemenu.datatypes.MenuItem

abstract class ClassificationFragment : MenuItemFragment(), UEScrollToTopListener,
    SwipeRefreshLayout.OnRefreshListener {

    @JvmField
    protected var loaded = false
    protected var isFromAPI = false

    @JvmField
    protected var mMenuItem: MenuItem? = null

    // Handles elements
    private var isHolesPending = true
    protected var mIsActive = false // input por parametros
    private var mListHoles: List<UEAdItem>? = null
    private var mStickyManager: IStickyManager? = null

    /**
     * Built on first access from the fragment's current view, then reused for the fragment's
     * lifetime.
     */
    protected val stickyManager: IStickyManager?
        get() {
            if (mStickyManager == null) {
                mStickyManager = StickyManager.newInstance(this.view)
            }
            return mStickyManager
        }

    /**
     * Fetched from AdHelper by menu item id, ad model and web URL only while the cache is empty,
     * and handed to the sticky manager at that moment. reloadAds nulls the cache so the next
     * access fetches again.
     */
    protected val holesList: List<UEAdItem>?
        get() {
            if (mListHoles == null) {
                mListHoles = AdHelper.getInstance()
                    .getAdsListByModelGeoDFP(context, mMenuItem?.id, mMenuItem?.adModel, mMenuItem?.urlWeb)
                stickyManager?.setFixedPosition(mListHoles)
            }
            return mListHoles
        }

    /**
     * Positions are requested from AdHelper on every call. Only the first -1 entry whose matching
     * offered hole has id "banner" is moved to 0, because the loop returns right after that
     * change. Example: positions [3,-1,-1] with holes[1].id "banner" gives [3,0,-1].
     */
    val holePositions: Array<Int>
        get() {
            val huecos = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem?.id, mMenuItem?.adModel)

            val offeredHoles = holesList

            // modificar position banner
            huecos.forEachIndexed { index, inte ->
                var pos0 = false
                // Index must fall inside the offered list so positions and holes line up one to
                // one.
                if (offeredHoles != null && inte == -1 && index < offeredHoles.size) {
                    val hole = offeredHoles[index]

                    // A null hole maps to an empty id, which never matches "banner".
                    val type = if (hole == null) "" else hole.id

                    if (TextUtils.equals(type, "banner")) {
                        huecos[index] = 0
                        pos0 = true
                    }
                }
                if(pos0) {
                    return huecos
                }
            }

            return huecos
        }

    // Views
    @JvmField
    protected var mRecyclerView: RecyclerView? = null
    @JvmField
    protected var refreshContainer: SwipeRefreshLayout? = null

    @JvmField
    protected var mErrorView: View? = null
    @JvmField
    protected var mProgressView: View? = null

    // Adapter
    @JvmField
    protected var mAdapter: ClassificationAdapter<*>? = null

    protected var hiddenColumns: MutableList<Int>? = null

    open val analiticaSubsections: Array<String>?
        get() {
            return Utils.getAnaliticaTags(this.mMenuItem)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isBackground = false
        isHolesPending = true;
        arguments?.let {
            mMenuItem = it.getParcelable(ARG_MENU_ITEM)
            // An active flag already set to true before onCreate is kept rather than overwritten
            // by the argument.
            if (!mIsActive) {
                mIsActive = it.getBoolean(ARG_AUTO_LOAD)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // layoutToLoad comes from elsewhere in the hierarchy, and an id missing from it leaves the
        // matching field null.
        val view = inflater.inflate(layoutToLoad, container, false)

        this.mErrorView = view.findViewById(R.id.fragment_classification__error_view)
        this.mProgressView = view.findViewById(R.id.fragment_classification__progress_view)

        this.refreshContainer = view.findViewById(R.id.fragment_classification__refresh_container)
        refreshContainer?.setOnRefreshListener(this)

        this.mRecyclerView = view.findViewById(R.id.fragment_classification__rw)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)

        return view
    }

    /**
     * Guarda en analitica solamente si ya se ha cargado su contenido
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        // Nothing is tracked or loaded until the subclass has marked its content as loaded.
        if(loaded) {

            // tracked is cleared first so the page view is sent on every visit.
            tracked = false
            analiticaStart()

            // The first visible visit after loading starts the holes, and later visits reload
            // them.
            if (isHolesPending) {
                checkHuecos()
            }else{
                reloadAds()
            }
        }
    }

    protected open fun checkHuecos(){
        // Holes and full-screen ads are requested only while the fragment is marked visible to the
        // user.
        if(userVisibleHint) {
            startLoadHuecos()
            showFullScreenAds()
        }
    }

    private fun reloadAds() {
        // Clearing the cache makes holesList fetch again when updateList reads it.
        mListHoles = null // Para recargar al volver
        updateList()
        if(stickyManager != null && reloadAdsWhenVisibilityChanges()){
            stickyManager?.loadSticky()
        }
    }

    protected fun reloadAdsWhenVisibilityChanges():Boolean{
        return AdHelper.getInstance().reloadAdsWhenVisibilityChanges()
    }

    private fun showFullScreenAds(){
        activity?.let {
            mMenuItem?.let { menuIt ->
                AdHelper.getInstance()
                    .requestFullScreenAds(
                        it,
                        menuIt.id,
                        menuIt.adModel,
                        if(menuIt.urlWeb.isNullOrEmpty()) "https://www.news-site.example" else menuIt.urlWeb
                    )
                {
                    // The ad request's callback sets isFirstTime to false.
                    isFirstTime = false
                }
            }
        }
    }

    open fun analiticaStart() {
        val analiticaSubsections = this.analiticaSubsections
        // Requires analytics tags for the menu item and an attached context, otherwise no page
        // view is sent.
        if(analiticaSubsections != null && context != null) {
            val marfeelUrlToTrack = Analitica.getMarfeelUrlToTrack(this.mMenuItem)

            UECoreManager.getInstance().analyticInterface?.trackGfkImpression(mMenuItem?.actionType)

            val customDimensionsMap = HashMap<String, String>()
            var categoria = ""
            // The publicity dimension reflects whether consent is disabled.
            if(DidomiUtils.haveConsentDisabled(requireContext())){
                categoria = "sin publi - consent denied"
            }else{
                categoria = "con publi - consent accept"
            }
            customDimensionsMap["be_page_publi"] = categoria
            customDimensionsMap["origen"] = StatsTracker.getOrigenAnalytic(mMenuItem)

            Analitica.sendAnalyticPageView(
                context, analiticaSubsections, null, null, null, null, "pagecontent", null, null, null, null, null,
                null, false, marfeelUrlToTrack, customDimensionsMap
            )
        }
    }

    override fun getMenuItemSelected(): MenuItem? {
        return this.mMenuItem
    }

    /**
     * Forzar el scroll al inicio
     */
    override fun scrollToTop() {
        mRecyclerView?.scrollToPosition(0)
    }

    protected fun launchGetCompetitionData() {
        showProgressView()
        // A non-empty JSON API URL chooses the newer loader. isFromAPI is only ever set to true
        // here and is never reset in this class.
        if(containJSONAPI()){
            isFromAPI = true
            loadCompetitionData()
        }else{
            loadDeprecatedCompetitionData()
        }
    }

    private fun containJSONAPI():Boolean {
        return !this.mMenuItem?.urlJSONAPI.isNullOrEmpty()
    }

    fun isTheSameItem(menuItem: MenuItem?):Boolean{
        // Two null items are not considered the same item.
        return (menuItem != null && this.mMenuItem != null && menuItem == this.mMenuItem)
    }

    override fun onRefresh() {
        // Clearing loaded stops fragmentIsVisibleToUser from tracking until the subclass reloads
        // and sets it again.
        this.loaded = false
        tracked = false
        launchGetCompetitionData()
    }

    abstract fun loadCompetitionData()
    abstract fun loadDeprecatedCompetitionData()

    abstract fun populate()

    abstract fun updateList()

    open fun startLoadHuecos(){
        val adapter = this.mAdapter

        // Reads mListHoles directly rather than through holesList, so no fetch happens here. Holes
        // start only once both the cached list and the adapter exist; otherwise the pending flag
        // stays set and the start is retried on a later visit. The sticky ad is loaded in either
        // case.
        if(mListHoles != null && adapter != null){
            if(isHolesPending){
                isHolesPending = false
                adapter.startLoadHuecos()
            }
        } else {
            isHolesPending = true
        }
        stickyManager?.loadSticky()
    }

    /**
     * Lets subclasses read or force the pending state of the holes.
     */
    protected open var isHuecosPending: Boolean
        get() = isHolesPending
        set(isPending) {
            isHolesPending = isPending
        }

    override fun onResume() {
        super.onResume()
        this.mAdapter?.resumeHuecos()
        // Coming back from background while visible replays the visibility handling, including
        // tracking and ads.
        if(isBackground && userVisibleHint) {
            fragmentIsVisibleToUser()
        }

    }

    override fun onPause() {
        super.onPause()
        this.mAdapter?.pauseHuecos()
    }

    /**
     * An empty or null text hides the column and records its id once. A null view records -1, and
     * a null hiddenColumns records nothing.
     */
    protected fun hideShowHeaderColumn(campo: TextView?, texto: String?){
        if (texto.isNullOrEmpty()) {
            campo?.visibility = View.GONE
            if (hiddenColumns?.contains(campo?.id) != true) {
                hiddenColumns?.add(campo?.id ?: -1)
            }
        } else {
            campo?.visibility = View.VISIBLE
        }
    }

    /**
     * The column stays visible only if every entry is non-empty. Example: ["PJ", ""] hides it, and
     * so does an empty array.
     */
    protected fun hideShowHeaderMultipleColumn(campo: TextView?, textoArray: Array<String?>){
        if(textoArray.isEmpty()){
            campo?.visibility = View.GONE
            if (hiddenColumns?.contains(campo?.id) != true) {
                hiddenColumns?.add(campo?.id ?: -1)
            }
        }else {
            for (text in textoArray) {
                if (text.isNullOrEmpty()) {
                    campo?.visibility = View.GONE
                    if (hiddenColumns?.contains(campo?.id) != true) {
                        hiddenColumns?.add(campo?.id ?: -1)
                    }
                    break
                } else {
                    campo?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each of the three view-state helpers passes the same three views to changeVisibility, with
     * the view it is named after first.
     */
    protected fun showContentView() {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, refreshContainer, mProgressView, mErrorView)
    }

    protected fun showErrorView() {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, mErrorView, refreshContainer, mProgressView)
    }

    protected fun showProgressView() {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, mProgressView, refreshContainer, mErrorView)
    }

    companion object {

        /**
         * Argument keys read in onCreate.
         */
        const val ARG_MENU_ITEM = "arg_menu_item"
        const val ARG_AUTO_LOAD = "arg_auto_load"

    }
}

/*
 * Shows one school ranking (best, notable or international, chosen by the menu item's position in
 * level) with province, type, orientation and modality filters, a paywall cap for non-premium
 * users, ad slots and page-view analytics. launchGetData first fetches the evolution JSON and
 * parses it into the shared mapEvolutions, then fetches the ranking JSON; if the evolution request
 * fails it goes straight to the ranking request. ParseRankingsAsyncTask parses the schools in the
 * background, and its onPostExecute stores them in mListSchool, mSchoolFiltered and the static
 * copy for the ranking, then calls createFilters and populate. Any spinner selection runs
 * checkFilters, which rebuilds mSchoolFiltered from the static copy, narrows it per spinner and
 * pushes it into the adapter.
 */
package com.gi.elmundo.main.fragments.rating.school

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.datatypes.colegios.SchoolRanking
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.fragments.rating.school.adapter.RatingSchoolAdapter
import com.gi.elmundo.main.parser.clasificacion.JSONClassificationSchoolParser
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.DidomiUtils
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.replaceLast
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.uemenu.datatypes.MenuItem

import java.text.Collator
import java.util.Collections
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

class RankingSchoolFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {


    /**
     * Read from the arguments in onCreate. Its id selects the analytics props and ad model,
     * urlJSON is the ranking URL and positionInLevel picks the ranking and its filters.
     */
    private var mMenuItem: MenuItem? = null
    private var containerRefresh: SwipeRefreshLayout? = null
    private var viewError: View? = null
    private var viewProgress: View? = null
    private var spProvinces: AppCompatSpinner? = null
    private var spType: AppCompatSpinner? = null
    private var spOrientation: AppCompatSpinner? = null
    private var spModalidad: AppCompatSpinner? = null
    private var mRegisterNewsInterface: RegisterNewsInterface? = null
    /**
     * populate renders only while this is true. It is set from arg_auto_load in onCreate or by
     * fragmentIsVisibleToUser.
     */
    private var mIsActive: Boolean = false
    /**
     * Set when launchGetData starts a load and cleared when the ranking JSON arrives or the error
     * view is shown. While it is true, further launchGetData calls only show the progress view.
     */
    private var requestPending: Boolean = false
    /**
     * Defaults to true and gates analytics and ad loading in populate and setUserVisibleHint.
     */
    private var mIsVisibleToUser = true
    /**
     * Read in onCreate and rechecked in onResume. When false, populate caps the list at
     * MAX_ITEMS_NO_PREMIUM schools plus a paywall row, and setFilters disables the filter button.
     */
    private var mIsPremium = false
    private var mStickyManager: IStickyManager? = null
    private var mPurchaseListener: PurchaseListener? = null
    private var rvSchool: RecyclerView? = null
    /**
     * Becomes true once populate has attached an adapter. fragmentIsVisibleToUser uses it to
     * render late, and setUserVisibleHint uses it to send analytics only when content exists.
     */
    private var loaded: Boolean = false
    private var mIsAsyncTaskRunning: Boolean = false
    /**
     * Ad list cached by getHoleList and dropped in onDetach, so the next getHoleList call fetches
     * it again.
     */
    private var listUEAdItem: MutableList<UEAdItem>? = null
    private var mParseEvoTask: ParseEvolutionsAsyncTask? = null
    private var mParseRankingsTask: ParseRankingsAsyncTask? = null
    /**
     * Province spinner entries with the "all provinces" label at index 0. It is filled only while
     * empty, so later loads keep the first list built.
     */
    private val mListProvincesFilter: MutableList<String> = mutableListOf()
    private val mListTypesFilter: MutableList<String> = mutableListOf()
    /**
     * Orientation values found while parsing, plus defaults when none are found. createFilters
     * shows a sorted copy with the "all" label first.
     */
    private var filtroOrientacionList = ArrayList<String>()
    private var filtroModalidadList = ArrayList<String>()
    /**
     * Rows handed to the adapter. populate and checkFilters rebuild it, and besides schools it can
     * hold the PAYWALL_PREMIUM and FOOTER marker rows.
     */
    var mSchoolFiltered: MutableList<SchoolRanking> = mutableListOf()
    /**
     * Set by filterSchoolByTypeFilter when it removes a school and reset at the start of
     * checkFilters. While true, onPostExecute leaves mSchoolFiltered and the static copy
     * untouched.
     */
    private var isListUpdate: Boolean = false
    private var containerElementNotFound: LinearLayout? = null

    /**
     * Set by initAnalytics from the menu id and sent cleaned in the page view. For any other menu
     * id they keep their previous value, null at first.
     */
    private var prop11: String? = null
    private var prop29: String? = null
    /**
     * Last parsed full list. onPostExecute replaces it only when the new result has a different
     * size.
     */
    private val mListSchool: MutableList<SchoolRanking> = mutableListOf()
    private var isFilterShowed: Boolean = false
    private var containerFilter: LinearLayout? = null
    private var btnFilter: LinearLayout? = null
    private var txtTitle: TextView? = null
    private var txtFilter: TextView? = null
    private var btnTxtFilter: TextView? = null
    private var btnImgFilter: ImageView? = null
    private var lbPremium: TextView? = null
    private var mRatingSchoolAdapter: RatingSchoolAdapter? = null
    /**
     * Copied from positionInLevel in onCreate, or 0 without a menu item. Title, headers and the
     * adapter read it: 1 is notable, 2 is international, and the title treats every other value as
     * best.
     */
    private var mTypeRanking: Int = -1
    private var viewBanner: UEBannerView? = null
    private var lbTextBanner: TextView? = null
    private var containerHeaderBestSchool: LinearLayout? = null
    private var containerHeaderNotableSchool: LinearLayout? = null
    private var containerHeaderInternationalSchool: LinearLayout? = null
    private var lbInternatinalMessage: View? = null
    companion object {

        /**
         * Fetched first by launchGetData. Its parsed content becomes mapEvolutions, which
         * getEvolution reads while the ranking is parsed.
         */
        const val URL_EVOLUTIONS = "https://static-cdn.example/especiales/colegios_evolucion.json"

        /**
         * Menu ids matched in initAnalytics to choose the analytics props.
         */
        const val RATING_BEST_SCHOOL = "ranking_mejores-colegios"
        const val RATING_NOTABLE_SCHOOL = "ranking_notables-colegios"
        const val RATING_INTERNATIONAL_SCHOOL = "ranking_internacionales-colegios"
        /**
         * PAYWALL_PREMIUM and FOOTER are ids of marker SchoolRanking rows appended after the
         * schools. checkFilters treats a list holding only the paywall row as empty.
         */
        const val PAYWALL_PREMIUM = "PAYWALL_PREMIUM"
        /**
         * For example, with 100 filtered schools a non-premium user gets 5 schools, the paywall
         * row and the footer, 7 rows in all.
         */
        const val MAX_ITEMS_NO_PREMIUM = 5
        const val FOOTER = "FOOTER"
        const val BEST_SCHOOL = "mejores-colegios"

        /**
         * Returns a new instance of this fragment
         */
        @JvmStatic
        fun newInstance(menuItem: MenuItem?, autoLoad: Boolean): RankingSchoolFragment = RankingSchoolFragment().apply {
            // onCreate reads these two keys back. autoLoad becomes mIsActive unless the fragment
            // is already active.
            val args = Bundle().apply {
                putParcelable("arg_menu_item", menuItem)
                putBoolean("arg_auto_load", autoLoad)
            }
            arguments = args
        }

        /**
         * Lives in the companion object, so every instance shares it. It maps a school id to a row
         * whose "LASTYEAR" entry names the key of the latest position. It is replaced only when
         * the evolution parse yields a non-null map.
         */
        var mapEvolutions: Map<String, Map<String, String>> = HashMap()

        /*
        Variables usadas para que en el filtro sean un copia de los valores iniciales
        y asi cada vez que entra por alguno de estos valores puede filtrar sobre la informacioin
        recibida desde el servicio.
         */
        val rankingBestSchool:MutableList<SchoolRanking> = mutableListOf()
        /**
         * Being companion-level, each of these lists is shared by every instance. onPostExecute
         * refills the one matching positionInLevel, and checkFilters copies from it before
         * filtering.
         */
        val rankingNotableSchool:MutableList<SchoolRanking> = mutableListOf()
        val rankingInternationalSchool:MutableList<SchoolRanking> = mutableListOf()
    }

    /**
     * On API 33 and up the typed getParcelable is used, and the deprecated call below it
     * otherwise. mIsActive is taken from the arguments only if fragmentIsVisibleToUser has not
     * already set it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mMenuItem = getParcelable("arg_menu_item", MenuItem::class.java)
            } else {
                @Suppress("DEPRECATION") val item: MenuItem? = getParcelable("arg_menu_item")
                mMenuItem = item
            }
            mTypeRanking = mMenuItem?.positionInLevel ?: 0
            if (!mIsActive) {
                mIsActive = getBoolean("arg_auto_load")
            }
        }
        mIsPremium = Utils.checkIsPremiumUser(context)
    }
    
    /**
     * Binds the views and wires pull-to-refresh to onRefresh. The title, headers and filter button
     * depend on mTypeRanking and mIsPremium, which onCreate has already set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //recuperar los gUI elements que se van a usar en la fragment
        val view = inflater.inflate(R.layout.fragment_colegios_recyclerview, container, false)
        viewError = view.findViewById(R.id.fragment_colegios_error)
        viewProgress = view.findViewById(R.id.fragment_colegios_progress)

        rvSchool = view.findViewById(R.id.riches_list__rw__content)
        containerElementNotFound = view.findViewById(R.id.riches_list__lb__empty_data)
        spProvinces = view.findViewById(R.id.provincia_filtro_spinner)
        spType = view.findViewById(R.id.tipo_filtro_spinner)
        spOrientation= view.findViewById(R.id.orientacion_filtro_spinner)
        spModalidad = view.findViewById(R.id.modalidad_filtro_spinner)
        containerFilter = view.findViewById(R.id.filtros_content)
        btnFilter = view.findViewById(R.id.filtrar_button_colegios)
        txtTitle = view.findViewById(R.id.school_title_txt)
        txtFilter = view.findViewById(R.id.school_list__lb__filters)
        btnTxtFilter = view.findViewById(R.id.filtrar_txt_colegios)
        btnImgFilter = view.findViewById(R.id.filtrar_img_colegios)
        viewBanner = view.findViewById(R.id.bannerview)
        lbTextBanner = view.findViewById(R.id.txtbanner)
        containerHeaderBestSchool = view.findViewById(R.id.fragment_header_colegios_mejores)
        containerHeaderNotableSchool = view.findViewById(R.id.fragment_header_colegios_notables)
        containerHeaderInternationalSchool = view.findViewById(R.id.fragment_header_colegios_internacionales)
        lbPremium = view.findViewById(R.id.premium_label)
        lbInternatinalMessage = view.findViewById(R.id.school_list__lb__international_message)

        containerRefresh = view.findViewById(R.id.fragment_segmented_refresh_container)
        containerRefresh?.apply {
            setOnRefreshListener(this@RankingSchoolFragment)
        }

        setTitle()

        //actualizar la visibilidad de las cabeceras segun el tipo de ranking marcado
        updateHeaderListVisibility()
        setFilters()

        return view
    }

    /**
     * 1 gives the notable title and 2 the international one. Any other value, including 0, gives
     * the best-schools title.
     */
    private fun setTitle() {
        txtTitle?.setText(
            when (mTypeRanking) {
                1 -> R.string.title_school_notables
                2 -> R.string.title_school_international
                else -> R.string.title_school_best
            }
        )
    }

    /**
     * For 0, 1 or 2 exactly one header is visible; for any other value all are hidden. The
     * international message shows only for 2.
     */
    private fun updateHeaderListVisibility(){
        containerHeaderBestSchool?.visibility = if(mTypeRanking == 0) View.VISIBLE else View.GONE
        containerHeaderNotableSchool?.visibility = if(mTypeRanking == 1) View.VISIBLE else View.GONE
        containerHeaderInternationalSchool?.visibility = if(mTypeRanking == 2) View.VISIBLE else View.GONE
        lbInternatinalMessage?.visibility = if(mTypeRanking == 2) View.VISIBLE else View.GONE
    }

    /**
     * Premium users get an enabled button that toggles the filter panel. Others get a disabled
     * button and the premium label. onRefresh calls this again, so a change in premium state
     * restyles the button.
     */
    private fun setFilters(){
        context?.apply {
            if(mIsPremium){
                lbPremium?.visibility = View.GONE
                btnFilter?.background=ContextCompat.getDrawable(this, R.drawable.colegios_filtros)
                btnTxtFilter?.setTextColor(ContextCompat.getColor(requireContext(),R.color.school_filter_text))
                btnImgFilter?.setImageResource(R.drawable.ic_filtro)
                btnFilter?.isEnabled= true
                //boton de ocultar o mostrar filtros
                btnFilter?.setOnClickListener {
                    // Clicks are ignored until schools are loaded, so the panel cannot open before
                    // createFilters has filled the spinners.
                    if (mListSchool.size > 0) {
                        setStateFilterBtn(!isFilterShowed)
                    }
                }
            }else{
                btnFilter?.background=ContextCompat.getDrawable(this, R.drawable.colegios_filtros_disabled)
                btnFilter?.isEnabled= false
                lbPremium?.visibility = View.VISIBLE
                btnTxtFilter?.setTextColor(ContextCompat.getColor(requireContext(),R.color.school_filter_disabled_txt))
                btnImgFilter?.setImageResource(R.drawable.ic_filtro_disabled)
            }
        }
    }

    /**
     * Loading starts only after the view exists, because the callbacks update views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchGetData()
    }

    /**
     * Pauses the adapter's ad slots together with the fragment; onResume resumes them.
     */
    override fun onPause() {
        mRatingSchoolAdapter?.pauseHuecos()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mRatingSchoolAdapter?.resumeHuecos()

        // A premium change while paused triggers onRefresh, which restyles the filter button and
        // reloads. The paywall row depends on mIsPremium when populate runs.
        val isPremium = Utils.checkIsPremiumUser(context)
        if (mIsPremium != isPremium) {
            mIsPremium = isPremium
            onRefresh()
        }
    }

    /**
     * Covers data parsed while the fragment was inactive: populate skipped rendering then, so it
     * runs now.
     */
    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        mIsActive = true
        if (!loaded && mListSchool.isNotEmpty()) {
            populate()
        }
    }

    /**
     * Analytics and ads fire here only once content is loaded. Before that, populate fires them
     * when it renders.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        if (mIsVisibleToUser && loaded) {
            analyticStart()
            loadADS()
        }
    }

    private fun loadADS() {
        mRatingSchoolAdapter?.startLoadHuecos()
    }

    /**
     * Clears the cached ad list so a later attach fetches a fresh one.
     */
    override fun onDetach() {
        super.onDetach()
        listUEAdItem?.apply {
            clear()
            listUEAdItem = null
        }
    }

    /**
     * Runs on swipe-to-refresh and from onResume on a premium change. If a load is pending,
     * launchGetData only shows the progress view.
     */
    override fun onRefresh() {
        setFilters()
        launchGetData()
    }

    /**
     * Keeps isFilterShowed, panel visibility and button text in step.
     */
    private fun setStateFilterBtn(show: Boolean){
        isFilterShowed = show
        containerFilter?.visibility = if(show) View.VISIBLE else View.GONE
        btnTxtFilter?.text = getString(if(show) R.string.ocultar_filtros_ricos else R.string.filtrar_colegios)
    }

    /**
     * Uses the menu's web URL as the ad context, falling back to a fixed URL when it is empty.
     */
    protected fun showFullScreenAds() {
        if (activity != null && mMenuItem != null) {
            AdHelper.getInstance().requestFullScreenAds(activity, mMenuItem?.id, mMenuItem?.adModel,
                    if (!TextUtils.isEmpty(mMenuItem?.urlWeb)) mMenuItem?.urlWeb else "https://www.newspaper.example")
        }
    }

    /**
     * Unknown menu ids leave prop11 and prop29 unchanged.
     */
    private fun initAnalytics() {
        when (mMenuItem?.id) {
            RATING_BEST_SCHOOL -> {
                prop11 = "Los 100 mejores colegios de España"
                prop29 = "mejores-colegios"
            }
            RATING_NOTABLE_SCHOOL -> {
                prop11 = "Los colegios notables de España"
                prop29 = "mejores-colegios|mejores-colegios-notables"
            }
            RATING_INTERNATIONAL_SCHOOL -> {
                prop11 = "Los mejores colegios internacionales"
                prop29 = "mejores-colegios|mejores-colegios-internacionales"
            }
        }
    }

    /**
     * initAnalytics must run first so the props sent below are set. Each call also requests
     * full-screen ads, and it runs on every populate and every visible hint after load.
     */
    private fun analyticStart() {
        initAnalytics()
        if (activity != null) {
            showFullScreenAds()
            val analyticsMap = Utils.getAnaliticaTags(mMenuItem)

            UECoreManager.getInstance().analyticInterface?.apply {
                mMenuItem?.let {
                    trackGfkImpression(mMenuItem?.actionType)
                }
            }

            context?.run{
                analyticsMap?.let { map ->
                    val extraTagMap = HashMap<String, String>()

                    // The extra tag records whether ad consent is disabled, as reported by
                    // DidomiUtils.haveConsentDisabled.
                    extraTagMap["be_page_publi"] =
                        if (DidomiUtils.haveConsentDisabled(this)) "sin publi - consent denied" else "con publi - consent accept"

                    Analitica.sendAnalyticPageView(
                        context,
                        map,
                        null,
                        Utils.cleanText(prop11),
                        Utils.cleanText(prop29), "imagenes", "directorio",null,
                        "origen", null, null, null, null,
                        null, false, true, true,
                        false, false, Analitica.getMarfeelUrlToTrack(mMenuItem),
                        extraTagMap)
                }
            }
        }
    }

    /**
     * Needs a context and mIsActive; otherwise parsed data waits in mListSchool for
     * fragmentIsVisibleToUser. A new adapter and layout manager are set on each call.
     */
    private fun populate() {
        if (context != null && mIsActive) {
            if (!mListSchool.isEmpty()) {
                //Si no es premium se pone un máximo de 5 elementos
                if (!mIsPremium) {
                    val tempList = mutableListOf<SchoolRanking>()

                    // The cap is taken from the current filtered list, not from mListSchool, and
                    // the paywall row goes after it.
                    for (school in mSchoolFiltered) {
                        tempList.add(school)

                        if(tempList.size== MAX_ITEMS_NO_PREMIUM)
                            break
                    }
                    //Se añade el elemento que será el PAYWALL_PREMIUM
                    tempList.add(SchoolRanking(PAYWALL_PREMIUM))

                    mSchoolFiltered = tempList
                }

                //añadir el item FOOTER
                val footerItem = SchoolRanking(FOOTER)
                // The footer is appended only to a non-empty list, and only when contains() finds
                // no equal row already there.
                if(mSchoolFiltered.size>0){
                    if(!mSchoolFiltered.contains(footerItem))
                        mSchoolFiltered.add(footerItem)
                }

                mRatingSchoolAdapter = RatingSchoolAdapter(requireContext(),getStickyManager(),mSchoolFiltered,mTypeRanking,
                    mPurchaseListener,mRegisterNewsInterface,mIsPremium,getHoleList().orEmpty(),getHolePositions(),false)

                // The old adapter is detached before the new layout manager is set, and the new
                // adapter is attached after it.
                rvSchool?.apply {
                    adapter = null
                }

                val mLayoutManager = LinearLayoutManager(context)

                rvSchool?.apply {
                    layoutManager = mLayoutManager
                }

                rvSchool?.apply {
                    adapter = mRatingSchoolAdapter
                }

                showContentView()
                loaded = true
            }

            // Analytics and ads fire whenever the fragment is active and visible, even when the
            // list was empty.
            if (mIsVisibleToUser) {
                analyticStart()
                loadADS()
            }
        }
    }

    /**
     * The three view-switch helpers pass the same three views in different orders, with the view
     * their name refers to first.
     */
    private fun showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, containerRefresh, viewProgress, viewError)
    }

    /**
     * Clearing requestPending lets a pull-to-refresh start a new load after a failure.
     */
    fun showErrorView() {
        requestPending = false
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewError, containerRefresh, viewProgress)
    }

    private fun showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(context, viewProgress, containerRefresh, viewError)
    }

    /**
     * The ad list is fetched once per attach. The sticky manager's fixed position is set on every
     * call, even when the cached list is reused.
     */
    private fun getHoleList(): List<UEAdItem>? {
        if (listUEAdItem == null) {
            listUEAdItem = AdHelper.getInstance().getAdsListByModelGeoDFP(
                context, mMenuItem?.id, mMenuItem?.adModel, mMenuItem?.urlWeb)
        }
        getStickyManager()?.setFixedPosition(listUEAdItem)
        return listUEAdItem
    }

    /**
     * Turns the first slot that has position -1 and an ad id of "banner" into position 0. For
     * example, positions [-1, 5] with a first ad "banner" become [0, 5].
     */
    private fun getHolePositions(): Array<Int> {
        val holePositions = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem?.id, mMenuItem?.adModel)
        val adsList = getHoleList()

        val count = holePositions.size
        for (i in 0 until count) {
            if (holePositions[i] != null && holePositions[i] == -1 && adsList != null
                && TextUtils.equals(adsList[i].id, "banner")) {
                holePositions[i] = 0
                break
            }
        }
        return holePositions
    }

    /**
     * Progress shows before the pending check, so a repeated call still shows the spinner while
     * the first load runs.
     */
    private fun launchGetData() {
        showProgressView()
        if (requestPending) return
        requestPending = true
        context?.let { ctx ->
            mParseEvoTask?.cancel(true)

            VolleyConnection.getInstance(ctx).createGetRequest(URL_EVOLUTIONS, true, false,
                object : VolleyConnectionListener {
                    override fun onSuccess(json: String) {
                        mParseEvoTask = ParseEvolutionsAsyncTask(object : ParseEvolutionsAsyncTask.EvolutionListener {
                            override fun onEvolutionPrepare(mapAux: Map<String, Map<String, String>>?) {
                                // A null map keeps the previous evolutions, and the ranking
                                // request goes ahead either way.
                                if (mapAux != null) mapEvolutions = mapAux

                                mParseRankingsTask?.cancel(true)

                                VolleyConnection.getInstance(ctx)
                                    .createGetRequest(mMenuItem?.urlJSON.orEmpty(), true, false, object : VolleyConnectionListener {
                                            override fun onSuccess(json: String) {
                                                // Pending is cleared as soon as the ranking JSON
                                                // arrives, before parsing. A parse failure then
                                                // reaches the error view through onPostExecute.
                                                requestPending = false
                                                mParseRankingsTask = ParseRankingsAsyncTask().apply {
                                                    // The URL is passed as the second parameter so
                                                    // doInBackground can choose where numbering starts.
                                                    executeOnExecutor(json, mMenuItem?.urlJSON.orEmpty())
                                                }
                                            }

                                            override fun onError(error: VolleyError) {
                                                showErrorView()
                                            }
                                        })
                            }

                            // A failed evolution parse ends the load with the error view, and the
                            // ranking is not requested.
                            override fun onEvolutionError() {
                                showErrorView()
                            }
                        }).apply {
                            executeOnExecutor(json)
                        }
                    }

                    // A failed evolution request does not stop the load: the ranking is fetched
                    // anyway, and getEvolution uses whatever mapEvolutions already holds. With an
                    // empty map every evolution is "".
                    override fun onError(error: VolleyError) {
                        mParseRankingsTask?.cancel(true)

                        context?.let { ctx ->
                            VolleyConnection.getInstance(ctx)
                                .createGetRequest(mMenuItem?.urlJSON.orEmpty(),
                                    true, false, object : VolleyConnectionListener {
                                        override fun onSuccess(json: String) {
                                            requestPending = false
                                            mParseRankingsTask = ParseRankingsAsyncTask().apply {
                                                executeOnExecutor(json, mMenuItem?.urlJSON.orEmpty())
                                            }
                                        }

                                        override fun onError(error: VolleyError) {
                                            showErrorView()
                                        }
                                    })
                        }
                    }
                })
        }
    }

    /**
     * Spinners depend on positionInLevel: 2 hides type and orientation, and only 0 shows modality.
     * The orientation and modality lists combine values from parsing, or defaults when there are
     * none, with the "all" label placed first.
     */
    private fun createFilters() {
        if (context != null && isAdded) {
            if(mMenuItem?.positionInLevel == 2) {//internacional
                spType?.visibility = View.GONE
                spOrientation?.visibility = View.GONE
            }else {
                // The type list has three fixed entries and is built only once.
                if (mListTypesFilter.isEmpty()) {
                    mListTypesFilter.add(0, getString(R.string.todos_los_tipos))
                    mListTypesFilter.add(getString(R.string.t_private))
                    mListTypesFilter.add(getString(R.string.t_concerted))
                }

                setSpinnerContent(spType, mListTypesFilter)

                // Parsing runs before this, so the defaults are added only when the service
                // returned no orientation.
                if (filtroOrientacionList.isEmpty()){
                        filtroOrientacionList.add(getString(R.string.laico))
                        filtroOrientacionList.add(getString(R.string.religioso))
                }

                // sorted() uses plain String ordering on a copy, so the collected list keeps its
                // encounter order.
                val auxModOri: List<String> = filtroOrientacionList.sorted()
                val finalList = auxModOri.toCollection(ArrayList())

                finalList.add(0, getString(R.string.todas_las_orientaciones))

                setSpinnerContent(spOrientation, finalList)

                spType?.visibility = View.VISIBLE
                spOrientation?.visibility = View.VISIBLE
            }

            if (mMenuItem?.positionInLevel == 0) {
                if (filtroModalidadList.isEmpty()) {
                    filtroModalidadList.add(getString(R.string.mixto))
                    filtroModalidadList.add(getString(R.string.femenino))
                    filtroModalidadList.add(getString(R.string.masculino))
                }

                val auxMod: List<String> = filtroModalidadList.sorted()
                val finalListMod = auxMod.toCollection(ArrayList())

                finalListMod.add(0, getString(R.string.todas_las_modalidades))
                setSpinnerContent(spModalidad, finalListMod)

                spModalidad?.visibility = View.VISIBLE
            }else{
                spModalidad?.visibility = View.GONE
            }

            // Built once after the first non-empty load, from distinct non-empty provinces.
            if (mListSchool.isNotEmpty() && mListProvincesFilter.isEmpty()) {
                mListProvincesFilter.add(0, getString(R.string.todas_las_provincias))
                mListProvincesFilter.addAll(mListSchool.map { school -> school.province.orEmpty() }.
                    filter { province -> province.isNotEmpty() }.distinct())
                // Only the part after index 0 is sorted, so the "all" label stays first. For
                // example, [all, B, A] becomes [all, A, B]. The Collator places accented letters
                // next to their base letter, which plain compareTo would not.
                Collections.sort(mListProvincesFilter.subList(1, mListProvincesFilter.size),
                    Collator.getInstance(Locale.US))

                setSpinnerContent(spProvinces, mListProvincesFilter)
            }
        }
    }

    /**
     * Método proporcionado para cargar el contenido de un spinner de filtro y su listener.
     * @param spinner Spinner al que se le va a cargar la información
     * @param items Información que se va a cargar en el adaptador
     */
    private fun setSpinnerContent(spinner: Spinner?, items: List<String>) {
        // Each call replaces the spinner's adapter and listener. Any selection reruns
        // checkFilters, which reapplies all four spinners at once.
        context?.apply {
            val adapter = ArrayAdapter(this, R.layout.simple_spinner_colegios_item, items)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinner?.adapter = adapter

            spinner?.apply {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, arg3: Long) {
                        checkFilters()
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {}
                }
            }
        }
    }

    /**
     * Rebuilds the filtered list from the static copy for positionInLevel; for any other value the
     * list stays empty and nothing updates. Province, type, modality and orientation are applied
     * in turn, each narrowing the list left by the previous one.
     */
    private fun checkFilters(){
        isListUpdate = false

        val auxProv: String
        mSchoolFiltered.clear()

        // volvemos a cargar la copia de los filtros segun tipo de lista
        when(mMenuItem?.positionInLevel){
            0 -> {
                mSchoolFiltered.addAll(rankingBestSchool)
            }
            1 -> {
                mSchoolFiltered.addAll(rankingNotableSchool)
            }
            2 -> {
                mSchoolFiltered.addAll(rankingInternationalSchool)
            }
        }

        val textFilterList = ArrayList<String>()
        var marquee = ""
        //primero que aparezca el filtro en el texto
        if(mSchoolFiltered.size > 0) {
            // A spinner counts as active when its selected text differs from its "all" label.
            // Province is shown separately from the other filter labels.
            if (spProvinces?.selectedItem != null) {
                if ("${spProvinces?.selectedItem}" != resources.getString(R.string.todas_las_provincias)) {
                    auxProv = getString(R.string.school_filters_prov, "${spProvinces?.selectedItem}")
                    filterSchoolByTypeFilter("${spProvinces?.selectedItem}",FilterTypes.PROVINCE)
                    marquee=auxProv
                }
            }

            if (spType?.selectedItem != null) {
                if ("${spType?.selectedItem}" != resources.getString(R.string.todos_los_tipos)) {
                    textFilterList.add(getString(R.string.school_filters_tipologia))
                    filterSchoolByTypeFilter("${spType?.selectedItem}", FilterTypes.TYPE)
                }
            }

            if (spModalidad?.selectedItem != null) {
                if ("${spModalidad?.selectedItem}" != resources.getString(R.string.todas_las_modalidades)) {
                    textFilterList.add(getString(R.string.school_filters_modalidad))
                    filterSchoolByTypeFilter("${spModalidad?.selectedItem}", FilterTypes.MODALIDAD)
                }
            }

            if (spOrientation?.selectedItem != null) {
                if ("${spOrientation?.selectedItem}" != resources.getString(R.string.todas_las_orientaciones)) {
                    textFilterList.add(getString(R.string.school_filters_orientacion))
                    filterSchoolByTypeFilter("${spOrientation?.selectedItem}", FilterTypes.ORIENTATION)
                }
            }

            // With no active filter, the summary text and the header filter marks are hidden.
            if(marquee.isEmpty() && textFilterList.isEmpty()){
                txtFilter?.visibility = View.GONE

                //ocultar la marca de que hay filtro aplicado en cabecera
                containerHeaderBestSchool?.run {
                    this.findViewById<View>(R.id.filter_header_column)?.visibility= View.GONE
                }
                containerHeaderNotableSchool?.run {
                    this.findViewById<View>(R.id.filter_header_column)?.visibility= View.GONE
                }
                containerHeaderInternationalSchool?.run {
                    this.findViewById<View>(R.id.filter_header_column)?.visibility= View.GONE
                }

                //en el adapter indicar que que no se ha aplicado ningun filtro
                mRatingSchoolAdapter?.filterApplied = false
            }else{
                txtFilter?.visibility = View.VISIBLE
                val schoolType:Int = if(mMenuItem?.positionInLevel == 2) R.string.school_filters_international else R.string.school_filters_national

                // Province alone uses its own format. Otherwise labels are joined, and for example
                // "a, b, c" becomes "a, b" plus concat_and plus "c", with the province text
                // appended.
                txtFilter?.text = if (textFilterList.isEmpty())
                    getString(R.string.school_filters_applied_only_prov,
                        getString(schoolType),marquee)
                else {
                    val result = textFilterList.joinToString(separator = ", ")
                    val resultReplaced = result.replaceLast(", ", " ${getString(R.string.concat_and)} ")
                    getString(R.string.school_filters_applied,
                        getString(schoolType),resultReplaced) + " $marquee"
                }

                //mostrar la marca de que hay filtro aplicado en cabecera
                containerHeaderBestSchool?.run {
                    this.findViewById<View>(R.id.filter_header_column)?.visibility= View.VISIBLE
                }
                containerHeaderNotableSchool?.run {
                    this.findViewById<View>(R.id.filter_header_column)?.visibility= View.VISIBLE
                }
                // el ranking de los mejores internacionales no tiene columna que permita mostrar información de si hay filtro aplicado
                containerHeaderInternationalSchool?.run {
                    this.findViewById<View>(R.id.filter_header_column)?.visibility= View.GONE
                }

                //en el adapter indicar que que se ha aplicado algun filtro
                mRatingSchoolAdapter?.filterApplied = true
            }

            // The static copy holds only parsed schools, so the footer row is appended again here.
            val footerItem = SchoolRanking(FOOTER)
            if (mSchoolFiltered.size > 0 && !mSchoolFiltered.contains(footerItem)) {
                mSchoolFiltered.add(footerItem)
            }

            // Fresh ad holes and positions are passed with the list, then the whole adapter is
            // redrawn.
            mRatingSchoolAdapter?.updateList(mSchoolFiltered,getHoleList().orEmpty(),getHolePositions())
            mRatingSchoolAdapter?.notifyDataSetChanged()

            // The not-found message shows when no row remains, or when only the paywall row does.
            if (mSchoolFiltered.size == 0 || (mSchoolFiltered.size == 1 && PAYWALL_PREMIUM == mSchoolFiltered[0].id)) {
                containerElementNotFound?.visibility = View.VISIBLE
            } else {
                containerElementNotFound?.visibility = View.GONE
            }
        }
    }

    /**
     * Iterates over a snapshot because schools are removed from mSchoolFiltered during the loop.
     * Matching ignores case under the default locale, and a null field counts as no match.
     */
    private fun filterSchoolByTypeFilter(strItemSelected: String, types: FilterTypes) {
        val tempList = ArrayList(mSchoolFiltered)

        val valueToSearch: String =
            when (types) {
                FilterTypes.TYPE -> {
                    getString(R.string.todos_los_tipos)
                }
                FilterTypes.PROVINCE -> {
                    getString(R.string.todas_las_provincias)
                }
                FilterTypes.ORIENTATION -> {
                    getString(R.string.todas_las_orientaciones)
                }
                FilterTypes.MODALIDAD -> {
                    getString(R.string.todas_las_modalidades)
                }
            }

        // Selecting the "all" label leaves the list unchanged.
        if (strItemSelected != valueToSearch) {
            var posInList = 0
            tempList.forEach { schoolRa ->
                val searchValue: String? = when (types) {
                    FilterTypes.TYPE -> {
                        schoolRa.type
                    }
                    FilterTypes.PROVINCE -> {
                        schoolRa.province
                    }
                    FilterTypes.ORIENTATION -> {
                        schoolRa.orientation
                    }
                    FilterTypes.MODALIDAD -> {
                        schoolRa.modalidad
                    }
                }

                // Removed rows come before the current one, so index posInList is the current kept
                // school. For [A, B, C] keeping A and C, A gets 0, B is removed, and C moves to
                // index 1 and gets 1.
                if (null == searchValue || searchValue.lowercase(Locale.getDefault()) != strItemSelected.lowercase(Locale.getDefault())) {
                    if (mSchoolFiltered.contains(schoolRa)) {
                        mSchoolFiltered.remove(schoolRa)
                        isListUpdate = true
                    }
                }else{
                    mSchoolFiltered[posInList].positionList=posInList
                    posInList++
                }
            }
        }
    }

    /**
     * Compares the latest position with the previous key's. For example, LASTYEAR Y, row[Y] = 4
     * and row[Y-1] = 7 gives "U" because 4 < 7; a larger number gives "D" and an equal one "E". It
     * returns "N" when the previous value is missing or contains "NOT", and "" when there is no
     * row, no LASTYEAR or no current position.
     */
    private fun getEvolution(idColegio: String): String {
        val row = mapEvolutions[idColegio]
        if (row.isNullOrEmpty()) return ""

        var evolution = ""
        val lastYear = row["LASTYEAR"]
        val ranking = row[lastYear]
        if (!lastYear.isNullOrEmpty()) {
            val oldRanking = row[(lastYear.toInt() - 1).toString()]
            if (ranking != null) {
                evolution = if (oldRanking.isNullOrEmpty() || oldRanking == "" || oldRanking.contains("NOT")) {
                    "N"
                } else {
                    if (ranking.toInt() < oldRanking.toInt()) {
                        "U"
                    } else if (ranking.toInt() > oldRanking.toInt()) {
                        "D"
                    } else {
                        "E"
                    }
                }
            }
        }
        return evolution
    }

    /**
     * Inner class, so it reads mapEvolutions and fills the fragment's filter lists while parsing.
     * params[0] is the JSON array and params[1] the ranking URL.
     */
    inner class ParseRankingsAsyncTask : CoroutinesTask<String, Void, List<SchoolRanking>>("ParseRankingsTask") {
        override fun doInBackground(vararg params: String?): List<SchoolRanking>? {
            //Si la URL es la de los notables, la numeración empieza en la posición 101
            var i = if (!params[1].isNullOrEmpty() && params[1]?.contains("notable") == true) 100 else 0
            val listTemp = ArrayList<SchoolRanking>()

            try {
                JSONArray(params[0]).apply {
                    for (j in 0 until length()) {
                        i++
                        val idColegio = getJSONObject(j).optString("id")
                        val evolution= getEvolution(idColegio)
                        getJSONObject(j)?.let { item ->
                            //Se parsea el colegio
                            val schoolRanking = JSONClassificationSchoolParser().parseColegio(item, evolution,i)
                            listTemp.add(schoolRanking)

                            // rellenar el filtro de orientaciones segun devuelva el servicio
                            if (!TextUtils.isEmpty("${schoolRanking.orientation}")
                                && !filtroOrientacionList.contains("${schoolRanking.orientation}"))
                                filtroOrientacionList.add("${schoolRanking.orientation}")

                            // rellenar el filtro de modalidades segun devuelva el servicio
                            if (!TextUtils.isEmpty("${schoolRanking.modalidad}")
                                && !filtroModalidadList.contains("${schoolRanking.modalidad}"))
                                filtroModalidadList.add("${schoolRanking.modalidad}")

                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }

            return listTemp
        }

        /**
         * Clears the running flag when the task is cancelled.
         */
        override fun onCancelled(result: List<SchoolRanking>?) {
            super.onCancelled(result)
            mIsAsyncTaskRunning = false
        }

        override fun onPostExecute(result: List<SchoolRanking>?) {
            // A cancelled task never touches the views, and a null result stops the refresh
            // spinner and shows the error view.
            if (isCancelled) return
            if (result == null) {
                containerRefresh?.isRefreshing = false
                showErrorView()
                return
            }
            result?.let { listSchool ->
                //Se carga la lista solo si el número de elementos es distinto
                if(mListSchool.size!=listSchool.size) {
                    mListSchool.clear()
                    mListSchool.addAll(listSchool)
                }

                //no se actualiza el listado inicial si se ha filtrado el listado antes previamente
                if(!isListUpdate){
                    mSchoolFiltered.clear()
                    mSchoolFiltered.addAll(listSchool)

                    // aqui se carga la información inicial en una variable estatica que permita usarse cuando se realice el filtro
                    // esto solo sucede de las veces que no se actualice el listado
                    when(mMenuItem?.positionInLevel){
                        0 -> {
                            rankingBestSchool.clear()
                            rankingBestSchool.addAll(listSchool)
                        }
                        1 -> {
                            rankingNotableSchool.clear()
                            rankingNotableSchool.addAll(listSchool)
                        }
                        2 -> {
                            rankingInternationalSchool.clear()
                            rankingInternationalSchool.addAll(listSchool)
                        }
                    }
                }

                // The pull-to-refresh spinner is stopped here when parsing produced a list.
                containerRefresh?.apply {
                    isRefreshing = false
                }

                // createFilters runs before populate so the spinners are filled when the list
                // appears.
                createFilters()
                populate()
            }
        }
    }

    /**
     * The host activity supplies the purchase and news interfaces when it implements them;
     * otherwise the adapter receives null for them.
     */
    override fun onAttach(context: Context) {
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }
        if (context is RegisterNewsInterface) {
            mRegisterNewsInterface = context
        }
        super.onAttach(context)
    }

    /**
     * Función que gestiona el initialize del Objeto StickyHeader
     */
    fun getStickyManager(): IStickyManager? {
        // The first call builds the manager from the fragment's current view and caches it. Its
        // callers here run only after data has loaded, when the view exists.
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view) as IStickyManager?
        }

        return mStickyManager
    }

    /**
     * In filterSchoolByTypeFilter each value maps to one SchoolRanking field and to one "all"
     * label string.
     */
    enum class FilterTypes { PROVINCE, TYPE, ORIENTATION, MODALIDAD }
}

/*
 * Shows a two-column grid of MBA ranking entries downloaded from the menu item's JSON URL, mixed
 * with ad slots, and limited to a few entries plus a paywall row for non-premium users.
 * onViewCreated first settles the premium status, possibly after an asynchronous subscriptions
 * request, and then calls launchGetData. That enqueues a Retrofit call whose success path hands
 * the list to populate, which trims or pads it, builds the adapter and grid, and starts analytics
 * and ad loading when visible. onResume and refreshDataChildren reload whenever the premium status
 * changes, and onRefresh always reloads. A tap opens the detail activity with the entries of the
 * current list.
 */
package com.gi.elmundo.main.fragments.rating.masters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MasterDetailActivitySpecial
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.connections.remote.APIMastersService
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.MasterMBAItem
import com.gi.elmundo.main.datatypes.MastersViewType
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.BaseFragment
import com.gi.elmundo.main.fragments.rating.masters.adapter.RankingMastersMBAAdapter
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.StickyManager
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatingsMastersMBAFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    MasterMBAListener {
    private var mErrorView: View? = null
    private var mProgressView: View? = null
    private var refreshContainer: SwipeRefreshLayout? = null
    private var mRvMastersMBA: RecyclerView? = null
    private var mAdapter: RankingMastersMBAAdapter? = null
    /**
     * Read from the auto-load argument in onCreate, and set to true whenever the fragment becomes
     * visible.
     */
    private var mIsActive = false
    private var mMenuItem: MenuItem? = null
    private var mPurchaseListener: PurchaseListener? = null
    private var mIsPremium = false
    private var loaded = false
    /**
     * Passed to the adapter and checked by populate, which starts analytics and ad loading right
     * away only when this is true.
     */
    private var mIsVisibleToUser = true
    /**
     * Copied into an ArrayList on each response so that populate can trim it and append a PREMIUM
     * or FOOTER row.
     */
    private var mListMBA: ArrayList<MasterMBAItem>? = null
    private var mStickyManager: StickyManager? = null
    /**
     * Cached ad list, fetched once and kept until onDetach clears it.
     */
    private var listAD: MutableList<UEAdItem>? = null
    private var elementNotAvailable: LinearLayout? = null

    /**
     * Fetches the ad list on first use and caches it in listAD. Every access also passes the list
     * to the sticky manager's setFixedPosition, so each populate call repeats that step.
     */
    private val holesList: List<UEAdItem>?
        private get() {
            if (listAD == null) {
                listAD = AdHelper.getInstance().getAdsListByModelGeoDFP(
                    context, mMenuItem?.id, mMenuItem?.adModel, mMenuItem?.urlWeb
                )
            }
            if (stickyManager != null) {
                stickyManager?.setFixedPosition(listAD)
            }
            return listAD
        }

    /**
     * Unlike holesList, this is not cached and is queried again on each access.
     */
    private val holesPositions: Array<Int>
        private get() = AdHelper.getInstance()
            .getAdsPositionsByModel(mMenuItem?.id, mMenuItem?.adModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recuperar los extras del fragment
        val args = arguments
        if (args != null) {
            mMenuItem = args.getParcelable("arg_menu_item")
            // Once the fragment has become active, re-running onCreate does not turn it back off
            // from the argument.
            if (!mIsActive) {
                mIsActive = args.getBoolean("arg_auto_load")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflar la vista
        val view: View? = inflater.inflate(R.layout.fragment_masters_mba_ratings, container, false)
        mErrorView = view?.findViewById(R.id.mba__view__error)
        mProgressView = view?.findViewById(R.id.mba__view__progress)
        mRvMastersMBA = view?.findViewById(R.id.mba__rw_list_masters)
        elementNotAvailable = view?.findViewById(R.id.mba__container__no_result)

        // Configurar el swipe container
        refreshContainer = view?.findViewById(R.id.mba__swipe_container)

        refreshContainer?.setOnRefreshListener(this)

        return view
    }

    override fun onPause() {
        if (mAdapter != null) {
            mAdapter?.pauseHuecos()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mIsPremium = Utils.checkIsPremiumUser(context)
        var checkPurchases = false

        // Forced-premium shortcut: a non-premium user is treated as premium when the menu item's
        // "premium_from" extra equals its forceOpenPremium value. The flag is then kept in
        // mIsPremiumForzed, and the later subscriptions check is skipped.
        val premiumFrom = mMenuItem?.getExtra("premium_from", true)

        if (!mIsPremium && !TextUtils.isEmpty(premiumFrom)) {
            if (TextUtils.equals(mMenuItem?.forceOpenPremium, premiumFrom)) {
                mIsPremium = true
                mIsPremiumForzed = true
                launchGetData()
                return
            }
        }

        // Subscription checking happens only for a logged-in, non-premium user on a menu item with
        // a non-empty forceOpenPremium value. In every other case the data loads straight away
        // with the current status.
        if (!mIsPremium) {
            if (!TextUtils.isEmpty(mMenuItem?.forceOpenPremium)) {
                if (UERegistroManager.getInstance().isUsuarioLogado(context)) {
                    checkPurchases = true
                }
            }
        }

        if (checkPurchases) {
            val url = UEMaster.getMaster(context)
                .getmConfig()!!
                .component2()
                ?.urlsRegistro?.urlGetAllPidsSubs
            UERegistroManager.getInstance()
                .loadSubscriptionsPortales(
                    context, url,
                    object : ConnectionsResponseStringInterface {
                        override fun onSuccess(response: String) {
                            if (context != null) {
                                val pids =
                                    UERegistroManager.getInstance()
                                        .getSuscriptionPids(context)
                                val forceOpenPremium = mMenuItem?.forceOpenPremium
                                if (pids != null && forceOpenPremium != null) {
                                    // forceOpenPremium is a comma-separated list of product ids.
                                    // For example, with "a,b" and subscription pids that contain
                                    // "b", the user is forced to premium. Any single match is
                                    // enough.
                                    val aForceFakePremium =
                                        forceOpenPremium
                                            .split(",").toTypedArray()
                                    for (i in aForceFakePremium.indices) {
                                        if (pids.contains(aForceFakePremium[i])) {
                                            mIsPremium = true
                                            mIsPremiumForzed = true
                                        }
                                    }
                                }
                                launchGetData()
                            }
                        }

                        // A failed subscriptions request still loads the data, keeping the status
                        // it already had.
                        override fun onError(error: String) {
                            launchGetData()
                        }
                    })
        } else {
            launchGetData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mAdapter != null) {
            if (mAdapter != null) {
                mAdapter?.resumeHuecos()
            }
        }

        // Refrescar el status de acceso al CONTENIDO PREMIUM
        val isPremium = Utils.checkIsPremiumUser(context) || mIsPremiumForzed
        if (isPremium != mIsPremium) {
            mIsPremium = isPremium
            launchGetData()
        }
    }

    override fun onAttach(context: Context) {
        if (context is PurchaseListener) {
            mPurchaseListener = context
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the cached ads makes holesList fetch a fresh list after the fragment is
        // attached again.
        if (listAD != null) {
            listAD?.clear()
            listAD = null
        }
    }

    override fun onRefresh() {

        // Comprobar si es necesario actualizar el adaptador
        val premium = isPremium
        // This recomputes the status only from the stored user check, without mIsPremiumForzed.
        // The reload that follows always runs, whether or not the status changed.
        if (mIsPremium != premium) {
            mIsPremium = premium
        }

        // Forzar el cargados
        tracked = false
        launchGetData()
    }

    /**
     * This only reloads when the premium status from the user check has changed, and it does
     * nothing while detached.
     */
    override fun refreshDataChildren() {
        if (context != null) {
            super.refreshDataChildren()
            val premium = isPremium
            if (mIsPremium != premium) {
                mIsPremium = premium
                launchGetData()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
    }

    override fun fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser()
        // If the adapter has not been built yet, populate performs the same analytics and ad start
        // later, because mIsVisibleToUser is true.
        if (isAdded) {
            mIsActive = true

            // Tracking de la vista
            tracked = false
            startAnalytics()

            // Mostrar los huecos
            if (mAdapter != null) {
                mAdapter?.onFragmentVisible()
            }

            // Carga de los huecos
            loadAds()
        }
    }

    private val isPremium: Boolean
        private get() = Utils.checkIsPremiumUser(context)

    override fun onItemClick(item: MasterMBAItem?) {

        // Lanzar la actividad de detalle
        val intent = Intent(context, MasterDetailActivitySpecial::class.java)

        // Parcelar la lista de Masters para pasarlos por parametro a la proxima activity
        val listMasters: ArrayList<MasterMBAItem>? =
            if (mListMBA != null) ArrayList(
                mListMBA!!.filter { item ->
                    item.viewType == MastersViewType.ITEM
                }) else null

        intent.putParcelableArrayListExtra("param_mbas", listMasters)
        intent.putExtra("arg_menu_item", mMenuItem)
        intent.putExtra("param_mba_id", item?.id)
        if (context != null) {
            context!!.startActivity(intent)
        }
    }

    override fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?) {
        reloadHueco(holeView, holeItem)
    }

    /**
     * The list is cleared and the adapter is dropped before the request, so a failed request
     * leaves nothing new to show apart from the error view.
     */
    private fun launchGetData() {
        // Borrar la lista
        clearData()
        if (mProgressView != null) {
            mProgressView!!.visibility = View.VISIBLE
        }
        mErrorView?.visibility = View.GONE
        // Consumir el servicio
        val client: APIMastersService = ApiUtils.getMastersService(null)
        val call: Call<List<MasterMBAItem>>? = client.getMastersMBA(
            mMenuItem?.urlJSON
        )
        call?.enqueue(object : Callback<List<MasterMBAItem>> {
            override fun onResponse(call: Call<List<MasterMBAItem>>, response: Response<List<MasterMBAItem>>) {
                mProgressView?.setVisibility(View.GONE)
                if (response.isSuccessful) {
                    // A successful response with a null body leaves mListMBA null, and populate
                    // then does nothing.
                    mListMBA = response.body()?.let { ArrayList(it) }
                    populate()
                } else {
                    // A non-2xx response takes the same path as a network failure, with a null
                    // throwable, and shows the error view.
                    onFailure(call, null)
                }
                refreshContainer?.setRefreshing(false)
            }

            override fun onFailure(call: Call<List<MasterMBAItem>>, t: Throwable?) {
                if (mProgressView != null) {
                    mProgressView!!.visibility = View.GONE
                }
                if (mErrorView != null) {
                    mErrorView!!.visibility = View.VISIBLE
                }
                refreshContainer?.setRefreshing(false)
            }
        })
    }

    /**
     * Does nothing unless there is a context and a non-empty list. For example, a non-premium user
     * who receives 10 entries keeps the first 4 and gets a PREMIUM row, for 5 rows. A premium user
     * keeps all 10 and gets a FOOTER row, for 11.
     */
    private fun populate() {
        if (context != null && mListMBA != null && mListMBA!!.isNotEmpty())
            {
                if (false == mIsPremium)
                    {
                        // Limitar los items para la version no premium
                        if (mListMBA?.size ?: 0 > MAX_MBA_NO_PREMIUM)
                            {
                                mListMBA = ArrayList(mListMBA!!.subList(0, MAX_MBA_NO_PREMIUM))
                            }

                        // Añadir el PREMIUM ALWAYS
                        mListMBA?.add(MasterMBAItem(viewType = MastersViewType.PREMIUM))
                    }
                else
                    {
                        // Añadir el item para dejar la ultima fila con un espacio
                        mListMBA?.add(MasterMBAItem(viewType = MastersViewType.FOOTER))
                    }

                // Inicializar el adaptador
                if (context != null)
                    {
                        mAdapter = RankingMastersMBAAdapter(
                            context!!,
                            mListMBA, holesList ?: emptyList(), holesPositions, stickyManager,
                            mPurchaseListener, this, mIsVisibleToUser,
                            PaywallOrigen.MASTERS, Utils.getAnaliticaTags(mMenuItem)?.toList() ?: emptyList(), mMenuItem,
                            false
                        )
                    }
                if (mRvMastersMBA != null)
                    {
                        mRvMastersMBA!!.setHasFixedSize(true)
                    }

                // use a grid layout manager with twos columns
                val manager = GridLayoutManager(requireContext(), N_COLUMNS)
                if (mRvMastersMBA != null)
                    {
                        mRvMastersMBA!!.setLayoutManager(manager)
                    }

                // Los tipos 3 y 4 ocupan las dos columnas
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The lookup reads mAdapter when it runs, not when it is created. While no
                    // adapter is set, every position spans a single column.
                    override fun getSpanSize(position: Int): Int {
                        val adapter = mAdapter
                        return if (adapter != null &&
                                     (adapter.getItemViewTypeCustomization(position) == 3 ||
                                      adapter.getItemViewTypeCustomization(position) == 4)) 2 else 1
                    }
                }

                // Ocultar la barra de scroll vertical
                if (mRvMastersMBA != null)
                    {
                        mRvMastersMBA!!.setVerticalScrollBarEnabled(false)
                    }
                if (mRvMastersMBA != null)
                    {
                        mRvMastersMBA!!.setAdapter(mAdapter)
                    }
                // From here, analytics and ads start only if the fragment is currently marked
                // visible. Otherwise fragmentIsVisibleToUser starts them later.
                loaded = true
                if (mIsVisibleToUser)
                    {
                        // Analiticas de base
                        startAnalytics()
                        if (mAdapter != null)
                            {
                                mAdapter!!.onFragmentVisible()
                            }

                        // Carga de los huecos
                        loadAds()
                    }
            }
    }

    /**
     * The list is cleared in place rather than replaced.
     */
    private fun clearData() {
        if (mListMBA != null) {
            mListMBA!!.clear()
        }
        mAdapter = null
    }

    private fun loadAds() {
        // Carga de los huecos
        if (mAdapter != null) {
            mAdapter!!.startLoadHuecos()
        }
    }

    /**
     * Created lazily from the fragment's current view on first access, then reused.
     */
    private val stickyManager: StickyManager?
        private get() {
            if (mStickyManager == null) {
                mStickyManager = StickyManager.newInstance(view)
            }
            return mStickyManager
        }

    /**
     * Sends the GfK impression and the page view at most once until tracked is reset. If there is
     * no activity, nothing is sent and tracked stays false, so a later call tries again.
     */
    fun startAnalytics() {
        if (!tracked) {
            StatsTracker.beProductNewsIDconversion = ANALYTIC_ID_CONVERSION_RANKING
            if (activity != null) {
                val analyticInterface = UECoreManager.getInstance().analyticInterface
                if (analyticInterface != null) {
                    analyticInterface.trackGfkImpression(
                        mMenuItem?.actionType
                    )
                }
                val listAnaliticTags = Utils.getAnaliticaTags(mMenuItem)
                if (listAnaliticTags != null && context != null) {

                    // Tracking de las impresiones
                    Analitica.sendAnalyticPageView(
                        context,
                        listAnaliticTags,
                        null,
                        Utils.cleanText(getString(R.string.analytics_title_rankings_mba)),
                        Utils.cleanText(getString(R.string.analytics_tags_rankings_mba)),
                        "imagenes",
                        "directorio",
                        null, "origen",
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        true,
                        !mIsPremium,
                        false, false,
                        Analitica.getMarfeelUrlToTrack(mMenuItem), StatsTracker.getAdsStatus(context!!))
                }
                // This is set even when there are no analytics tags and no page view was sent.
                tracked = true
            }
        }
    }

    companion object {
        /**
         * The number of ranking entries a non-premium user sees before the PREMIUM row.
         */
        const val MAX_MBA_NO_PREMIUM = 4
        const val N_COLUMNS = 2
        const val ANALYTIC_ID_CONVERSION_RANKING = "ranking_mba"
        /**
         * Kept in the companion object, so it is shared by every instance of this fragment. The
         * shown code only ever sets it to true.
         */
        var mIsPremiumForzed = false
        /**
         * These argument keys must match the ones onCreate reads.
         */
        fun newInstance(
            menuItem: MenuItem?,
            autoLoad: Boolean,
        ):  RatingsMastersMBAFragment {
            val args = Bundle()
            args.putParcelable("arg_menu_item", menuItem)
            args.putBoolean("arg_auto_load", autoLoad)
            val fragment =  RatingsMastersMBAFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

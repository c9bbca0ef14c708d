/*
 * Base screen for a classification list, shown in a swipe-to-refresh RecyclerView with separate
 * progress and error views. Loading starts when the page becomes visible with pendingLoad set, or
 * when it is refreshed or deselected. Data is requested per menu item from AdManager, and the
 * items are cached and shared with the sticky banner controller. The flags isFirstLoad and
 * pendingLoad decide whether a visible page fetches again or only clears and refreshes ads.
 * Subclasses supply the layout, the normal and redirect loading paths and item clearing.
 */
package unnamed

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
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil

abstract class BaseClassificationFragment:BaseFragment(), LoadCallbacks, SwipeRefreshLayout.OnRefreshListener{
    @JvmField var refreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    private var errorView: View? = null
    private var progressView: View? = null

    /**
     * Items from the last fetch. Null means the next getItems call fetches them again, and
     * onUserVisible nulls it on repeat visits.
     */
    private var classificationItems: ArrayList<*>? = null
    var tracker: HuecoAdapter? = null

    //PAGE VISIBILITY
    var pendingLoad = false

    //LOGIC
    var isFirstLoad = true
    /**
     * Public so it can be set before onCreate. A true value is never overwritten by the arguments.
     */
    @JvmField var autoLoad = false
    var hasRedirect = false

    //ARGUMENTS
    private var menuItem: MenuItem2? = null

    //STICKY BANNER SUPPORT
    @JvmField var adManager: StickyBannerController? = null
    /**
     * Receives ids hidden by updateVisibility only when it is non-null. This class never assigns
     * it, so a subclass must create the list.
     */
    protected var hiddenViewIds: ArrayList<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both flags are reset on each creation, so a recreated fragment starts like a first load.
        visibleReady = false
        isFirstLoad = true

        val data = arguments
        data?.let {
            menuItem = it.getParcelable("arg_menu_item")
            if (!autoLoad) {
                autoLoad = it.getBoolean("arg_auto_load")
            }
        }
    }

    abstract fun getLayoutResId(): Int

    /**
     * The subclass layout must contain all four ids. Otherwise the fields stay null and the
     * null-safe calls below do nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(getLayoutResId(), container, false)

        errorView = rootView.findViewById(R.id.fragment_classification__error_view)
        progressView = rootView.findViewById(R.id.fragment_classification__progress_view)

        refreshLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.fragment_classification__refresh_container)
        refreshLayout?.setOnRefreshListener(this)

        recyclerView = rootView.findViewById<RecyclerView>(R.id.fragment_classification__rw)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        return rootView
    }

    override fun onPause() {
        super.onPause()
        tracker?.recycleAllViews()

    }

    override fun onResume() {
        super.onResume()
        tracker?.detachAllViews()

        // Replays the visibility callback on resume only when the page was already marked ready
        // and is visible to the user.
        if (visibleReady && userVisibleHint) {
            onUserVisible()
        }
    }

    fun showContent(){
        // The three helpers differ only in which view is passed first to changeVisibility.
        UEDeportivosUtil.changeVisibility(context, refreshLayout, progressView, errorView)
    }

    fun showError(){
        UEDeportivosUtil.changeVisibility(context, errorView, refreshLayout, progressView)
    }

    fun showProgress(){
        UEDeportivosUtil.changeVisibility(context, progressView, refreshLayout, errorView)
    }


    /**
     * Clears both pending flags and then reloads, so a later onUserVisible does not track or
     * reload until pendingLoad is set again.
     */
    override fun onDeselected() {
        pendingLoad = false
        loadRequested = false
        loadMenuItem()
    }

    /**
     * Pull-to-refresh loads the menu item again; visibility callbacks skip tracking and ads until
     * the reloaded data sets pendingLoad again (as the named marcadores ClassificationFragment).
     */
    override fun onRefresh() {
        pendingLoad = false
        loadMenuItem()
    }

    override fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Views are bound once per loaded data set. After binding, isFirstLoad is false until new data
     * resets it. With no items or no tracker, isFirstLoad is set to true so a later pass binds.
     */
    open fun prepareReload(){
        val s = tracker

        if(classificationItems != null && s != null){
            if(isFirstLoad){
                isFirstLoad = false
                s.bindAllViews()
            }

        }else{
            isFirstLoad = true
        }

        getAdManager()?.refresh()
    }

    /**
     * Does nothing without pendingLoad. The first load opens the link; a later visit drops the
     * cached items and only refreshes ads when the manager asks for it.
     */
    override fun onUserVisible() {
        if (pendingLoad) {
            loadRequested = false
            // TRACKING
            trackPageView()

            if (isFirstLoad) {
                // LOAD DATA
                openLink()
            } else {
                classificationItems = null
                clearItems()
                if (getAdManager() != null && AdManager2.isReloadOnVisibilityChange()) {
                    getAdManager()?.refresh()
                }
            }
        }
    }

    override fun getMenuItem(): MenuItem2? = menuItem

    fun trackPageView(){
        // Without section names (no menu item or no icon) nothing is tracked. The same applies
        // when the fragment has no context.
        var trackName = getSectionNames()
        context?.let {
            trackName?.let { name ->
                val tipo_menu = AppUtils5.getMenuType(menuItem)
                ServiceLocator3.INSTANCE.analyticsInterface?.trackGfkImpression(menuItem?.type)
                val subData: MutableMap<String, String> = HashMap()
                val conConsentimiento: String =
                    if (DidomiConsentHelper.hasDisabledConsent(it)) "sin publi - consent denied" else "con publi - consent accept"
                subData["be_page_publi"] = conConsentimiento
                subData["origen"] = AnalyticsTracker.resolveOrigin(menuItem)

                AppUtils5.trackPage(
                    it, name, null,
                    null, null, null,
                    "pagecontent", null, null,
                    null, null, null,
                    null, false, tipo_menu,
                    subData
                )
            }
        }
    }

    open fun getSectionNames(): Array<String>?{
        return menuItem?.icon?.let { Utils.getAnalyticsSections(it) }
    }

    /**
     * Acts only while the page is visible to the user, and then only with an activity and a menu
     * item.
     */
    fun openLink(){
        if(userVisibleHint){
            //PREPARE RELOAD
            prepareReload()

            if(activity != null && menuItem != null){
                //ENVIAMOS LA PETICION DE RECURSOS Y ANUNCIOS
                AdManager.getInstance().requestResources(
                    activity,
                    menuItem?.key,
                    menuItem?.screen,
                    if (menuItem?.hint.isNullOrEmpty()) "https://www.daily-portal.example" else menuItem?.hint,
                ) ActionDispatcher@{ items, _ ->
                    if(userVisibleHint){
                        //AÑADIMOS LA LISTA
                        //ACTUALIZAMOS EL ADAPTADOR
                        classificationItems = ArrayList(items)
                        // Re-checked inside the callback because the page may have been hidden
                        // while the request ran. In that case the results are dropped.
                        getAdManager()?.setSlots(classificationItems)
                        // Resets isFirstLoad so the next prepareReload binds the views for this
                        // new data.
                        tracker?.notifyDataSetChanged()

                        //REINICIAMOS EL CONTROL DE FIRST_LOAD
                        isFirstLoad = true
                        //OCULTAMOS LA LOADING_VIEW
                        showContent()
                    }

                    //MANEJAMOS EL REFRESCO DE LA VISTA
                    if (refreshLayout != null) { refreshLayout?.isRefreshing = false }
                }
            }
        }
    }

    /**
     * Shows progress before either path. A non-empty footer selects the redirect path and sets
     * hasRedirect, which is not reset here.
     */
    fun loadMenuItem(){
        this.showProgress()

        val redirectUrl = menuItem?.footer
        if(redirectUrl.isNullOrEmpty()){
            this.loadNormal()
        }else{
            hasRedirect = true
            this.loadRedirect()
        }
    }

    abstract fun loadRedirect()
    abstract fun loadNormal()

    /**
     * Replaces the first -1 size whose slot is a banner with 0 and leaves the rest unchanged. For
     * example, sizes [300, -1, -1] with item 1 a banner become [300, 0, -1].
     */
    protected fun getAdSizes(): Array<Int?> {
        val sizes = AdManager.getInstance().getAdSizes(menuItem?.key, menuItem?.screen)
        val items = getItems()
        val length = sizes.size
        for (i in 0 until length) {
            // The item index must exist. Items at checked positions must be AdSlotConfig or null,
            // or the cast throws.
            if (sizes[i] != null && sizes[i] == -1 &&
                i < (items?.size ?: 0)
            ) {
                var slot = items?.get(i) as AdSlotConfig?
                var slotType = slot?.slotType
                // A null slot type is treated as empty, so it never counts as a banner.
                if (slotType == null) {
                    slotType = ""
                }
                if (TextUtils.equals(slotType, "banner")) {
                    sizes[i] = 0
                    break
                }
            }
        }
        return sizes
    }

    /**
     * Fetches slots lazily and hands them to the banner controller once per fetch. A null result
     * is fetched again on the next call.
     */
    protected fun getItems(): ArrayList<*>? {
        if (classificationItems == null) {
            classificationItems = AdManager.getInstance()
                .getSlots(context, menuItem?.key, menuItem?.screen, menuItem?.hint)

            getAdManager()?.setSlots(classificationItems)
        }
        return classificationItems
    }

    abstract fun clearItems()

    /**
     * Creates the controller from the root view on first use and caches it in adManager.
     */
    protected fun getAdManager(): StickyBannerController? {
        var data = adManager

        if (data == null) {
            data = StickyBannerController.from(getView())
            adManager = data
        }

        return adManager
    }

    /**
     * Empty text hides the view and records its id at most once. Non-empty text shows it again but
     * does not remove the recorded id.
     */
    protected fun updateVisibility(view: TextView?, conditionText: String?) {
        if (conditionText.isNullOrEmpty()) {
            view?.let {
                it.visibility = View.GONE
            }

            hiddenViewIds?.let {
                if (!it.contains(view?.id)) {
                    it?.add(view?.id ?: -1)
                }
            }
        } else {
            view?.let {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null on either side gives false. Otherwise MenuItem2 equality decides.
     */
    fun matches(mItem: MenuItem2?): Boolean {
        val cItem = menuItem
        return mItem != null && cItem != null && mItem == cItem
    }

}

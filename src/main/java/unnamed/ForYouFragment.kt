/*
 * Fills a swipe-to-refresh list by requesting every section in items, and keeps the user's
 * favorite IDs from the local database in list. onViewCreated binds the views, loads the favorites
 * and then starts the requests; each request gets a DispatchHolder2 that carries this fragment and
 * its section. The loaded flag ties loading to the lifecycle: onPause clears it, so the next
 * onResume reads the favorites again and redraws the adapter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R

class ForYouFragment : BaseVisibilityFragment, SwipeRefreshLayout.OnRefreshListener {
    var adapter: FrontPageAdapter? = null
    val cache = ContentList()
    val items: List<com.gi.elmundo.main.database.room.entity.MySection>
    val callback: NewsSectionSettings?
    var list: ArrayList<String?> = ArrayList()
    var swipeRefresh: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var progressView: View? = null
    @JvmField var scrollPosition = 0
    var appDataManager: AppDataManager? = null
    var loaded = false

    override fun onRefresh() {
        this.refreshItems()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_section_for_you
    }

    constructor(items: List<com.gi.elmundo.main.database.room.entity.MySection>, callback: NewsSectionSettings?) {
        this.items = items
        this.callback = callback
    }

    /**
     * Fragments that the framework rebuilds come through this constructor, so they hold no
     * sections and a refresh sends no requests.
     */
    constructor() : this(ArrayList(), null)

    /**
     * Java sees this as getDataManager. The manager is created once, with the context at the first
     * call, and is reused after that.
     */
    @JvmName("getDataManager")
    fun obtainDataManager(): AppDataManager? {
        if (this.appDataManager == null) {
            this.appDataManager = AppDataManager(this.context)
        }
        return this.appDataManager
    }

    fun loadData() {
        this.obtainDataManager()?.openDatabase()
        this.list = this.obtainDataManager()!!.favoriteIds as ArrayList<String?>
        this.loaded = true
        this.obtainDataManager()?.closeDatabase()
    }

    fun refreshItems() {
        val swipeRefreshLayout = this.swipeRefresh
        if (swipeRefreshLayout != null) {
            // The swipe spinner stops at once, and the progress view shows in its place.
            swipeRefreshLayout.isRefreshing = false
        }
        val view = this.progressView
        if (view != null) {
            view.visibility = View.VISIBLE
        }
        this.cache.items.clear()
        this.scrollPosition = 0
        synchronized(ServiceLocator3.LOGGER) {}
        val conn = ServiceLocator3.instance.connectionsDataInterface
        for (item in this.items) {
            // Sends one request per section; a null url is sent as an empty string.
            conn.request(item.url ?: "", true, DispatchHolder2(9, this, item, false))
        }
    }

    override fun onPause() {
        this.loaded = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loadData()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.progressView = view.findViewById(R.id.my_section_f_you__v__progress)
        this.recyclerView = view.findViewById(R.id.my_section_f_you__rv__items)
        this.swipeRefresh =
            view.findViewById<SwipeRefreshLayout>(R.id.my_section_f_you__container__swipe_refresh)
        this.swipeRefresh?.setOnRefreshListener(this)
        // Favorites are loaded before the requests go out. The onResume that follows then finds
        // loaded set and skips a second read.
        this.loadData()
        this.refreshItems()
    }
}

/*
 * Builds a combined feed from the user's saved sections: every section URL is requested, each
 * answer is parsed on a background thread down to a per-section item limit, and the items are
 * appended to one list with a "section" header item in front of them. A counter of finished
 * requests, reset by loadElements and raised by every success or error, decides when showData
 * hands the list to a new adapter. Favourite state is a cached list of ids read from the database.
 * The flag isListFavUpdated marks that cache as stale: onPause and the creation of a new fav
 * listener clear it, and onResume or the adapter's isFav check reload it.
 */
package com.gi.elmundo.main.fragments.mysection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.holders.portadillas.SavedNewsViewHolder
import com.gi.elmundo.main.activities.MainContainerActivity
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.database.Database
import com.gi.elmundo.main.database.room.entity.MySection
import com.gi.elmundo.main.fragments.mysection.adapter.MySectionForYouAdapter
import com.gi.elmundo.main.interfaces.OnFavInteractionListener
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSList
import com.ue.projects.framework.uecmsparser.parsers.noticias.UECMSParser
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionDataInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface
import com.ue.projects.framework.uemenu.datatypes.MySectionConf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sections to load and the optional size configuration arrive through the constructor, which
 * newInstance also uses, and are read again on every refresh.
 */
class FragmentMySectionForYou(private val listMySection: List<MySection> = arrayListOf(), private val mConfMySection: MySectionConf? = null) : UEBaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var progressView: View? = null
    private var recyclerNews: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Holds the flattened feed. For each section it has one header item followed by that section's
     * parsed items, in the order the parses finish.
     */
    private var listNews: CMSList? = CMSList()

    /**
     * Compared against listMySection.size to detect that the last request has answered.
     */
    private var countSectionLoaded = 0

    private var mAdapter: MySectionForYouAdapter? = null

    /* Favoritos */
    private var mDatabase: Database? = null
    private var listFavItemIds: MutableList<String> = mutableListOf()
    /**
     * False means listFavItemIds may be out of date and must be reloaded from the database before
     * the next lookup.
     */
    private var isListFavUpdated = false

    override fun getLayoutToLoad() = R.layout.fragment_my_section_for_you
    // ************************************************************************************
    // ********************************* LifeCycles ***************************************
    // ************************************************************************************

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressView = view.findViewById(R.id.my_section_f_you__v__progress)

        recyclerNews = view.findViewById(R.id.my_section_f_you__rv__items)

        swipeRefreshLayout = view.findViewById(R.id.my_section_f_you__container__swipe_refresh)
        swipeRefreshLayout?.setOnRefreshListener(this)

        initLocalFavList()

        loadElements()
    }

    override fun onResume() {
        super.onResume()

        // After onPause the flag is false, so returning to the fragment reloads the ids and
        // redraws the rows, keeping fav markers in line with the database.
        if (!isListFavUpdated) {
            initLocalFavList()
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        isListFavUpdated = false

        super.onPause()
    }

    override fun onRefresh() {
        loadElements()
    }

    // ************************************************************************************
    // ********************************* GET ITEMS ***************************************
    // ************************************************************************************

    private fun loadElements() {
        // The pull-to-refresh spinner is stopped at once, and progressView stays visible until
        // showData runs.
        swipeRefreshLayout?.isRefreshing = false
        progressView?.visibility = View.VISIBLE
        // The list is cleared and the counter reset before any request goes out, so a refresh
        // neither appends to old items nor counts answers toward the old total.
        listNews?.clear()

        countSectionLoaded = 0

        val interfaceObj: ConnectionDataInterface = UECoreManager.getInstance().connectionsDataInterface

        for (mySectionItem in listMySection) {
            // A section without a URL is still requested with an empty string, so it still
            // produces an answer that counts toward the total.
            val uri = mySectionItem.url ?: ""
            interfaceObj.getStringRequest(uri, true, object : ConnectionsInterface {
                override fun onSuccess(json: String) {
                    // Per-section size overrides the default maximum when configured
                    var size = mConfMySection?.maxItemBySection ?: 5
                    var customQuantityRequest = mConfMySection?.customMaxItemsBySection?.firstOrNull { it.name == mySectionItem.nameSection }
                    if (customQuantityRequest != null) {
                        customQuantityRequest = mConfMySection?.customMaxItemsBySection?.firstOrNull { it.name == mySectionItem.nameSection }
                        if (customQuantityRequest != null) {
                            size = customQuantityRequest.size
                        }
                    }
                    addElementToList(json, mySectionItem.nameSection
                            ?: "", size)

                }

                override fun onError(message: String) {
                    // Failed sections still count, so the last answer shows the loaded ones.
                    countSectionLoaded++
                    if (countSectionLoaded == listMySection.size) {
                        showData()
                    }
                }
            })
        }
    }

    private fun addElementToList(result: String, section: String, nItems: Int) {
        // Parsing runs on the IO dispatcher. Merging into listNews and raising the counter happen
        // on the main thread.
        CoroutineScope(Dispatchers.Main).launch {

            val data = withContext(Dispatchers.IO) {
                val parser = UECMSParser.getInstance(UECMSParser.TypeService.JSON, UEMaster.isUseAtomos(context), UEMaster.isUseAtomosAds(context))
                // nItems caps how many items the parser returns for this section, and a fresh
                // CMSList receives the result.
                return@withContext parser.parseList(result, null, true, nItems, false, null, null, CMSList())
            }

            withContext(Dispatchers.Main) {
                // An empty or null parse adds no header but still counts as loaded.
                if (data != null && !data.isEmpty()) {
                    val nameItem = CMSItem()
                    nameItem.sectionName = section
                    nameItem.type = "section"
                    // The header goes in at index 0 before addAll, so each section's label comes
                    // right before its items. Three parsed items become four entries.
                    data.add(0, nameItem)

                    listNews?.addAll(data.cmsListItems)
                }
                countSectionLoaded++
                if (countSectionLoaded == listMySection.size) {
                    showData()
                }
            }
        }
    }


    /**
     * A new adapter is built over listNews' items each time. Row fav state is resolved lazily
     * through the isFav lambda against the cached ids.
     */
    internal fun showData() {
        progressView?.visibility = View.GONE
        activity?.let {
            mAdapter = MySectionForYouAdapter(listNews?.cmsListItems, activity as? SavedNewsViewHolder.OnSavedNewsListener,
                    favListener = getOnFavInteractionListener(),
                    isFav = { checkInLocalFavList(it.id) })

            recyclerNews?.adapter = mAdapter
        }

    }


    // ************************************************************************************
    // ******************************** Favoritos ******************************************
    // ************************************************************************************
    private fun getDatabase(): Database? {
        // The Database object is created once and reused. Each caller opens and closes it around
        // its own access.
        if (mDatabase == null) {
            mDatabase = Database(context)
        }
        return mDatabase
    }

    private fun checkInLocalFavList(id: String?): Boolean {
        // A null id returns false without touching the database.
        return id?.let {
            if (!isListFavUpdated) {
                initLocalFavList()
            }
            listFavItemIds.contains(it)
        }
                ?: false
    }

    /**
     * Opens the database, replaces the whole cached id list, marks the cache fresh and closes the
     * database.
     */
    private fun initLocalFavList() {
        getDatabase()?.open()
        listFavItemIds = Database.getFavListIds(getDatabase())
        isListFavUpdated = true
        getDatabase()?.close()
    }

    companion object {
        const val TAG = "FragmentSectionItem"

        fun newInstance(listFavSection: List<MySection>, mConfMySection: MySectionConf?) = FragmentMySectionForYou(listFavSection, mConfMySection)
    }

    /**
     * Each click toggles the item in the database and then patches the cached ids in place instead
     * of reloading them. The returned Boolean reports whether the item is now a favourite.
     */
    private fun getOnFavInteractionListener(): OnFavInteractionListener {
        isListFavUpdated = false
        return object : OnFavInteractionListener {
            override fun onCMSItemFavClicked(cmsItem: CMSItem): Boolean {
                getDatabase()?.open()
                // 1 means the item was added to favourites
                val wasCreated = Database.toggle_fav(context, getDatabase(), cmsItem,null)
                getDatabase()?.close()
                updateLocalFavList(cmsItem?.id, wasCreated)

                // Tracking is sent only when an item is added, not when it is removed.
                if (wasCreated == 1) StatsTracker.trackAddWhiteList(context, "mimundo", cmsItem?.id, cmsItem?.titulo, cmsItem?.link)

                return (wasCreated == 1)
            }
        }
    }

    private fun updateLocalFavList(itemId: String?, wasCreated: Int) {
        // A null id leaves the cache unchanged. A result of 1 adds the id, and any other value
        // removes it.
        itemId?.let {
            if (wasCreated == 1) {
                listFavItemIds.add(it)
            } else {
                listFavItemIds.remove(it)
            }
        }
    }

}

/*
 * A fragment that loads a list of Cyclist entries and shows them in a CyclingClassificationAdapter
 * that also carries ad slots. When the view is created, it starts a load if items is still null;
 * otherwise it builds the adapter from the items it already holds. A normal load runs a PageTask
 * with the menu item's summary. A redirect load sends a Retrofit call with the footer and hands
 * the result to MultiTypeHandler. setUpAdapter creates the adapter once and keeps it in tracker;
 * later calls refresh that adapter through clearItems.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.View
import com.gi.elmundo.main.R
import com.gi.elmundo.main.connections.remote.ApiUtils

    class ClassificationFragment : BaseClassificationFragment() {


        private var loader: PageTask? = null

        @JvmField var items: ArrayList<Cyclist>? = null

        override fun getLayoutResId(): Int {
            return R.layout.fragment_clasificacion_general_list
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            if (items == null) {
                loadMenuItem()
            } else {
                setUpAdapter()
            }
        }

        fun setUpAdapter() {
            if (autoLoad) {
                if (items != null) {
                    // The adapter is built only once; when tracker already holds one, its data is
                    // refreshed in place.
                    if (tracker == null) {
                        context?.let { ctx ->
                            val manager = adManager
                            com.gi.elmundo.main.utils.Utils.isDarkTheme(ctx)
                            // An empty list gives type 1. A first entry whose shortName equals its
                            // team name gives 3 even if it also has a time, because that check
                            // comes first.
                            val type = if (items?.isNotEmpty() == true) {
                                val firstItem = items?.get(0)
                                val firstName = firstItem?.shortName
                                val firstTeam = firstItem?.team?.name
                                val time = firstItem?.statistics?.time
                                Log.d("TAf", "name:" + firstName + " equuipo: " + firstTeam + " y tiempo: " + time)
                                // 3 when the entries are teams, 1 when they carry a time, 2 otherwise
                                when {
                                    firstName != null && firstName == firstTeam -> 3
                                    time !=null && time.isNotEmpty() -> 1
                                    else -> 2
                                }
                            }else {
                                1
                            }
                            CyclingClassificationAdapter(
                                ctx,
                                manager,
                                items ?: listOf(),
                                type,
                                getItems()?: listOf(),
                                getAdSizes()
                            ).also {
                                tracker = it
                                recyclerView?.adapter = it
                            }
                        }
                    } else {
                        clearItems()
                    }

                    // Page-view tracking and openLink run only while the fragment is the visible
                    // page.
                    if (userVisibleHint) {
                        trackPageView()
                        openLink()
                    }
                    showContent()
                }
                // pendingLoad is set whenever autoLoad is on, even when items is null and nothing
                // was shown.
                pendingLoad = true
            }
        }

        override fun loadRedirect() {
            val service = ServiceFactory.getClassificationService()
            // A missing menu item or footer sends an empty string, and a null service sends no
            // request at all.
            val call = service?.getClassification(menuItem?.footer.orEmpty())

            call?.enqueue(MultiTypeHandler(4, this@ClassificationFragment) as retrofit2.Callback<ClassificationResponse>)
        }

        override fun loadNormal() {
            this.isFirstLoad = true
            // Any PageTask still running is cancelled so that only the newest load is left
            // running.
            loader?.let {
                it.cancel()
            }
            loader = PageTask(this@ClassificationFragment)
            loader?.start(menuItem?.summary ?: "")
        }

        override fun clearItems(){
            (tracker as? CyclingClassificationAdapter)?.let {
                // Null lists are passed on as empty lists, so updateData always gets the cyclist
                // entries, the getItems entries and the ad sizes.
                val level1 = items ?: emptyList<Any>()
                val level2 = getItems() ?: emptyList<Any>()

                it.updateData(
                    it.items, level1, level2, Cyclist::class.java,
                    AdSlotConfig::class.java, *getAdSizes()
                )

                // Reached only when tracker is a CyclingClassificationAdapter; otherwise nothing
                // is refreshed.
                tracker?.notifyDataSetChanged()
            }
        }
    }

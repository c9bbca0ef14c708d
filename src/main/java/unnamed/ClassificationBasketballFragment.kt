/*
 * Shows a basketball standings list, either from items it already holds or by loading them.
 * Loading goes through a classification service call on the redirect path, or through a remote
 * request on the menu item's summary, and results reach callback objects built on this fragment.
 * setupAdapter creates the list adapter on first use and afterwards refreshes it through
 * clearItems, so one adapter instance is kept across reloads. items and presenter are shared state
 * read by onViewCreated and setupAdapter, and neither is assigned here.
 */
package unnamed

import com.gi.elmundo.main.utils.Utils
import android.os.Bundle
import android.view.View
import com.gi.elmundo.main.R
import com.gi.elmundo.main.connections.remote.ApiUtils

class ClassificationBasketballFragment : BaseClassificationFragment() {
    @JvmField var presenter: CompetitionGroups? = null
    @JvmField var items: ArrayList<Any>? = null
    @JvmField var isCompact: Boolean = false

    override fun getLayoutResId(): Int = R.layout.fragment_clasificacion_baloncesto

    /**
     * If the service or the call is null, the method returns with nothing requested or shown. A
     * missing menu item or footer sends an empty string as the key.
     */
    override fun loadRedirect() {
        val service = ServiceFactory.getClassificationService() ?: return
        val call = service.getClassification(menuItem?.footer.orEmpty()) ?: return
        call.enqueue(MultiRoleAdapter(8, this) as retrofit2.Callback<ClassificationResponse>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the restore path, a presenter plus at least one item rebuilds the list without a
        // network load. A null or empty list falls through to loadMenuItem.
        if (this.presenter != null) {
            val localItems = this.items
            if (localItems != null && !localItems.isEmpty()) {
                setupAdapter()
                return
            }
        }
        loadMenuItem()
    }

    override fun loadNormal() {
        val context = context ?: return
        showProgress()
        RemoteLoader.getInstance(context).requestWithFlag(
            menuItem?.summary ?: "",
            true,
            DelegateFragment2(10, this)
        )
    }

    /**
     * This acts only when the current adapter is a BasketClassificationAdapter. It swaps data in
     * place and keeps the adapter's listState, so scroll and list state survive the refresh.
     */
    override fun clearItems() {
        val adapter = tracker
        if (adapter is BasketClassificationAdapter) {
            adapter.updateData(
                adapter.listState,
                this.items ?: emptyList(),
                getItems() ?: emptyList(),
                StandingRow::class.java,
                AdSlotConfig::class.java,
                *getAdSizes()
            )
            tracker?.notifyDataSetChanged()
        }
    }

    fun setupAdapter() {
        if (autoLoad) {
            val localItems = this.items
            // If any guard fails, nothing is built, shown or tracked, and pendingLoad stays
            // unchanged.
            if (localItems != null && !localItems.isEmpty() && (presenter != null || hasRedirect)) {
                if (tracker == null) {
                    val context = context
                    if (context != null) {
                        val adapter = BasketClassificationAdapter(
                            context,
                            adManager,
                            isCompact,
                            Utils.isTablet(context),
                            this.items ?: emptyList(),
                            getItems() ?: emptyList(),
                            *getAdSizes()
                        )
                        this.tracker = adapter
                        this.recyclerView?.adapter = adapter
                    }
                } else {
                    clearItems()
                }

                // Page tracking and openLink run only while the fragment is visible to the user.
                if (userVisibleHint) {
                    trackPageView()
                    openLink()
                }
                showContent()
                pendingLoad = true
            }
        }
    }
}

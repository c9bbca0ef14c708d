package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MainContainerActivity
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity
import com.gi.elmundo.main.database.room.MySectionDatabase
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the user's saved sections, read from the Room database. When there are none, an empty view
 * is shown with a button that opens section configuration.
 */
class MySectionFragment : Fragment() {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null

    private var emptyView: View? = null
    private var dividerView: View? = null
    private var loadingView: View? = null
    private var viewItem: MenuItem2? = null
    private var sectionAdapter: FragmentListAdapter? = null
    private var sectionDatabase: MySectionDatabase? = null
    private val items: MutableList<Any> = ArrayList()

    @JvmField
    var currentUser: NewsSectionSettings? = null
    private var loadJob: Job? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this result code triggers a reload. The request code is not checked.
        if (resultCode == 876) {
            reloadSection(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewItem is taken from the arguments only once. Later attaches keep the first value.
        if (arguments != null) {
            if (viewItem == null) {
                viewItem = arguments?.getParcelable<MenuItem2>("viewitem")
            }
            // This cast throws if the host is another activity type. It only tolerates a null
            // activity.
            val activity = activity as MainContainerActivity?
            activity?.updateTitleFor(viewItem)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_section, container, false)
    }

    override fun onDestroyView() {
        // The load coroutine runs in a scope not tied to the view lifecycle. Cancelling it here
        // stops it touching views after they are destroyed.
        val jobToCancel = loadJob
        if (jobToCancel != null) {
            jobToCancel.cancel(null)
        }
        super.onDestroyView()
    }

    fun trackItemClick() {
        val menuItem = viewItem
        if (menuItem != null) {
            val url = AppUtils5.getArticleUrl(menuItem)
            val context = context
            val tracker = AnalyticsTracker.buildPublicityParams(context)

            AnalyticsTracker.addOriginParam(viewItem, tracker)
            AppUtils5.trackView(context, StringUtils3.orEmpty(viewItem?.icon), null, "especial", url, tracker as Map<String, String>)
            AnalyticsTracker.clearOriginFlag(viewItem)
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        tabLayout = rootView.findViewById(R.id.my_section__tabs)
        dividerView = rootView.findViewById(R.id.my_section__view__divider)
        viewPager = rootView.findViewById(R.id.my_section__viewpager)
        emptyView = rootView.findViewById(R.id.my_section__empty)
        loadingView = rootView.findViewById(R.id.my_section__loading)
        val configButton = rootView.findViewById<Button?>(R.id.my_section_empty__btn__config)
        if (configButton != null) {
            configButton.setOnClickListener { v: View? -> this.openSectionConfig() }
        }
        val database = MySectionDatabase.getDatabase(rootView.context)
        sectionDatabase = database
        synchronized(AppContainer2.lock) {}
        // The "my section" settings of the loaded menu (null until the menu is loaded).
        val userModel = AppContainer2.INSTANCE.mainMenu
        currentUser = userModel?.mySectionSettings

        this.reloadSection(true)
    }


    /**
     * Clears the items and shows the loading view. It then reads sections on the IO dispatcher and
     * updates the views back on Main.
     */
    fun reloadSection(firstLoad: Boolean) {
        items.clear()
        if (sectionAdapter != null) {
            // The removal range uses the adapter's fragment count, not the size of items.
            sectionAdapter!!.notifyItemRangeRemoved(0, sectionAdapter!!.fragments.size)
        }
        if (loadingView != null) {
            loadingView!!.visibility = View.VISIBLE
        }
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val sections = withContext(Dispatchers.IO) {
                sectionDatabase?.sectionDao()?.getAll()
            }
            loadingView?.visibility = View.GONE
            // A missing database (null result) and an empty table both show the empty view.
            if (sections.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
                items.addAll(sections)
            }
        }
    }

    private fun openSectionConfig() {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE.
        parentFragmentManager.popBackStack(null, 1)
        startActivity(Intent(requireContext(), ConfigMySectionActivity::class.java))
    }
}

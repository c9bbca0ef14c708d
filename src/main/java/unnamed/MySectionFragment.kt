/*
 * Shows the user's saved "my section" entries as tabbed pages, or an empty view with a button that
 * opens the settings screen. onViewCreated takes the section settings from the loaded menu under
 * AppContainer2.lock and calls reloadSection. That clears the pages, reads all saved sections from
 * the Room database on the IO dispatcher, and then, on the main thread, either shows the empty
 * state or builds the pages in setupTabs. A settings result of 876 triggers a reload, and the
 * running load is cancelled when the view is destroyed.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.app.ActivityCompat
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

class MySectionFragment : Fragment() {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null

    private var emptyView: View? = null
    private var dividerView: View? = null
    private var loadingView: View? = null
    private var viewItem: MenuItem2? = null
    private var sectionAdapter: FragmentListAdapter? = null
    private var sectionDatabase: MySectionDatabase? = null
    /**
     * The pages of the current load: the "for you" fragment first, then one list fragment per
     * section. It is handed to each new adapter as its fragments.
     */
    private val items: MutableList<Any> = ArrayList()

    @JvmField
    var currentUser: NewsSectionSettings? = null
    /**
     * Holds only the most recently launched load. Each reload replaces it, and onDestroyView
     * cancels whatever it holds then.
     */
    private var loadJob: Job? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null


    /**
     * Only the result code is checked, so any request returning 876 reloads the pages, without the
     * first-load tracking.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 876) {
            reloadSection(false)
        }
    }

    /**
     * viewItem is read from the "viewitem" argument only while still null, but the host title is
     * updated on every attach. The cast throws if the host activity is of another type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            if (viewItem == null) {
                viewItem = arguments?.getParcelable<MenuItem2>("viewitem")
            }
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

    /**
     * Cancelling keeps the coroutine from touching views that no longer exist. It stops at its
     * next suspension point, such as the return from the IO read.
     */
    override fun onDestroyView() {
        val jobToCancel = loadJob
        if (jobToCancel != null) {
            jobToCancel.cancel(null)
        }
        super.onDestroyView()
    }

    /**
     * Does nothing without a menu item. Otherwise it builds the article URL and publicity
     * parameters, adds the origin parameter, tracks an "especial" view under the item's icon
     * (empty when null), and clears the origin flag afterwards.
     */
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
        // The database is opened from the view's context and kept for every later reload.
        val database = MySectionDatabase.getDatabase(rootView.context)
        sectionDatabase = database
        synchronized(AppContainer2.lock) {
            // The "my section" settings of the loaded menu (null until the menu is loaded).
            val userModel = AppContainer2.INSTANCE.mainMenu
            currentUser = userModel?.mySectionSettings
        }

        // true makes the empty-state path track the page view itself.
        this.reloadSection(true)
    }


    /**
     * The old page count is taken before the list is cleared. For example, a "for you" page plus
     * three sections gives 4, so positions 0 to 3 are reported as removed.
     */
    fun reloadSection(firstLoad: Boolean) {
        val removedCount = sectionAdapter?.fragments?.size ?: 0
        items.clear()
        if (sectionAdapter != null) {
            sectionAdapter!!.notifyItemRangeRemoved(0, removedCount)
        }
        if (loadingView != null) {
            loadingView!!.visibility = View.VISIBLE
        }
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // The database read runs off the main thread. A missing database or DAO yields null,
            // which counts as empty.
            val sections = withContext(Dispatchers.IO) {
                sectionDatabase?.sectionDao()?.getAll()
            }
            // Back on the main thread, the loading view is hidden in both outcomes.
            loadingView?.visibility = View.GONE
            if (sections.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
                setTabsVisible(false)
                // With no pager, page 0 is never selected, so the first load tracks the page here.
                if (firstLoad) {
                    trackItemClick()
                }
            } else {
                emptyView?.visibility = View.GONE
                setupTabs(sections)
            }
        }
    }

    /** Shows the tabs, the pager, the divider and the host's add button only when there are sections. */
    private fun setTabsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        (activity as? BaseActivity)?.addMySectionButton?.visibility = visibility
        tabLayout?.visibility = visibility
        viewPager?.visibility = visibility
        dividerView?.visibility = visibility
    }

    /**
     * One page per saved section (its front page, as the "portadilla" screen) after a leading "for you"
     * page; the tabs take "for you" and the section names, in the same order as the pages.
     */
    private fun setupTabs(sections: List<com.gi.elmundo.main.database.room.entity.MySection>) {
        setTabsVisible(true)
        // Titles start as the section names, and "for you" is inserted at index 0 so title i
        // matches page i. For sections A and B, the titles are [for you, A, B] and the pages are
        // [ForYou, list A, list B].
        val tabTitles = ArrayList<String?>(sections.map { it.nameSection })
        tabTitles.add(0, getString(R.string.for_you))
        // The "for you" page receives every loaded section together with the settings read in
        // onViewCreated.
        items.add(ForYouFragment(sections, currentUser))
        for (section in sections) {
            // Each section becomes a menu item: its id as the key, its name as the label and its
            // URL as the subtitle.
            val menuItem = MenuItem2()
            menuItem.key = section.idSection
            menuItem.label = section.nameSection
            menuItem.subtitle = section.url
            menuItem.screen = "portadilla"
            // The hint comes from the menu's entry of that key, else from its first child.
            val cachedItem = synchronized(AppContainer2.lock) { AppContainer2.INSTANCE.findItemById(menuItem.key) }
            if (cachedItem != null) {
                if (!cachedItem.hint.isNullOrEmpty()) {
                    menuItem.hint = cachedItem.hint
                } else if (cachedItem.hasChildren() && !cachedItem.children.isEmpty()) {
                    // The cast throws if the first child is not a MenuItem2.
                    menuItem.hint = (cachedItem.children[0] as MenuItem2).hint
                }
            }
            val listFragment = CmsListFragment()
            val bundle = Bundle()
            // These arguments mark the list as a "portadilla" opened from this screen with its
            // start-time flag set.
            bundle.putBoolean("time_portadilla_start", true)
            bundle.putParcelable("arg_menu_item", menuItem)
            bundle.putString("arg_cms_list_from", "my_section")
            listFragment.arguments = bundle
            items.add(listFragment)
        }
        // A fresh adapter is built on every load, and it is stored even when the pager is missing.
        val adapter = FragmentListAdapter(requireActivity())
        adapter.fragments = items as ArrayList<Any>
        sectionAdapter = adapter
        // Without a pager the method stops here, so no tabs or page callback are set up.
        val pager = viewPager ?: return
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager.adapter = adapter
        val tabs = tabLayout
        if (tabs != null) {
            // The tabs, the pager and the title list are handed to a new StickyBannerController on
            // each load.
            StickyBannerController(tabs, pager, CallbackAdapter(19, tabTitles)).attach()
        }
        // The previous load's callback is removed first, so reloads do not stack them.
        pageCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 is the "for you" page.
                if (position == 0) {
                    trackItemClick()
                }
            }
        }
        pageCallback = callback
        // Selecting position 0 calls trackItemClick, so each return to the "for you" page is
        // tracked again.
        pager.registerOnPageChangeCallback(callback)
    }

    private fun openSectionConfig() {
        // Started by the activity (request 955, as BaseActivity.goToConfigMySection), which hands the settings' result
        // 876 on to this screen while it is shown, so it stays and reloads on return.
        ActivityCompat.startActivityForResult(requireActivity(), Intent(requireContext(), ConfigMySectionActivity::class.java), 955, null)
    }
}

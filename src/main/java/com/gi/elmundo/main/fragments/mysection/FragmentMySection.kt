/*
 * Shows the user's saved sections as tabs over a pager, or an empty state whose button opens the
 * configuration screen. onViewCreated binds the views, gets the database and menu configuration,
 * then calls loadData. loadData reads the sections on the IO dispatcher, then on Main calls
 * setStateViews to toggle the views and showData to build the pages. A configuration result
 * reloads without analytics. A page view is sent when the first load finds no sections, or
 * whenever page 0 is selected.
 */
package com.gi.elmundo.main.fragments.mysection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.BaseActivity
import com.gi.elmundo.main.activities.MainContainerActivity
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.database.room.MySectionDatabase
import com.gi.elmundo.main.database.room.entity.MySection
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.PortadillaListFragment
import com.gi.elmundo.main.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.uemenu.UEMenuManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.uemenu.datatypes.MySectionConf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentMySection : Fragment() {

    /**
     * Pages handed to the adapter. The adapter is given this same list, and loadData clears it
     * before each reload.
     */
    private val listFragmentSections: MutableList<Fragment> = mutableListOf()

    private var mAdapter: MySectionPagerAdapter? = null
    private var menuItem: MenuItem? = null
    private var mConfMySection: MySectionConf? = null

    private var tabLayout: TabLayout? = null
    private var viewDivider: View? = null
    private var viewPager: ViewPager2? = null
    private var viewPagerCallback: OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var viewEmpty: View? = null
    private var btnConfigEmptyList: Button? = null

    private var job: Job? = null
    internal var viewLoading: View? = null
    internal var db: MySectionDatabase? = null
    /**
     * Set to true once a load finishes. The shown code never sets it back to false.
     */
    internal var dataLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_my_section, container, false)

    override fun onDestroyView() {
        // The coroutine scope is not tied to the view lifecycle, so an unfinished load is
        // cancelled here. Otherwise its Main block could still touch views after they are
        // destroyed.
        job?.cancel()
        super.onDestroyView()
    }

    /**
     * Does nothing without a menuItem. Otherwise it registers the nav bar origin, sends a page
     * view typed "especial" with the tracking URL and ads status, then clears the origin, so the
     * origin covers only this one hit.
     */
    internal fun sendAnalytic() {
        if (menuItem != null) {
            val marfeelUrl = Analitica.getMarfeelUrlToTrack(menuItem)
            val adsStatus = StatsTracker.getAdsStatus(context)
            StatsTracker.addNavBarOrigen(menuItem, adsStatus)
            UEAnalitica.sendAnalyticPageView(
                context,
                Utils.getAnalyticsSections(menuItem?.idAnalitica),
                null,
                "especial",
                false,
                false,
                marfeelUrl,
                null,
                adsStatus
            )
            StatsTracker.clearNavBarOrigen(menuItem)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            // Reads the argument only when no item is set yet, so a later attach keeps the first
            // item.
            if (menuItem == null) {
                menuItem = arguments?.getParcelable("viewitem")
            }
            (activity as MainContainerActivity?)?.onSectionAttached(menuItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = view.findViewById(R.id.my_section__tabs)
        viewDivider = view.findViewById(R.id.my_section__view__divider)
        viewPager = view.findViewById(R.id.my_section__viewpager)
        viewEmpty = view.findViewById(R.id.my_section__empty)
        viewLoading = view.findViewById(R.id.my_section__loading)

        btnConfigEmptyList = view.findViewById(R.id.my_section_empty__btn__config)
        // Opens the configuration screen through the host activity with
        // REQUEST_CODE_CONFIG_MY_SECTION.
        btnConfigEmptyList?.setOnClickListener {
            Utils.preventMultiClick(it)
            activity?.let {
                val configIntent = Intent(it, ConfigMySectionActivity::class.java)
                ActivityCompat.startActivityForResult(
                    it,
                    configIntent,
                    REQUEST_CODE_CONFIG_MY_SECTION,
                    null
                )
            }
        }

        db = MySectionDatabase.getDatabase(view.context)
        mConfMySection = UEMenuManager.getInstance().mySectionConf
        loadData(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code is checked; the request code is ignored. Reloading with false keeps
        // the empty-list page view from being sent again.
        if (resultCode == RESULT_CODE_CONFIG_MY_SECTION) {
            loadData(false)
        }
    }

    private fun loadData(allowAnalytics: Boolean) {
        // Drops the old pages before the loading indicator is shown and the database is queried
        // again.
        listFragmentSections.clear()
        mAdapter?.notifyItemRangeRemoved(0, mAdapter?.itemCount ?: 0)
        viewLoading?.visibility = View.VISIBLE
        // Each call replaces job, so onDestroyView cancels only the latest load.
        job = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                // A null database or a null query result is treated like an empty list.
                val listSections = db?.sectionDao()?.getAll()?.toMutableList()
                withContext(Dispatchers.Main) {
                    // This decides between the empty state and the tabs. With no sections, a page
                    // view is sent only when allowAnalytics is true.
                    val empty = listSections.isNullOrEmpty()
                    setStateViews(empty)
                    viewLoading?.visibility = View.GONE
                    if (!empty) {
                        showData(listSections)
                    } else {
                        if (allowAnalytics) {
                            sendAnalytic()
                        }
                    }
                }
                // This runs on the IO context, after the Main block above has returned.
                dataLoaded = true
            }
        }
    }

    /**
     * When empty is true, shows the empty view and hides the tabs, pager, divider and the
     * activity's end button. When empty is false, it does the reverse.
     */
    internal fun setStateViews(empty: Boolean) {
        viewEmpty?.visibility = if (empty) View.VISIBLE else View.GONE
        if (activity is BaseActivity) {
            (activity as BaseActivity).setVisibilityEndBtn(if (empty) View.GONE else View.VISIBLE)
        }
        tabLayout?.visibility = if (empty) View.GONE else View.VISIBLE
        viewPager?.visibility = if (empty) View.GONE else View.VISIBLE
        viewDivider?.visibility = if (empty) View.GONE else View.VISIBLE
    }

    internal fun showData(listSections: List<MySection>) {
        val listLabels = listSections.map { it.nameSection }.toMutableList()

        // The "for you" page is added at index 0 only when there are sections, so labels and pages
        // stay aligned. For example, 3 sections give 4 pages labelled "for you", then the three
        // section names.
        if (listSections.isNotEmpty()) {
            listLabels.add(0, getString(R.string.for_you))
            listFragmentSections.add(FragmentMySectionForYou.newInstance(listSections, mConfMySection))
        }

        // Each section becomes a list page built from its id, url and name, with the portadilla ad
        // model and the "my_section" origin.
        for (section in listSections) {
            listFragmentSections.add(
                PortadillaListFragment.newInstance(
                    section.idSection,
                    section.url,
                    section.nameSection,
                    AdHelper.AD_MODEL_PORTADILLA,
                    "my_section"
                )
            )
        }

        // A new adapter is built on every load, tied to the host activity. activity!! throws if
        // the fragment is detached.
        mAdapter = MySectionPagerAdapter(
            fragmentList = listFragmentSections,
            fa = activity!!
        )

        viewPager?.let { viewPagerTmp ->
            viewPagerTmp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPagerTmp.adapter = mAdapter
            if (tabLayout != null && viewPager != null) {
                // The previous mediator is detached before a new one is created, so the tabs are
                // not bound to the pager twice.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position -> tab.text = listLabels[position] ?: "" }
                tabLayoutMediator?.attach()
            }

            viewPagerCallback?.let { viewPagerTmp.unregisterOnPageChangeCallback(it) } // Remove registered callback
            // Recreated on each load after the old one is removed, so only one callback fires per
            // page change.
            viewPagerCallback = object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 0) {
                        sendAnalytic() // Send analytics only for "For you" fragment
                    }
                }
            }
            viewPagerTmp.registerOnPageChangeCallback(viewPagerCallback!!)
        }
    }

    /**
     * Returns the stored fragment instance for each position instead of creating a new one.
     */
    private inner class MySectionPagerAdapter(fa: FragmentActivity, private var fragmentList: List<Fragment> = arrayListOf()) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = fragmentList.size
        override fun createFragment(position: Int): Fragment = fragmentList[position]
    }

    companion object {
        const val TAG = "FragmentMySection"
        /**
         * Request code sent with the configuration intent; onActivityResult checks only the result
         * code.
         */
        const val REQUEST_CODE_CONFIG_MY_SECTION = 955
        /**
         * Result code that makes onActivityResult reload the sections.
         */
        const val RESULT_CODE_CONFIG_MY_SECTION = 876

        /**
         * Stores the item under "viewitem", which onAttach reads back.
         */
        fun newInstance(item: MenuItem?): FragmentMySection {
            val fragment = FragmentMySection()
            val args = Bundle().apply {
                putParcelable("viewitem", item)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

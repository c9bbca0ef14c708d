/*
 * Shows a tab bar over a ViewPager2 with one section fragment for each title in the main menu's
 * navigation-bar list, and sends a menu analytics event on resume. The menu item comes from the
 * "viewitem" argument at attach time. Each onCreateView rebuilds the fragment list, the tabs and
 * the adapter, and two listeners keep the selected tab and page in step. Tracking in onResume runs
 * only when an item is set and the host activity reports a top root fragment.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.google.android.material.tabs.TabLayout

class UeMenuNavFragment : Fragment() {

    lateinit var mTabLayout: TabLayout
    lateinit var mViewPager: ViewPager2
    var pagerAdapter: PagerFragmentAdapter? = null

    var viewItem: MenuItem2? = null
    val fragments = ArrayList<Fragment>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The argument is read only while viewItem is still null, so an item assigned before
        // attach is kept.
        if (this.arguments != null && this.viewItem == null) {
            viewItem = this.arguments?.getParcelable("viewitem")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ue_menu_nav, container, false)

        mTabLayout = view.findViewById(R.id.ue_menu_tab_layout)
        mViewPager = view.findViewById(R.id.ue_menu_viewpager)

        // Taps on the results overlay are consumed so they do not reach the pages below.
        (view.findViewById(R.id.ue_search_result_container) as FrameLayout).setOnClickListener { }

        // Clearing first stops a recreated view from appending a second set of pages to the list
        // left from an earlier view.
        fragments.clear()
        // The tab titles are the menu's "tabs_navBar" list.
        (synchronized(AppContainer2.LOCK) { AppContainer2.INSTANCE.mainMenu }?.navBarTabs as List<String>?)?.let {
            // A single section needs no tab bar
            if (it.size < 2) {
                mTabLayout.visibility = View.GONE
            }

            // Tabs and fragments are added in the same order, so tab i shows page i. For example,
            // titles [A, B, C] give three tabs and three pages.
            for (title in it) {
                mTabLayout.newTab().apply {
                    text = title
                    mTabLayout.addTab(this)
                }

                val fragment = MenuNavSectionFragment()
                val bundle = Bundle()
                bundle.putString(MenuNavSectionFragment.ARG_TITLE, title)
                fragment.arguments = bundle

                fragments.add(fragment)
            }
        }

        // If the menu or its list is null, no tabs are made and the adapter gets a count of zero
        // and an empty list.
        pagerAdapter =
            PagerFragmentAdapter(this, mTabLayout.tabCount, fragments)

        // With titles present, every page stays alive off screen; 3 tabs give a limit of 3. With
        // none, the limit is left alone, because ViewPager2 rejects zero.
        if (mTabLayout.tabCount > 0) {
            mViewPager.offscreenPageLimit = mTabLayout.tabCount
        }
        mViewPager.adapter = pagerAdapter

        // Tabs and pages follow each other.
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mTabLayout.selectTab(mTabLayout.getTabAt(position))
            }
        })
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mViewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        return view
    }

    override fun onResume() {
        super.onResume()

        // The activity is read once into a local, so the type check and the call below use the
        // same value.
        val activity = this.activity
        val fragmentAvailable =
            activity is MainContainerActivity2 && activity.hasTopRootFragment()

        if (viewItem != null && fragmentAvailable) {
            // Only a locked item gets an origin entry, and every item gets the three page fields
            // below.
            val trackItems: HashMap<String, String> = if (viewItem?.locked == true) {
                hashMapOf(
                    "origen" to "navigation bar_menu burger"
                )
            } else {
                hashMapOf()
            }
            // The item's analytics id ("id_analitica", kept in MenuItem2.icon); a missing one is
            // reported as "menu".
            trackItems["be_page_section"] = viewItem?.icon ?: "menu"
            // The content type and article title are both the fixed "menu-burger" value, whatever
            // the item.
            trackItems["be_page_content_type"] = "menu-burger"
            trackItems["be_page_article_title"] = "menu-burger"
            // The analytics interface registered with UECoreManager (what ServiceLocator3 hands out).
            UECoreManager.instance.analyticInterface?.trackEvent(
                "menu_burger",
                trackItems
            )
        }
    }
}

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
import com.google.android.material.tabs.TabLayout

class UeMenuNavFragment : Fragment() {

    lateinit var mTabLayout: TabLayout
    lateinit var mViewPager: ViewPager2
    var pagerAdapter: PagerFragmentAdapter? = null

    var viewItem: MenuItem2? = null
    val fragments = ArrayList<Fragment>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Arguments are read only while viewItem is unset, so a value assigned before attach is
        // kept.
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

        (view.findViewById(R.id.ue_search_result_container) as FrameLayout).setOnClickListener(
            DialogDismissListener2()
        )

        (synchronized(AppState3.lock) { AppState3.instance.menuConfig } as MenuConfig?)?.sections?.let {
            // A single section needs no tab bar
            if (it.size < 2) {
                mTabLayout.visibility = View.GONE
            }

            // Each section title adds one tab and one page fragment in the same order, so tab
            // index and page index match.
            for (title in it) {
                mTabLayout.newTab().apply {
                    text = title
                    mTabLayout.addTab(this)
                }

                val fragment = MenuNavSectionFragment()
                val bundle = Bundle()
                bundle.putString("NAVBAR_ARG", title)
                fragment.arguments = bundle

                fragments.add(fragment)
            }
        }

        // With no menu config or no sections, the adapter gets zero tabs and an empty list.
        pagerAdapter =
            PagerFragmentAdapter(this, mTabLayout.tabCount, fragments)

        // ViewPager2 rejects an offscreen limit of 0, so the limit is set only when there are
        // tabs; it then keeps every page alive.
        if (mTabLayout.tabCount > 0) {
            mViewPager.offscreenPageLimit = mTabLayout.tabCount
        }
        mViewPager.adapter = pagerAdapter

        mViewPager.registerOnPageChangeCallback(PageChangeListener(this))
        mTabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        return view
    }

    override fun onResume() {
        super.onResume()

        val activity = this.activity
        val fragmentAvailable =
            activity is MainContainerActivity2 && activity.hasTopRootFragment()

        // Tracking happens only with a view item and when the host activity reports a top root
        // fragment.
        if (viewItem != null && fragmentAvailable) {
            // "origen" is sent only for locked items.
            val trackItems: HashMap<String, String> = if (viewItem?.locked == true) {
                hashMapOf(
                    "origen" to "navigation bar_menu burger"
                )
            } else {
                hashMapOf()
            }
            // A missing header is reported as "menu".
            trackItems["be_page_section"] = viewItem?.header ?: "menu"
            trackItems["be_page_content_type"] = "menu-burger"
            trackItems["be_page_article_title"] = "menu-burger"
            synchronized(ServiceLocator3.lock) { ServiceLocator3.instance.analyticsInterface }?.trackEvent(
                "menu_burger",
                trackItems
            )
        }
    }
}

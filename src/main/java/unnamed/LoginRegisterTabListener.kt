package unnamed

import com.google.android.material.tabs.TabLayout

/**
 * Keeps [LoginRegisterTabsFragment.defaultTab] on the selected tab: 1 for the login tab
 * (position 0), 2 for the register tab (position 1). RegistroClickListener reads it to name the
 * page ("login" or "registro") when the screen is closed.
 */
class LoginRegisterTabListener(private val fragment: LoginRegisterTabsFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.defaultTab = tab.position + 1
    }

    // Leaving or reselecting a tab does not change which one is shown.
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

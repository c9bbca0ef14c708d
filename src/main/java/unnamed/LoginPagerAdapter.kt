package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the login/register tabs: page 0 is the login tab (email login), page 1 the register
 * form, in the order of the tab labels that LoginRegisterTabsFragment sets.
 */
class LoginPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) TabLoginFragment() else RegisterFragment()
}

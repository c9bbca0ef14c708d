/*
 * Supplies a ViewPager2 with a fixed number of tab fragments, taken by position from a list built
 * by the caller.
 */
package com.gi.elmundo.main.fragments.directos.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DirectoFutbolFragmentPagerAdapter(fragment: Fragment, private val numOfTabs: Int,
                              private val tabFragments: List<Fragment>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return numOfTabs
    }

    override fun createFragment(position: Int): Fragment {
        // numOfTabs must not exceed the list size, or this lookup throws for the extra pages.
        return tabFragments[position]
    }
}

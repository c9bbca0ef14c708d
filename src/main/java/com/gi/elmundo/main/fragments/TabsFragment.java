/*
 * Extends the framework tabs fragment with menu, refresh and tab-selection handling for its child
 * pages. Menu open and close calls set a flag saved in the instance state and are forwarded to the
 * current tab fragment when the adapter is a TabsFragmentPagerAdapter. Refresh calls fan out to
 * every child fragment that implements UERefreshFrame. Page changes reach child fragments that
 * implement InteractionTabFragment. Because a restored pager showing its first page reports no
 * page change, onViewStateRestored posts a manual onPageSelected(0).
 */
package com.gi.elmundo.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ue.projects.framework.uecoreeditorial.UEMenuObserver;
import com.ue.projects.framework.uecoreeditorial.UERefreshFrame;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.List;

/**
 * Fragment with a ViewPager of child fragments and a TabLayout as indicator
 */
public class TabsFragment extends com.ue.projects.framework.uemenu.fragments.TabsFragment implements UEMenuObserver, UERefreshFrame, ViewPager.OnPageChangeListener {
    public static final String ARG_IGNORE_NVL2 = "ignoreNvl2";
	// Argumento para indicar la tab seleccionada
    public static final String ARG_ID_TAB_SELECCIONADA = "tabSeleccionada";
    // bundle key to indicate if the menu is opened
    private final static String KEY_MENU_OPENED = "menuOpened";

	/**
     * This method create a new instance of this fragment
     *
     * @param menuItem Menu item to show
     * @return New instance of this fragment
     */
    public static TabsFragment newInstance(MenuItem menuItem) {
        TabsFragment tabsExtFragment = new TabsFragment();
        Bundle args = new Bundle();
        // The item is parcelled under "viewitem", the same key WebFragment's factories use.
        args.putParcelable("viewitem", menuItem);
        tabsExtFragment.setArguments(args);
        return tabsExtFragment;
    }
    // boolean to check if the menu is opened
	private boolean menuOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The flag is restored before super.onCreate, so it already holds the saved value
            // while the base class creates itself.
            menuOpened = savedInstanceState.getBoolean(KEY_MENU_OPENED);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_MENU_OPENED, menuOpened);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = super.onCreateView(inflater, container, savedInstanceState);
        // With one or two children the tabs are fixed across the width; with three or more the
        // mode set by the base class stays.
        if (menuItem != null && menuItem.getChildren().size() < 3) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // Registering here is what routes page changes to onPageSelected and on to
        // InteractionTabFragment children.
        mViewPager.addOnPageChangeListener(this);
        return vista;
    }

    @Override
    public void onMenuOpened() {
        // The flag is set even when no pager exists yet, so isMenuOpened answers correctly before
        // the view is built.
        menuOpened = true;
        if (mViewPager != null) {
            int currentPage = mViewPager.getCurrentItem();
            // Only with a TabsFragmentPagerAdapter is the current tab fragment looked up; with any
            // other adapter no child is told.
            if (mAdapter instanceof TabsFragmentPagerAdapter) {
                Fragment fragment = getCurrentTabFragment(currentPage);
                if (fragment instanceof UEMenuObserver)
                    ((UEMenuObserver) fragment).onMenuOpened();
            }
        }
    }

    @Override
    public void onMenuClosed() {
        // Mirrors onMenuOpened: the flag is cleared first, then only the current tab's fragment is
        // told.
        menuOpened = false;
        if (mViewPager != null) {
            int currentPage = mViewPager.getCurrentItem();
            if (mAdapter instanceof TabsFragmentPagerAdapter) {
                Fragment fragment = getCurrentTabFragment(currentPage);
                if (fragment instanceof UEMenuObserver)
                    ((UEMenuObserver) fragment).onMenuClosed();
            }
        }
    }

    @Override
    public boolean isMenuOpened() {
        return menuOpened;
    }

    @Override
    public void refreshData() {
        refreshDataChildren();
    }

    @Override
    public void refreshDataChildren() {
        // Every child fragment in the child manager is refreshed, not only the visible page, so
        // off-screen pages the pager still holds are refreshed too.
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof UERefreshFrame) {
                ((UERefreshFrame) fragment).refreshData();
            }
        }
    }

    @Override
    public void refreshData(Bundle args) {
        refreshDataChildren(args);
    }

    @Override
    public void refreshDataChildren(Bundle args) {
        // Same fan-out as the argument-less version, passing the same Bundle to each child.
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof UERefreshFrame) {
                ((UERefreshFrame) fragment).refreshData(args);
            }
        }
    }

    public MenuItem getMenuItem() {
        return this.menuItem;
    }

    @Override
    public boolean isTheSameItem(MenuItem item) {
        // Compares by identity, so an equal but distinct MenuItem instance returns false.
        return menuItem == item;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The fragment the adapter holds for this position is treated as the fragment of the
        // selected page.
        Fragment f = getCurrentTabFragment(position);
        // Only children implementing InteractionTabFragment react; WebFragment, for example, sends
        // a page-view analytic.
        if (f instanceof InteractionTabFragment) {
            ((InteractionTabFragment) f).onTabSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (mViewPager != null) {
            // Posting defers the check until after layout; if tab 0 is selected, onPageSelected(0)
            // is called by hand, since the pager reports no change for its first page.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (mTabLayout != null && mTabLayout.getSelectedTabPosition() == 0) {
                        onPageSelected(0);
                    }
                }
            });
 	    }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Implemented by tab pages that need to know when they become the selected page, including on
     * first display at position 0.
     */
    public interface InteractionTabFragment {
        void onTabSelected();
    }
}

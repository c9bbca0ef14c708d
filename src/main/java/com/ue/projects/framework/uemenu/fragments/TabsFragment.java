/*
 * Shows a menu item's children as tabs over a swipeable pager. onAttach picks the host that builds
 * pages, onCreate reads the item from the arguments, and onCreateView wires the pager adapter to
 * the tab strip. The adapter asks this fragment's getItem for each page, and getItem asks the
 * host, so the host must be attached before pages are built. The adapter also remembers which page
 * fragments are live, which is how getCurrentTabFragment finds them.
 */
package com.ue.projects.framework.uemenu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ue.projects.framework.uecoreeditorial.UERefreshFrame;
import com.ue.projects.framework.uemenu.R;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.List;

/**
 * Fragment showing one tab per child of its menu item (argument "viewitem"): a TabLayout over a
 * ViewPager. The page of each child is made by getItem, by default through the TabsFragmentListener
 * host (the parent fragment or the activity).
 */
public class TabsFragment extends Fragment {

    private static final String TAG = "TabsFragment";
    protected static final String ARG_MENU_ITEM = "viewitem";

    protected MenuItem menuItem;
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected PagerAdapter mAdapter;
    private TabsFragmentListener mListener;

    public TabsFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the activity, so a nested host wins; if neither
        // implements the interface, mListener stays null and every page becomes an empty Fragment.
        if (getParentFragment() instanceof TabsFragmentListener) {
            mListener = (TabsFragmentListener) getParentFragment();
        } else if (context instanceof TabsFragmentListener) {
            mListener = (TabsFragmentListener) context;
        } else {
            Log.d(TAG, "onAttach: the host does not implement TabsFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable(ARG_MENU_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutToLoad(), container, false);
        mViewPager = view.findViewById(R.id.viewpager);
        mTabLayout = view.findViewById(R.id.tab_layout);
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // saved, restored and destroyed along with it.
        mAdapter = new TabsFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds one tab per adapter page and takes each tab's text from
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        if (disableTabLayoutWithOneElement() && mAdapter.getCount() == 1) {
            mTabLayout.setVisibility(View.GONE);
        }
        // On recreation the pager restores its own page, so the initial tab is applied only on
        // first creation. With 3 children, an initial value of 2 selects the third tab, while 3 is
        // out of range and 0 is already the default page, so neither changes anything.
        if (savedInstanceState == null && menuItem != null) {
            int initial = menuItem.getInitialTabSelected();
            if (initial > 0 && initial < mAdapter.getCount()) {
                mViewPager.setCurrentItem(initial);
            }
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, the host is no longer used; getItem then returns null, and the adapter
        // shows an empty page instead.
        mListener = null;
    }

    /** The layout with a TabLayout (tab_layout) and a ViewPager (viewpager). */
    protected int getLayoutToLoad() {
        return R.layout.fragment_tabs;
    }

    /** When true, the tab strip is hidden if there is only one tab. */
    protected boolean disableTabLayoutWithOneElement() {
        return false;
    }

    /** The page of the child at position. */
    protected Fragment getItem(int position) {
        // Returns null when there is no item, no host or no child at that position; the adapter
        // replaces null with an empty Fragment.
        if (menuItem == null || mListener == null || position >= menuItem.getChildren().size()) {
            return null;
        }
        return mListener.createFragment(menuItem.getChildren().get(position));
    }

    /** The number of tabs. */
    public int getChildCount() {
        // Returns 0 before onCreateView has made the adapter.
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    /** The page fragment at position, when it has been created. */
    public Fragment getCurrentTabFragment(int position) {
        // Only TabsFragmentPagerAdapter keeps track of live pages. A page that was never created,
        // or was destroyed after leaving the pager's kept range, gives null.
        if (mAdapter instanceof TabsFragmentPagerAdapter) {
            return ((TabsFragmentPagerAdapter) mAdapter).getRegisteredFragment(position);
        }
        return null;
    }

    public boolean isTheSameItem(MenuItem item) {
        return menuItem != null && menuItem.equals(item);
    }

    /** Refreshes every child fragment that can refresh. */
    public void refreshDataChildren() {
        // getFragments lists only the fragments currently added to the child manager, so pages not
        // yet created are not refreshed.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof UERefreshFrame) {
                ((UERefreshFrame) fragment).refreshData();
            }
        }
    }

    public void refreshDataChildren(Bundle args) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof UERefreshFrame) {
                ((UERefreshFrame) fragment).refreshData(args);
            }
        }
    }

    /** Host that makes the page fragment of a menu item. */
    public interface TabsFragmentListener {
        Fragment createFragment(MenuItem menuItem);
    }

    /** One page per child of menuItem, titled with the child's name. */
    public class TabsFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public TabsFragmentPagerAdapter(FragmentManager fm) {
            // With this behaviour, only the visible page is resumed; the other kept pages go no
            // further than started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = TabsFragment.this.getItem(position);
            // getItem here must not return null, so a missing page becomes an empty Fragment.
            return fragment != null ? fragment : new Fragment();
        }

        @Override
        public int getCount() {
            // The pager shows no page when no menu item was read from the arguments.
            return menuItem != null ? menuItem.getChildren().size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // menuItem is not checked here; titles are requested only while getCount is above 0,
            // which already requires an item.
            return menuItem.getChildren().get(position).getName();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns either a restored fragment or one made through getItem. Registering
            // here covers both cases, whereas getItem alone never sees restored ones.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing before super keeps the map limited to pages that are still live.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }
}

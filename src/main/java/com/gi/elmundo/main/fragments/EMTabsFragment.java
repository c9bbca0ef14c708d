/*
 * Hosts a row of tabs over a ViewPager, built from a MenuItem whose children become the tabs; the
 * pager, tab layout, adapter and menu item are inherited fields that this code touches only after
 * super.onCreateView has run. Once the view exists, the tab mode is adjusted, this fragment
 * registers as the page listener, and onViewCreated may jump once to a tab requested through the
 * menu item's extras. Every selected page's fragment is told it became active, including the first
 * tab after a state restore, and refresh calls are forwarded to the child fragments.
 */
package com.gi.elmundo.main.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;
import com.google.android.material.tabs.TabLayout;
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment;
import com.ue.projects.framework.uecoreeditorial.UERefreshFrame;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.fragments.TabsFragment;

import java.util.List;

/**
 * Custom TabsFragment.
 */
public class EMTabsFragment extends TabsFragment implements UERefreshFrame, ViewPager.OnPageChangeListener {

    /**
     * Key inside the menu item's extras whose value is the id of the child tab to open first; it
     * is consumed on first use.
     */
    public static final String ARG_ID_TAB_SELECCIONADA = "tabSeleccionada";

    /**
     * Written to and read back from the instance-state bundle under KEY_MENU_OPENED, so it
     * survives fragment recreation.
     */
    private boolean menuOpened = false;
    private static final String KEY_MENU_OPENED = "menuOpened";

    public static EMTabsFragment newInstance(MenuItem menuItem) {
        EMTabsFragment fragment = new EMTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("viewitem", menuItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null) {
            menuOpened = savedInstanceState.getBoolean(KEY_MENU_OPENED);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_MENU_OPENED, menuOpened);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // With three or fewer tabs, fixed mode spreads them over the full width; with more,
        // whatever mode was already set is kept.
        if(menuItem!=null && menuItem.getChildren().size()<=3) mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setFillViewport(true);

        // Registering here, after the parent has created the pager, is what routes page changes to
        // onPageSelected below.
        mViewPager.addOnPageChangeListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Extra para saber en que tab se para abrir el fragment
        if(menuItem!=null && menuItem.getExtras()!=null && menuItem.getExtras().containsKey(ARG_ID_TAB_SELECCIONADA)) {
            String id = menuItem.getExtras().getString(ARG_ID_TAB_SELECCIONADA);
            // Defaults to the first tab when no child id matches; e.g. children with ids a, b, c
            // and a requested id of "b" give position 1.
            int position = 0;
            if(menuItem.getChildren()!=null) {
                for(int i=0, count=menuItem.getChildren().size(); i<count; i++) {
                    if(menuItem.getChildren().get(i).getId().equals(id)) {
                        position = i;
                        break;
                    }
                }
            }
            mViewPager.setCurrentItem(position);
            // Removing the extra makes the jump one-shot, so recreating the view later does not
            // pull the user back to that tab.
            menuItem.getExtras().remove(ARG_ID_TAB_SELECCIONADA);
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Acts only for the menu item with id "tabs-colegios", only once a context exists, and only on
     * small or normal screens; larger layouts keep the default tabs.
     */
    public void setCustomColegiosTab() {
        if(getContext()!=null && menuItem!=null && TextUtils.equals(menuItem.getId(), "tabs-colegios")) {
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            switch(screenSize) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    reduceTabSize();
                    break;
            }

        }
    }
    // Fuerza la visibilidad del titulo de la tercera pestana en pantallas pequenas y normales
    private void reduceTabSize() {
        // The tab at index 2 gets a view_tab_custom view showing this item's name in upper case,
        // stretched to the full width.
        MenuItem item = menuItem.get(2);

        if(mTabLayout.getTabAt(2)!=null) {
            View v = View.inflate(getContext(), R.layout.view_tab_custom, null);
            TextView title = (TextView) v.findViewById(R.id.title_tab_tv);

            title.setText(item.getName().toUpperCase());
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Any exception while swapping the custom view is printed and swallowed, and the tab
            // stays as it was.
            try {
                mTabLayout.getTabAt(2).setCustomView(null);
                mTabLayout.getTabAt(2).setCustomView(v);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void refreshData() {
        // Every refresh variant ends in refreshDataChildren(bundle); this fragment reloads nothing
        // of its own.
        refreshData(null);
    }

    @Override
    public void refreshDataChildren() {
        refreshDataChildren(null);
    }

    @Override
    public void refreshData(Bundle bundle) {
        refreshDataChildren(bundle);
    }

    @Override
    public void refreshDataChildren(Bundle bundle) {
        // Only fragments currently held by the child fragment manager are reached, and of those
        // only the ones implementing UERefreshFrame.
        List<Fragment> collection = getChildFragmentManager().getFragments();
        for(int i=0, count=collection.size(); i<count; i++) {
            Fragment fragment = collection.get(i);
            if(fragment instanceof UERefreshFrame) {
                ((UERefreshFrame) fragment).refreshData(bundle);
            }
        }
    }

    @Override
    public boolean isTheSameItem(MenuItem menuItem) {
        return this.menuItem.equals(menuItem);
    }

    @Override
    protected boolean disableTabLayoutWithOneElement() {
        return true;
    }

    //region OnPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(mViewPager!=null && mAdapter!=null) {
            // The adapter's instance for the selected position is fetched and, when it is a
            // UEBaseFragment, notified with an empty string.
            Fragment fragment = (Fragment) mAdapter.instantiateItem(mViewPager, position);
            if(fragment instanceof UEBaseFragment) {
                ((UEBaseFragment) fragment).fragmentBecomeActive("");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    //endregion

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if(mViewPager!=null) {
            // Posting defers the check until the pager has applied the restored state; if the
            // first tab is then selected, onPageSelected(0) is called by hand, because landing on
            // the first tab involves no page change that would reach the listener.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if(mTabLayout!=null && mTabLayout.getSelectedTabPosition()==0) {
                        onPageSelected(0);
                    }
                }
            });
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Returns the index, in the child fragment manager's list, of the first fragment that is an
     * instance of the given class, or 0 when none is, so a miss looks the same as a match on the
     * first entry.
     */
    public int getTabPositionForFragment(Class<? extends Fragment> destino) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for(int i=0; i<fragments.size(); i++) {
            if(destino.isInstance(fragments.get(i))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected int getLayoutToLoad() {
        return R.layout.em_tabs_fragment;
    }
}

/*
 * Shows a TV schedule as tabs, one list page per entry of the inherited menu item list, styled and
 * tracked as a page view once the view exists. The OnTabNameChanged callbacks, onTabChanged and
 * onTabError, relabel tabs, and a negative date makes a page current. mIndexView, the current
 * page, is shared between these callbacks and a minute loop. updateCurrentTVElement starts that
 * loop on resume and cancelRunnable stops it on pause, and each tick refreshes that page's time
 * bar.
 */
package com.gi.elmundo.main.guiatv.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.fragments.TabsFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class GuiaTVProgramacionTabsFragment extends TabsFragment implements GuiaTVProgramacionListFragment.OnTabNameChanged {
    public static final String ACTION_TYPE_TABS = "tabs";
    public static final String ARG_SECTION_NAME = "ARG_SECTION_NAME";

    private Handler mHandler;
    /**
     * Current page for time-bar refreshes. It stays -1 until a page is made current, and
     * refreshTimeBar ignores values outside 0 to 3.
     */
    private int mIndexView = -1;


    public static GuiaTVProgramacionTabsFragment newInstance(MenuItem menuItem, String analyticTag) {
        Bundle args = new Bundle();
        args.putParcelable("viewitem", menuItem);
        args.putString(ARG_SECTION_NAME, analyticTag);
        GuiaTVProgramacionTabsFragment fragment = new GuiaTVProgramacionTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GuiaTVProgramacionTabsFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps three pages on each side of the current one alive, so nearby schedule lists are
        // not rebuilt on each swipe.
        mViewPager.setOffscreenPageLimit(3);
        if(getActivity() != null){
            mTabLayout.setBackgroundColor(getResources().getColor(R.color.activity_bg, getActivity().getTheme()));
            mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.elmundo_blue_light, getActivity().getTheme()));
            mTabLayout.setTabTextColors(getResources().getColor(R.color.elmundo_gray_4, getActivity().getTheme()), getResources().getColor(R.color.elmundo_gray_6, getActivity().getTheme()));
        }
        mTabLayout.setSelectedTabIndicatorHeight((int) getResources().getDimension(R.dimen.guiatv_tab_indicator_height));
        if(getArguments() != null){
            analiticaStart(getArguments().getString(ARG_SECTION_NAME));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the minute loop while the fragment is not in the foreground; onResume starts it
        // again.
        cancelRunnable();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCurrentTVElement();
    }

    /**
     * Sends one page view for the given section tag, with be_page_publi reading "sin publi -
     * consent denied" or "sin publi - consent accept". Nothing is sent while detached.
     */
    public void analiticaStart(String analyticsTagName) {
        if(getActivity()!=null){
            String[] analTags = Utils.getAnaliticaTags(analyticsTagName);
            String marfeelUrl = Analitica.getMarfeelUrlToTrack(analyticsTagName.toLowerCase());
            HashMap<String, String> params = new HashMap<>();
            params.put("be_page_publi", "sin publi"
                    .concat(DidomiUtils.Companion.haveConsentDisabled(getContext()) ? " - consent denied" : " - consent accept"));
            Analitica.sendAnalyticPageView(getActivity(), analTags, null, null, null, null, "clasificados", null, null, null, null, null, null, false, marfeelUrl, params);
        }
    }

    @Override
    protected Fragment getItem(int position) {
        return GuiaTVProgramacionListFragment.newInstance(menuItem.get(position).getId(), menuItem.get(position).getElementType());
    }

    @Override
    public void onTabChanged(long dateInMillis, int forIndex, boolean forceChange) {
        // A non-negative value is a date: the tab at forIndex gets the weekday name and two-digit
        // day in the device locale, e.g. "Monday 05" in English. A negative value instead makes
        // forIndex the current page and refreshes its time bar.
        if(dateInMillis >= 0){
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateInMillis);
            SimpleDateFormat mDateFormatter = new SimpleDateFormat("EEEE dd", Locale.getDefault());
            String dateText = mDateFormatter.format(c.getTime());
            TabLayout.Tab tab = mTabLayout.getTabAt(forIndex);
            if(tab != null && !TextUtils.isEmpty(dateText)){
                tab.setText(dateText);
            }
        }else{
            mIndexView = forIndex;
            refreshTimeBar();
        }
        // forceChange also makes forIndex current before showing it, so the page brought into view
        // is the one whose time bar is refreshed.
        if(forceChange) {
            mIndexView = forIndex;
            refreshTimeBar();
            mViewPager.setCurrentItem(forIndex);
        }
    }

    @Override
    public void onTabError(int forIndex) {
        TabLayout.Tab tab = mTabLayout.getTabAt(forIndex);
        if(mTabLayout.getTabAt(forIndex) !=null && tab != null && getActivity() != null && isAdded()){
            tab.setText(R.string.guiatv_tab_name_error);
        }
    }

    /**
     * Refreshes the time bar now and posts mRunnable for the next minute boundary; mRunnable calls
     * back here, so this loops until cancelRunnable. Cancelling first and using a fresh Handler
     * keeps only one run pending however often this is called.
     */
    public void updateCurrentTVElement(){
        cancelRunnable();
        mHandler = new Handler();
        Calendar c;
        c = Calendar.getInstance();

        // Schedule the next refresh at the start of the next minute
        long currentMinutes = c.getTimeInMillis();
        c.add(Calendar.MINUTE, 1);
        // Only seconds are zeroed and milliseconds are kept. At 10:15:42.300 the target is
        // 10:16:00.300, so the delay is 18000 ms.
        c.set(Calendar.SECOND, 0);
        long nextMinutes = c.getTimeInMillis();
        refreshTimeBar();
        mHandler.postDelayed(mRunnable, nextMinutes-currentMinutes);
    }

    private Runnable mRunnable = () -> {
        cancelRunnable();
        updateCurrentTVElement();
    };

    private void cancelRunnable(){
        if(mHandler != null && mRunnable != null){
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler = null;
    }

    private void refreshTimeBar(){
        if(mAdapter != null && mIndexView >= 0 && mIndexView < 4){
            ((GuiaTVProgramacionListFragment)mAdapter.instantiateItem(null, mIndexView)).refreshTimeBar();
        }
    }

    public int getIndexView() {
        return mIndexView;
    }

    public void setIndexView(int mIndexView) {
        this.mIndexView = mIndexView;
    }
}

/*
 * Hosts a tab pager of per-day schedule pages for one channel, each page a DayFragment given its
 * channel key and day index through its arguments. updateTab either titles a tab from a timestamp
 * or, given a negative one, selects that day. refreshDayFragment redraws the selected day's list
 * and, once that day's last entry has ended, moves the selection on. While the fragment is
 * resumed, scheduleRefresh refreshes at once and posts mRefreshTask for the next minute boundary,
 * and onPause removes it. onViewCreated styles the tabs and sends a page-view tracking call.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;

public class ChannelDayFragment extends TabbedFragment {
    public Handler mHandler;
    /**
     * -1 means no day is chosen; refreshDayFragment does nothing unless this is 0 to 3.
     */
    public int mSelectedDay = -1;
    /**
     * The one runnable scheduleRefresh posts; it is removed before each repost and in onPause, so
     * this fragment's handler holds at most one pending run.
     */
    public final UpdateProgressRunnable mRefreshTask = new UpdateProgressRunnable(14, this);

    @Override
    public final Fragment createPageFragment(int i) {
        // Child i of item supplies the page's channel key and its day position.
        String id = this.item.getChild(i).key;
        int day = this.item.getChild(i).position;
        Bundle args = new Bundle();
        args.putString("ID_CANAL_ARGS", id);
        args.putInt("DAY_CANAL_ARGS", day);
        Fragment ret = new DayFragment();
        ret.setArguments(args);
        return ret;
    }

    public final void updateTab(final int day, final long millis, boolean setSelected) {
        // A timestamp sets the tab title in the default locale with pattern EEEE dd, the full
        // weekday name and two-digit day, e.g. a Tuesday the 5th gives Tuesday 05 in English; a
        // negative value only selects the day instead.
        if (millis >= 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(millis);
            SimpleDateFormat format = new SimpleDateFormat("EEEE dd", Locale.getDefault());
            String tabTitle = format.format(cal.getTime());
            TabLayout.Tab tabToModify = this.tabLayout.getTabAt(day);

            if (tabToModify != null) {
                if (!TextUtils.isEmpty(tabTitle)) {
                    tabToModify.setText(tabTitle);
                }
            }
        } else {
            this.mSelectedDay = day;
            this.refreshDayFragment();
        }
        // Selecting also switches the visible pager page, which the negative-timestamp path above
        // does not do.
        if (setSelected) {
            this.mSelectedDay = day;
            this.refreshDayFragment();

            this.viewPager.setCurrentItem(day);
        }
    }

    public final void refreshDayFragment() {
        if (this.pagerAdapter != null && (this.mSelectedDay >= 0 && this.mSelectedDay < 4)) {
            // The cast holds because createPageFragment builds only DayFragment pages.
            DayFragment frag = (DayFragment)this.pagerAdapter.instantiateItem(null, this.mSelectedDay);
            if (frag.getAdapter() != null) {
                frag.getAdapter().notifyDataSetChanged();
            }

            long now = System.currentTimeMillis();
            long startTime = 0L;
            // With no last entry, startTime stays 0, so the day always counts as finished.
            if (frag.getEntry(frag.getEntryCount() - 1) != null) {
                EmisionItem day = frag.getEntry(frag.getEntryCount() - 1);
                Objects.requireNonNull(day);

                startTime = day.getHoraFin();
            }

            // Once the last entry of the selected day has passed, move on to the next day
            if (now > startTime) {
                // Advancing goes through the fragment registered under FRAGMENT_TABS in the host
                // activity and reads that instance's selected day.
                ChannelDayFragment parent = (ChannelDayFragment)frag.hostActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TABS");
                if (parent != null) {
                    // The -1 timestamp makes updateTab select and refresh the next day, so
                    // finished days chain: if days 2 and 3 have both ended, selection moves to 3,
                    // then to 4, where the range check stops it.
                    parent.updateTab(parent.mSelectedDay + 1, -1L, false);
                }
            }
        }

    }

    public final void scheduleRefresh() {
        if (this.mHandler != null && this.mRefreshTask != null) {
            // Drop any pending run before replacing the handler so refreshes don't stack.
            this.mHandler.removeCallbacks(this.mRefreshTask);
        }
        this.mHandler = null;
        // Handler() binds to the calling thread's looper, and onResume calls this on the main
        // thread.
        this.mHandler = new Handler();
        // Next run at the start of the next minute
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();
        cal.add(Calendar.MINUTE, 1);
        // Milliseconds are kept, so from 10:15:42.300 the target is 10:16:00.300, a delay of
        // 18,000 ms.
        cal.set(Calendar.SECOND, 0);
        long midnight = cal.getTimeInMillis();
        this.refreshDayFragment();
        this.mHandler.postDelayed(this.mRefreshTask, midnight - now);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.mHandler != null && this.mRefreshTask != null) {
            this.mHandler.removeCallbacks(this.mRefreshTask);
        }
        this.mHandler = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.scheduleRefresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With at most four days, the range refreshDayFragment accepts, a limit of 3 keeps every
        // other page alive while one is shown.
        this.viewPager.setOffscreenPageLimit(3);

        if (this.getActivity() != null) {
            this.tabLayout.setBackgroundColor(this.getResources().getColor(R.color.activity_bg, this.getActivity().getTheme()));
            this.tabLayout.setSelectedTabIndicatorColor(this.getResources().getColor(R.color.elmundo_blue_light, this.getActivity().getTheme()));
            TabLayout tabs = this.tabLayout;
            int textColor = this.getResources().getColor(R.color.elmundo_gray_4, this.getActivity().getTheme());
            int selectedTextColor = this.getResources().getColor(R.color.elmundo_gray_6, this.getActivity().getTheme());
            // getClass() throws NullPointerException here if tabLayout is null, before the colours
            // are applied.
            tabs.getClass();
            tabs.setTabTextColors(textColor, selectedTextColor);
        }

        // The dimension in pixels is truncated to int.
        this.tabLayout.setSelectedTabIndicatorHeight((int)this.getResources().getDimension(R.dimen.guiatv_tab_indicator_height));

        if (this.getArguments() != null) {
            String section = this.getArguments().getString("ARG_SECTION_NAME");
            if (this.getActivity() != null) {
                String[] sectionItems = Utils.getAnalyticsSections(section);
                String sectionName = AppUtils5.formatSectionName(section.toLowerCase());
                HashMap additionalDimensions = new HashMap();
                // The dimension's suffix depends on whether the consent helper reports consent
                // disabled.
                additionalDimensions.put("be_page_publi", "sin publi".concat(DidomiConsentHelper.hasDisabledConsent(getContext()) ? " - consent denied" : " - consent accept"));
                // Tracking runs only when arguments exist and an activity is attached.
                AppUtils5.trackPageView(this.getActivity(), sectionItems, null, null, null, null, "clasificados", null, null, null, null, null, null, false, sectionName, additionalDimensions);
            }
        }

    }
}

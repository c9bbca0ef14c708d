/*
 * Builds ViewPager pages that each show one month as a 42-day grid, counted forward from the
 * calendar's currentDate by page position. Each page gets a CalendarDayAdapter and a DateFilter
 * click listener sharing this adapter, the CalendarProperties and the computed month;
 * toggleListener edits the shared selectedDays.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.views.materialcalendarview.extensions.CalendarGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class CalendarPagerAdapter extends BasePagerAdapter {
    public final Context context;
    public final CalendarProperties calendar;
    /**
     * Holds the grid of the page instantiated last, which need not be the visible one because
     * ViewPager also builds neighbours; month behaves the same.
     */
    public CalendarGridView gridView;
    public int month;
    public boolean multiSelect;

    public CalendarPagerAdapter(Context context, CalendarProperties calendar) {
        this.context = context;
        this.calendar = calendar;
    }

    @Override
    public final void destroyItem(ViewPager viewPager, int position, Object obj) {
        viewPager.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // Position 0 is the month of currentDate.
        return 2401;
    }

    @Override
    public final int getItemPosition() {
        // -2 is PagerAdapter.POSITION_NONE, so pages are rebuilt after notifyDataSetChanged.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        Object systemService = this.context.getSystemService("layout_inflater");
        systemService.getClass();
        View inflate = ((LayoutInflater) systemService).inflate(R.layout.calendar_view_grid, null);
        inflate.getClass();
        this.gridView = (CalendarGridView) inflate;
        ArrayList days = new ArrayList();
        Object clone = this.calendar.currentDate.clone();
        clone.getClass();
        Calendar calendar = (Calendar) clone;
        // Field 2 is MONTH and 5 is DAY_OF_MONTH: move position months ahead, then to the 1st.
        calendar.add(2, position);
        calendar.set(5, 1);
        int dayOfWeek = calendar.get(7);
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        // With Monday (2) as first day and a month starting Sunday (1), 1 becomes 8 and the grid
        // starts 6 days back; a Wednesday start steps back 2.
        if (dayOfWeek < firstDayOfWeek) {
            dayOfWeek += 7;
        }
        calendar.add(5, -(dayOfWeek - firstDayOfWeek));
        // Six weeks cover at most 6 lead-in days plus 31 month days.
        while (days.size() < 42) {
            Date time = calendar.getTime();
            ArrayList dayList = days;
            dayList.add(time);
            calendar.add(5, 1);
            days = dayList;
        }
        ArrayList monthDays = days;
        // The loop leaves the calendar 42 days past the grid start, always in the next month, so
        // one month back mod 12 is the shown month; a January there gives 11.
        this.month = (calendar.get(2) + 11) % 12;
        CalendarDayAdapter calendarDayAdapter = new CalendarDayAdapter(this, this.context, this.calendar, monthDays, this.month, this.multiSelect);
        CalendarGridView calendarGridView = this.gridView;
        if (calendarGridView != null) {
            calendarGridView.setAdapter(calendarDayAdapter);
        }
        CalendarGridView calendarGridView2 = this.gridView;
        calendarGridView2.getClass();
        calendarGridView2.setOnItemClickListener(new DateFilter(this, this.calendar, this.month));
        viewGroup.addView(this.gridView);
        CalendarGridView calendarGridView3 = this.gridView;
        calendarGridView3.getClass();
        return calendarGridView3;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public final void toggleListener(ItemWrapper itemWrapper) {
        // Equality decides membership, so an equal wrapper is removed, never added twice.
        if (this.calendar.selectedDays.contains(itemWrapper)) {
            this.calendar.selectedDays.remove(itemWrapper);
            this.calendar.getClass();
        } else {
            this.calendar.selectedDays.add(itemWrapper);
            this.calendar.getClass();
        }
    }
}

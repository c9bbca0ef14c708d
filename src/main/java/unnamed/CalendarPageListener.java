/*
 * Reacts to the calendar's ViewPager page changes, where page i shows the month i months after
 * firstPageCalendar. A page whose month falls before the minimum date's month moves the pager one
 * page forward. A page after the maximum month moves it one page back. Any other page sets the
 * month label and becomes the view's currentPage. Both limits are optional: a null date disables
 * its check.
 */
package unnamed;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.views.materialcalendarview.CalendarView;

import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarPageListener implements PageChangeListener {

    public final CalendarView calendarView;

    public CalendarPageListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public final void onPageSelected(int i) {
        CalendarView calendarView = this.calendarView;
        CalendarProperties properties = calendarView.calendarProperties;
        Intrinsics.checkNotNull(properties);
        // The calendar is cloned so firstPageCalendar itself is never shifted. Field 2 is
        // Calendar.MONTH, so adding i moves i months and rolls the year as needed: eleven pages on
        // from a January start shows December, and twelve shows January of the next year.
        Object clone = properties.firstPageCalendar.clone();
        Calendar calendar = (Calendar) clone;
        calendar.add(2, i);
        boolean z;
        if (properties.minimumDate == null) {
            z = false;
        } else {
            Object clone2 = properties.minimumDate.clone();
            Calendar calendar2 = (Calendar) clone2;
            BaseModel.setMidnight(calendar2);
            // Both sides are moved to midnight on day 1 (field 5 is DAY_OF_MONTH), so only month
            // and year are compared. A minimum set mid-month still allows that whole month's page;
            // only earlier months count as before it.
            calendar2.set(5, 1);
            Object clone3 = calendar.clone();
            Calendar calendar3 = (Calendar) clone3;
            BaseModel.setMidnight(calendar3);
            calendar3.set(5, 1);
            z = calendar3.before(calendar2);
        }
        // Pages before the minimum month are skipped forward
        if (z) {
            ViewPager viewPager = calendarView.viewPager;
            Intrinsics.checkNotNull(viewPager);
            viewPager.setCurrentItem(i + 1);
            return;
        }
        CalendarProperties properties2 = calendarView.calendarProperties;
        Intrinsics.checkNotNull(properties2);
        if (properties2.maximumDate == null) {
            z = false;
        } else {
            Object clone4 = properties2.maximumDate.clone();
            Calendar calendar4 = (Calendar) clone4;
            BaseModel.setMidnight(calendar4);
            calendar4.set(5, 1);
            Object clone5 = calendar.clone();
            Calendar calendar5 = (Calendar) clone5;
            BaseModel.setMidnight(calendar5);
            calendar5.set(5, 1);
            z = calendar5.after(calendar4);
        }
        // Pages after the maximum month are skipped back
        if (z) {
            ViewPager viewPager2 = calendarView.viewPager;
            Intrinsics.checkNotNull(viewPager2);
            viewPager2.setCurrentItem(i - 1);
            return;
        }
        TextView textView = calendarView.monthLabel;
        Intrinsics.checkNotNull(textView);
        // The label is the month name and the year joined by two spaces. The name is looked up in
        // a string array by Calendar.MONTH, which is 0-based, so that array must hold the twelve
        // months starting at January.
        String format = String.format("%s  %s", Arrays.copyOf(new Object[]{calendarView.getContext().getResources().getStringArray(R.array.material_calendar_months_array)[calendar.get(2)], Integer.valueOf(calendar.get(1))}, 2));
        textView.setText(format);
        if (i > calendarView.currentPage) {
            Intrinsics.checkNotNull(calendarView.calendarProperties);
        }
        if (i < calendarView.currentPage) {
            Intrinsics.checkNotNull(calendarView.calendarProperties);
        }
        // currentPage is only updated here, so a page rejected by either limit is never recorded.
        calendarView.currentPage = i;
    }

    @Override
    public final void onPageScrolled(int i, float f) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}

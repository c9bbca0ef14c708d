/*
 * Builds a horizontal row of day cells from a first day, stopping after seven days or at a last
 * day. It keeps the day views and their dates in two parallel lists that share one index. A tap,
 * or a call to setDayOfWeek, bolds that cell, stores the day and reports it to the parent
 * fragment. The bounds come from fields set by newInstance, or are rebuilt from the argument
 * bundle in onCreate when the fragment is recreated.
 */
package com.ue.projects.framework.ueeventosdeportivos.fragments.agenda;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ue.projects.framework.ueeventosdeportivos.listeners.UECalendarioDimensListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UECalendarioListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One week of the agenda calendar: a row with its days (weekday initial and day number). Tapping a
 * day selects it and tells the parent screen (UECalendarioListener); the parent may give the width
 * the row takes (UECalendarioDimensListener).
 */
public class WeeklyCalendarFragment extends Fragment {

    /**
     * Bundle keys holding each bound as epoch milliseconds.
     */
    private static final String ARG_SELECTED = "ARG_SELECTED";
    private static final String ARG_FIRST = "ARG_FIRST";
    private static final String ARG_LAST = "ARG_LAST";

    private Calendar mSelected;
    private Calendar mFirst;
    private Calendar mLast;
    /**
     * Parallel lists: entry i of mDayViews shows the date at entry i of mDays.
     */
    private final List<TextView> mDayViews = new ArrayList<>();
    private final List<Calendar> mDays = new ArrayList<>();
    /**
     * Index of the bolded cell, or -1 when no cell is marked.
     */
    private int mSelectedIndex = -1;

    /**
     * Fills both the arguments and the fields. The fields serve this instance directly, and the
     * arguments let a recreated instance rebuild them.
     */
    public static WeeklyCalendarFragment newInstance(Calendar selected, Calendar first, Calendar last) {
        WeeklyCalendarFragment fragment = new WeeklyCalendarFragment();
        Bundle args = new Bundle();
        // A null bound writes no key, so onCreate leaves that field null.
        if (selected != null) args.putLong(ARG_SELECTED, selected.getTimeInMillis());
        if (first != null) args.putLong(ARG_FIRST, first.getTimeInMillis());
        if (last != null) args.putLong(ARG_LAST, last.getTimeInMillis());
        fragment.setArguments(args);
        fragment.mSelected = selected;
        fragment.mFirst = first;
        fragment.mLast = last;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Reads a bound only when the field is still empty, so values set by newInstance win
            // over the bundle.
            if (mSelected == null && args.containsKey(ARG_SELECTED)) mSelected = calendarOf(args.getLong(ARG_SELECTED));
            if (mFirst == null && args.containsKey(ARG_FIRST)) mFirst = calendarOf(args.getLong(ARG_FIRST));
            if (mLast == null && args.containsKey(ARG_LAST)) mLast = calendarOf(args.getLong(ARG_LAST));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Defaults to the container width. A parent that implements the dimensions listener
        // overrides it only when it reports a positive width.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (getParentFragment() instanceof UECalendarioDimensListener) {
            int parentWidth = ((UECalendarioDimensListener) getParentFragment()).getCalendarioWidth();
            if (parentWidth > 0) {
                width = parentWidth;
            }
        }
        row.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view can be built more than once; without clearing, the old entries would stay and
        // indexes would no longer match the new cells.
        mDayViews.clear();
        mDays.clear();
        if (mFirst != null) {
            // Works on a clone so stepping through days leaves mFirst unchanged.
            Calendar day = (Calendar) mFirst.clone();
            // Example: first on a Monday and last on the Wednesday gives three cells; a null last
            // always gives seven.
            for (int i = 0; i < 7 && (mLast == null || !day.after(mLast)); i++) {
                final int index = i;
                TextView dayView = new TextView(inflater.getContext());
                dayView.setGravity(Gravity.CENTER);
                dayView.setText(day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                        + "\n" + day.get(Calendar.DAY_OF_MONTH));
                dayView.setOnClickListener(v -> onDayClicked(index));
                // Zero width with weight 1 gives every cell an equal share of the row.
                row.addView(dayView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                mDayViews.add(dayView);
                // Stores a copy, because day keeps changing as the loop advances.
                mDays.add((Calendar) day.clone());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        if (mSelected != null) {
            for (int i = 0; i < mDays.size(); i++) {
                // Compares only the calendar date, so the time of day on the selected value does
                // not matter.
                if (isSameDay(mDays.get(i), mSelected)) {
                    markSelected(i);
                }
            }
        }
        return row;
    }

    /**
     * Ignores indexes outside the days built by onCreateView, including any left from an earlier
     * view.
     */
    private void onDayClicked(int index) {
        if (index < 0 || index >= mDays.size()) {
            return;
        }
        markSelected(index);
        // The parent receives a copy of the day, so changes it makes do not reach mDays.
        Calendar day = (Calendar) mDays.get(index).clone();
        mSelected = day;
        if (getParentFragment() instanceof UECalendarioListener) {
            UECalendarioListener listener = (UECalendarioListener) getParentFragment();
            // Both callbacks get the same day, clicked first and then selected.
            listener.onCalendarioDateViewClicked(day);
            listener.onCalendarioDateSelected(day);
        }
    }

    private void markSelected(int index) {
        for (int i = 0; i < mDayViews.size(); i++) {
            TextView view = mDayViews.get(i);
            // Only the cell at index is bold and selected; an index matching no cell clears them
            // all.
            view.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            view.setSelected(i == index);
        }
        mSelectedIndex = index;
    }

    /**
     * Selects the day of this week that falls on the given weekday (after a swipe to this week) and
     * tells the parent.
     */
    public void setDayOfWeek(int dayOfWeek, boolean isNext) {
        // The days are consecutive and number at most seven, so at most one can match. When none
        // matches, nothing changes.
        for (int i = 0; i < mDays.size(); i++) {
            if (mDays.get(i).get(Calendar.DAY_OF_WEEK) == dayOfWeek) {
                onDayClicked(i);
                return;
            }
        }
    }

    /**
     * Clears the selected day of this week.
     */
    public void unselectDay() {
        // Clears the marks and the stored day without telling the parent.
        for (TextView view : mDayViews) {
            view.setTypeface(null, Typeface.NORMAL);
            view.setSelected(false);
        }
        mSelectedIndex = -1;
        mSelected = null;
    }

    public Calendar getFirst() {
        return mFirst;
    }

    public Calendar getLast() {
        return mLast;
    }

    private static Calendar calendarOf(long millis) {
        // The returned calendar uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}

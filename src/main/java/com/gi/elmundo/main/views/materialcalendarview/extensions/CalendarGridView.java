package com.gi.elmundo.main.views.materialcalendarview.extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of one calendar month page: seven columns, one cell per day, six weeks (42 cells) as the
 * pager adapter fills it.
 */
public class CalendarGridView extends GridView {

    private static final int DAYS_IN_WEEK = 7;

    public CalendarGridView(Context context) {
        super(context);
        setNumColumns(DAYS_IN_WEEK);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(DAYS_IN_WEEK);
    }

    public CalendarGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumColumns(DAYS_IN_WEEK);
    }
}

package com.gi.elmundo.main.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list that leaves the same gap between its rows. A layout manager set from code or XML
 * is kept; without one the list lays its rows out vertically.
 */
public class SpacingRecyclerView extends RecyclerView {

    private static final int DEFAULT_SPACING_DP = 8;

    public SpacingRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SpacingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpacingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPACING_DP,
                context.getResources().getDisplayMetrics());
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // The first row keeps the list's own top edge; every later row is pushed down.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = spacing;
                }
            }
        });
    }
}

package com.gi.elmundo.main.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Click listener that passes the captured scroll view and the clicked view to
 * the super once table's back arrow: the scroller moves 100 px (LoteriaDetalleFragment.inflatePremiosSuperOnce).
 */
public final class SuperOnceScrollBackListener implements View.OnClickListener {
    public final HorizontalScrollView scrollView;

    public SuperOnceScrollBackListener(HorizontalScrollView horizontalScrollView) {
        this.scrollView = horizontalScrollView;
    }

    @Override
    public final void onClick(View view) {
        this.scrollView.scrollTo(this.scrollView.getScrollX() - 100, this.scrollView.getScrollY());
    }
}

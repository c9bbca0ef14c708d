package com.gi.elmundo.main.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Click listener that passes the captured scroll view and the clicked view to
 * the super once table's next arrow: the scroller moves 100 px (LoteriaDetalleFragment.inflatePremiosSuperOnce).
 */
public final class LoteriaDetalleFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final HorizontalScrollView f$0;

    public LoteriaDetalleFragment$$ExternalSyntheticLambda1(HorizontalScrollView horizontalScrollView) {
        this.f$0 = horizontalScrollView;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.scrollTo(this.f$0.getScrollX() + 100, this.f$0.getScrollY());
    }
}

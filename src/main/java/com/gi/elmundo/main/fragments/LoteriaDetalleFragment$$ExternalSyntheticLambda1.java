package com.gi.elmundo.main.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Click listener that passes the captured scroll view and the clicked view to
 * LoteriaDetalleFragment._lambda$inflatePremiosSuperOnce$1.
 */
public final class LoteriaDetalleFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final HorizontalScrollView f$0;

    public LoteriaDetalleFragment$$ExternalSyntheticLambda1(HorizontalScrollView horizontalScrollView) {
        this.f$0 = horizontalScrollView;
    }

    @Override
    public final void onClick(View view) {
        LoteriaDetalleFragment._lambda$inflatePremiosSuperOnce$1(this.f$0, view);
    }
}

/*
 * Click listener that, on a click of the view it is set on, calls stopEmbeddedVideo on the
 * PortadillaListFragment it was built with.
 */
package com.gi.elmundo.main.fragments;

import android.view.View;

public final /* synthetic */ class PortadillaClickListener implements View.OnClickListener {
    public final /* synthetic */ PortadillaListFragment fragment;

    public /* synthetic */ PortadillaClickListener(PortadillaListFragment portadillaListFragment) {
        this.fragment = portadillaListFragment;
    }

    @Override
    public final void onClick(View view) {
        // The floating player's close button lambda.
        this.fragment.stopEmbeddedVideo();
    }
}

package com.ue.projects.framework.uecollections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that shows huecos (ad slots) among its items and drives their life cycle.
 */
public interface PublicidadRecyclerAdapter<V> {

    /** Builds and starts loading the huecos that are loaded before they are shown. */
    void startLoadHuecos();

    /** Starts loading one hueco into its view (used to reload a single slot). */
    void startLoadHueco(View view, V data);

    void pauseHuecos();

    void resumeHuecos();

    /** Reloads the visible huecos that are due for a refresh (every refreshTime seconds). */
    void updateHuecosVisibility(RecyclerView recyclerView, int refreshTime);
}

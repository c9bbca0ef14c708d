package com.ue.projects.framework.uecollections.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

/**
 * A hueco adapter whose list also holds custom views (widgets) at fixed positions.
 */
public interface PublicidadRecyclerWithCustomViewAdapter<V> extends PublicidadRecyclerAdapter<V> {

    RecyclerView.ViewHolder onCreateViewHolderCustomView(ViewGroup parent);
}

/*
 * Inflates the static header row for the tennis ranking list; the holder keeps no view references
 * and binds no data.
 */
package com.gi.elmundo.main.fragments.marcadores.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public class ClasificacionTenisSectionViewHolder extends RecyclerView.ViewHolder {
    public ClasificacionTenisSectionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    public static ClasificacionTenisSectionViewHolder onCreate(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.clasificacion_tenis_item_header, parent, false);
        return new ClasificacionTenisSectionViewHolder(view);
    }
}

/*
 * Inflates the header row that sits above the coto ranking entries in a RecyclerView; it binds no
 * data, so the layout alone defines what the row shows.
 */
package com.gi.elmundo.main.fragments.marcadores.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public class ClasificacionCotosSectionViewHolder extends RecyclerView.ViewHolder {
    public ClasificacionCotosSectionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
     * parent is passed only so that layout params resolve.
     */
    public static ClasificacionCotosSectionViewHolder onCreate(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.clasificacion_cotos_item_header, parent, false);
        return new ClasificacionCotosSectionViewHolder(view);
    }
}

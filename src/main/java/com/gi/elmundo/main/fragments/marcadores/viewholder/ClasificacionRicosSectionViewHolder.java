/*
 * Inflates the static header row for the rich list ranking; it has no bind method, so the layout
 * alone defines the row.
 */
package com.gi.elmundo.main.fragments.marcadores.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public class ClasificacionRicosSectionViewHolder extends RecyclerView.ViewHolder {
    public ClasificacionRicosSectionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView adds the view itself.
     */
    public static ClasificacionRicosSectionViewHolder onCreate(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.ranking_rich_header, parent, false);
        return new ClasificacionRicosSectionViewHolder(view);
    }
}

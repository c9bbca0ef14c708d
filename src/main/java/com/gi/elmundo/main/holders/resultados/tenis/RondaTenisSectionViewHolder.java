/*
 * Inflates the header row placed above the list of tennis rounds. It binds no data, so the holder
 * only carries the inflated view.
 */
package com.gi.elmundo.main.holders.resultados.tenis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public class RondaTenisSectionViewHolder extends RecyclerView.ViewHolder {

    private RondaTenisSectionViewHolder(View itemView) {
        super(itemView);
    }

    public static RondaTenisSectionViewHolder onCreate(ViewGroup parent) {
        // Inflated with attachToRoot false, as RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ronda_tenis_item_header, parent, false);
        return new RondaTenisSectionViewHolder(view);
    }
}

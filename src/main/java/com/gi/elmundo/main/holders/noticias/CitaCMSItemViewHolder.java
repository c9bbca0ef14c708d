/*
 * Supplies a factory that inflates the app's noticia_detail_cita_cell layout for the inherited
 * CitaCellViewHolder logic. The private constructor makes onCreateViewHolderCitaCell the only way
 * to build one, and inflation leaves attaching the view to the RecyclerView.
 */
package com.gi.elmundo.main.holders.noticias;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.CitaCellViewHolder;

public class CitaCMSItemViewHolder extends CitaCellViewHolder {

    private CitaCMSItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderCitaCell(ViewGroup parent) {
        return new CitaCMSItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.noticia_detail_cita_cell, parent, false));
    }
}

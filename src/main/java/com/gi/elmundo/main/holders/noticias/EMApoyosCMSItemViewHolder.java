/*
 * Gives the shared ApoyosCellViewHolder this app's layouts. The factory inflates the outer apoyos
 * cell into the given parent, and getItemLayout names the layout for each item inside it. The
 * private constructor means holders can only be made through the factory.
 */
package com.gi.elmundo.main.holders.noticias;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ApoyosCellViewHolder;

public class EMApoyosCMSItemViewHolder extends ApoyosCellViewHolder {
    /*
    DEFAULT METHODS
    */
    private EMApoyosCMSItemViewHolder(View itemView) {
        super(itemView);
    }

    /*
    VIEW HOLDERS
    */
    public static RecyclerView.ViewHolder onCreateViewHolderApoyosCell(ViewGroup parent) {
        return new EMApoyosCMSItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.noticia_detail_cell_apoyos, parent, false));
    }

    @Override
    public int getItemLayout() {
        // Read by the base class for the inner items; this holder does no item inflation of its
        // own.
        return R.layout.noticia_detail_cell_apoyos_item;
    }
}

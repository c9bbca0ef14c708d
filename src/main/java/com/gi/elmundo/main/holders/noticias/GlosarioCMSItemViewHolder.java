/*
 * Runs the base glossary cell logic with this app's layouts. The factory inflates
 * noticia_detail_glosario_cell and does not use sectionId. getItemLayout returns
 * noticia_detail_glosario_cell_item to the base class.
 */
package com.gi.elmundo.main.holders.noticias;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GlosarioCellViewHolder;

public class GlosarioCMSItemViewHolder extends GlosarioCellViewHolder {

    private GlosarioCMSItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static GlosarioCellViewHolder onCreateViewHolderOtherCMSItem(ViewGroup parent, String sectionId) {
        return new GlosarioCMSItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.noticia_detail_glosario_cell, parent, false));
    }

    @Override
    public int getItemLayout() {
        return R.layout.noticia_detail_glosario_cell_item;
    }
}

/*
 * Shows one tennis round as a list row with its name, plus a marker image when the round is the
 * final. A tap on the row passes that round to the given OnRondaTenisClickListener.
 */
package com.gi.elmundo.main.holders.resultados.tenis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Fase;

public class RondaTenisViewHolder extends RecyclerView.ViewHolder {

    private TextView nombre;
    private ImageView finalImg;

    private RondaTenisViewHolder(View itemView) {
        super(itemView);

        nombre = itemView.findViewById(R.id.ronda_tenis_item_nombre);
        finalImg = itemView.findViewById(R.id.ronda_tenis_item_final);
    }

    public static RondaTenisViewHolder onCreate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ronda_tenis_item, parent, false);
        return new RondaTenisViewHolder(view);
    }

    public void onBind(final Fase ronda, final OnRondaTenisClickListener listener) {
        nombre.setText(ronda.getNombre());

        // The match ignores case, so "Final" and "FINAL" both show the image. The visibility is
        // set on both paths because the holder is reused. A null name would throw here.
        if ("final".equals(ronda.getNombre().toLowerCase()))
            finalImg.setVisibility(View.VISIBLE);
        else
            finalImg.setVisibility(View.GONE);

        if (listener != null) {
            // The lambda captures this bind's ronda, so a tap reports the round that was shown
            // when the row was bound.
            itemView.setOnClickListener(v -> listener.onRondaClick(ronda));
        }
    }

}

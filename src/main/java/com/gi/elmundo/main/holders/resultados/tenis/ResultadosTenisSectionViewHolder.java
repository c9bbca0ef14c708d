/*
 * Builds and fills a section header row for tennis results. onCreate inflates the section layout
 * without attaching it to the parent, as RecyclerView requires, and onBind writes the name of the
 * competition's phase into the header text.
 */
package com.gi.elmundo.main.holders.resultados.tenis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;

public class ResultadosTenisSectionViewHolder extends RecyclerView.ViewHolder {

    private TextView header;

    private ResultadosTenisSectionViewHolder(View itemView) {
        super(itemView);

        header = itemView.findViewById(R.id.header);
    }

    public static ResultadosTenisSectionViewHolder onCreate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resultado_section_tenis, parent, false);
        return new ResultadosTenisSectionViewHolder(view);
    }

    public void onBind(CompeticionEventos competicion) {
        // Assumes getFase() is non-null for every competition bound here.
        header.setText(competicion.getFase().getNombre());
    }
}

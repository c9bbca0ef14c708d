/*
 * Shows one cycling stage as a card: a header with the stage id on a section colour, rider rows
 * built by hand into a LinearLayout, and a show-more button. onBind clears the list, then calls
 * fillDataLayout when the stage has results, or fillEmptyLayout with three placeholder rows
 * otherwise. The expansion state comes from the caller on each bind. The button only flips a local
 * flag and reports the stage index and adapter position through OnShowMoreCiclistasClickListener,
 * so its label changes only on a later bind.
 */
package com.gi.elmundo.main.holders.resultados.ciclismo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Ciclista;

public class ResultadoCiclismoViewHolder extends RecyclerView.ViewHolder {

    /**
     * This is both the number of rows shown while a stage is collapsed and the number of
     * placeholder rows in the empty layout.
     */
    private static final int NUM_DEFAULT_CICLISTAS = 3;

    private LinearLayout mCiclistasList;

    private TextView header;
    private Button showMoreBtn;
    /**
     * Copied from isEtapaExpanded on each data bind and flipped by the button click. It drives the
     * button's colour and label only while fillDataLayout runs.
     */
    private boolean mIsExpanded;

    private ResultadoCiclismoViewHolder(View view, int colorSection) {
        super(view);
        mCiclistasList = (LinearLayout) view.findViewById(R.id.resultado_motor_pilotos_list);
        showMoreBtn = (Button) view.findViewById(R.id.resultado_motor_mostrar_mas);
        header = (TextView) view.findViewById(R.id.directo_detalle_motor_nombre);
        // colorSection is a colour resource id, resolved once here, so a recycled holder keeps the
        // header colour it was created with.
        header.setBackgroundColor(view.getContext().getResources().getColor(colorSection));
    }

    public static ResultadoCiclismoViewHolder onCreate(@NonNull ViewGroup parent, int colorSection) {
        return new ResultadoCiclismoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resultados_motor_item, parent, false), colorSection);
    }

    public void onBind(final int etapaIndex, Etapa etapa, boolean isEtapaExpanded, OnShowMoreCiclistasClickListener listener, boolean isMarcadoresLoaded) {
        if (mCiclistasList != null) {
            // Holders are recycled, so rows from the previously bound stage must be removed first,
            // or they would pile up under the new ones.
            mCiclistasList.removeAllViews();
        }
        // With a null stage the list stays empty, and the header and button keep whatever the
        // previous bind set.
        if (etapa != null) {
            header.setText(String.format("%s %s",
                    itemView.getContext().getResources().getString(R.string.resultado_ciclismo_etapa_header),
                    etapa.getId()));

            // A null or empty results list is shown as placeholder rows rather than an empty card.
            if (etapa.getResultados() != null &&
                    etapa.getResultados().size() > 0) {
                fillDataLayout(etapaIndex, etapa, isEtapaExpanded, listener);
            } else {
                fillEmptyLayout(isMarcadoresLoaded);
            }
        }
    }

    /**
     * Inflates one clasificacion_ciclismo_item row per shown rider into mCiclistasList and sets up
     * the button. Rows are rebuilt from scratch on every bind, not reused.
     */
    protected void fillDataLayout(final int etapaIndex, final Etapa etapa, boolean isEtapaExpanded, final OnShowMoreCiclistasClickListener listener) {
        mIsExpanded = isEtapaExpanded;
        int numCiclistas;
        if (!isEtapaExpanded) {
            // For example, 10 results collapsed give min(3, 10) = 3 rows and 2 results give 2,
            // while expanded with 10 results gives all 10.
            numCiclistas = Math.min(NUM_DEFAULT_CICLISTAS, etapa.getResultados().size());
        } else {
            numCiclistas = etapa.getResultados().size();
        }

        // While collapsed, at most NUM_DEFAULT_CICLISTAS rows are added; fewer results show
        // only the rows available.
        if (etapa.getResultados().size() >= numCiclistas) {
            for (int i = 0; i < numCiclistas; i++) {
                Ciclista ciclista = etapa.getResultados().get(i);
            /* row view */
                View ciclistaView = LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.clasificacion_ciclismo_item, mCiclistasList, false);

            /* create backgrounds */
                View posicionBackground = ciclistaView.findViewById(R.id.clasificacion_ciclismo_item_container);

            /* textviews */
                TextView puestoText = (TextView) ciclistaView.findViewById(R.id.clasificacion_ciclismo_item_puesto);
                TextView nombreText = (TextView) ciclistaView.findViewById(R.id.clasificacion_ciclismo_item_nombre);
                TextView equipoText = (TextView) ciclistaView.findViewById(R.id.clasificacion_ciclismo_item_equipo);
                TextView tiempoText = (TextView) ciclistaView.findViewById(R.id.clasificacion_ciclismo_item_tiempos);

            /* visibility */
                posicionBackground.setVisibility(View.VISIBLE);
                // Rows alternate gray1 and white by index, so rows 0 and 2 are gray and row 1 is
                // white.
                if (i % 2 == 0) {
                    posicionBackground.setBackgroundColor(itemView.getContext().getResources()
                            .getColor(R.color.elmundo_clasificacion_gray1));
                } else {
                    posicionBackground.setBackgroundColor(itemView.getContext().getResources()
                            .getColor(R.color.elmundo_clasificacion_white));
                }

            /* values */
                puestoText.setText(ciclista.getStatistics().getPlace());
                nombreText.setText(ciclista.getNombre());
                equipoText.setText(ciclista.getTeam().getNombre());
                tiempoText.setText(ciclista.getStatistics().getTime());

            /* add view */
                mCiclistasList.addView(ciclistaView);
            }
            /* show more button */
            showMoreBtn.setOnClickListener(view -> {
                mIsExpanded = !mIsExpanded;
                listener.onShowMoreCiclistasClick(etapaIndex, getAdapterPosition());
            });
            // mIsExpanded still equals isEtapaExpanded here, so the colour, the label and the
            // selected state below all describe the state passed to this bind.
            showMoreBtn.setTextColor(itemView.getContext().getResources().getColor(mIsExpanded ? R.color.elmundo_blue : R.color.elmundo_gray_5));
            showMoreBtn.setText(itemView.getContext().getResources().getString(mIsExpanded ? R.string.marcadores_mostrar_menos : R.string.marcadores_mostrar_mas));
            showMoreBtn.setSelected(isEtapaExpanded);
            showMoreBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds NUM_DEFAULT_CICLISTAS placeholder rows with the same striping as the data rows.
     */
    protected void fillEmptyLayout(boolean isMarcadoresLoaded) {
        /* generate rows */
        for (int i = 0; i < NUM_DEFAULT_CICLISTAS; i++) {
            View ciclistaView = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.directo_detalle_motor_clasificacion_loading_item, mCiclistasList, false);

            /* create backgrounds */
            View background = ciclistaView.findViewById(R.id.directo_detalle_motor_clasificacion_loaging_item_container);
            TextView text = (TextView) ciclistaView.findViewById(R.id.directo_detalle_motor_clasificacion_loading_text);

            /* visibility */
            background.setVisibility(View.VISIBLE);
            if (i % 2 == 0) {
                background.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(R.color.elmundo_clasificacion_gray1));
            } else {
                background.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(R.color.elmundo_clasificacion_white));
            }

            /* values */
            if(i == 1) {
                if(!isMarcadoresLoaded){
                    text.setText(R.string.clasificacion_motor_loading);
                } else {
                    text.setText(R.string.clasificacion_motor_no_data);
                }
            } else {
                // The other two rows get empty text and serve as striped filler.
                text.setText("");
            }
            mCiclistasList.addView(ciclistaView);
        }
        // With nothing to expand, the button is hidden. fillDataLayout makes it visible again on a
        // later bind that has results.
        showMoreBtn.setVisibility(View.GONE);
    }

}

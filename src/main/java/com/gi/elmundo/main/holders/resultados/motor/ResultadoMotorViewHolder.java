/*
 * Renders one Grand Prix result card: a header with name and date, and below it a vertical list of
 * driver rows built by inflating one row layout per entry into a LinearLayout. onBind clears that
 * list and chooses between real rows (fillDataLayout) and three placeholder rows (fillEmptyLayout)
 * depending on whether results exist. Expansion state comes from the caller on each bind; the
 * show-more button only reports clicks through OnShowMorePilotosClickListener, so the number of
 * rows changes only when onBind runs again with a new isExpanded value.
 */
package com.gi.elmundo.main.holders.resultados.motor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Piloto;

/**
 * Viewholder para los items de resultados de motor.
 */

public class ResultadoMotorViewHolder extends RecyclerView.ViewHolder {

    /**
     * Number of driver rows shown while a card is collapsed, and also the number of placeholder
     * rows drawn when there are no results.
     */
    private static final int NUM_DEFAULT_PILOTOS = 3;

    /**
     * Holder-local copy of the expansion flag: set from isExpanded on each data bind and flipped
     * by the button click before the listener is called.
     */
    private boolean mIsExpanded;

    private final TextView header;
    private final LinearLayout mPilotosList;
    private final Button showMoreBtn;

    private ResultadoMotorViewHolder(View itemView) {
        super(itemView);

        mPilotosList = (LinearLayout) itemView.findViewById(R.id.resultado_motor_pilotos_list);
        showMoreBtn = (Button) itemView.findViewById(R.id.resultado_motor_mostrar_mas);
        header = (TextView) itemView.findViewById(R.id.directo_detalle_motor_nombre);
    }

    public static ResultadoMotorViewHolder onCreate(ViewGroup parent) {
        return new ResultadoMotorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resultados_motor_item, parent, false));
    }

    public void onBind(final int position, GranPremio granPremio, final boolean isExpanded, final OnShowMorePilotosClickListener listener, boolean isRequestError) {

        // Holders are recycled and both fill methods only append rows, so without this the
        // previous card's rows would stay above the new ones.
        if (mPilotosList != null)
            mPilotosList.removeAllViews();

        // A null name or date is concatenated as the word null rather than failing.
        String headerText = granPremio.getNombre() + " - " + granPremio.getFecha();
        header.setText(headerText);

        // A null or empty results list takes the placeholder path, so isRequestError only affects
        // that path.
        if (granPremio.getResultados() != null && granPremio.getResultados().size() > 0) {
            fillDataLayout(position, granPremio, isExpanded, listener);
        } else
            fillEmptyLayout(isRequestError);

    }

    private void fillDataLayout(final int position, GranPremio granPremio, boolean isExpanded, final OnShowMorePilotosClickListener listener) {

        mIsExpanded = isExpanded;

        // Collapsed cards ask for three rows and expanded ones for all; the loop also stops at the
        // list size, so 10 results collapsed show 3 rows, and 2 results collapsed show 2.
        int count = isExpanded ? granPremio.getResultados().size() : NUM_DEFAULT_PILOTOS;

        for (int i = 0; i < count && i < granPremio.getResultados().size(); i++) {
            Piloto piloto = granPremio.getResultados().get(i);

            // Each row is inflated fresh with attachToRoot false and added at the end of the
            // iteration, so row views are never reused between binds.
            View layout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.directo_detalle_motor_clasificacion_item, mPilotosList, false);
            View container = layout.findViewById(R.id.directo_detalle_motor_clasificacion_item_container);
            TextView puesto = (TextView) layout.findViewById(R.id.directo_detalle_motor_clasificacion_item_puesto);
            TextView nombre = (TextView) layout.findViewById(R.id.directo_detalle_motor_clasificacion_item_nombre);
            TextView equipo = (TextView) layout.findViewById(R.id.directo_detalle_motor_clasificacion_item_equipo);
            TextView tiempo = (TextView) layout.findViewById(R.id.directo_detalle_motor_clasificacion_item_tiempo);
            final ImageView bandera = (ImageView) layout.findViewById(R.id.directo_detalle_motor_clasificacion_item_bandera);
            TextView pais = (TextView) layout.findViewById(R.id.directo_detalle_motor_clasificacion_item_pais);

            container.setVisibility(View.VISIBLE);
            // Even indices are white and odd ones gray1, the reverse of the calendar rows.
            container.setBackgroundColor(i % 2 == 0 ? itemView.getContext().getResources().getColor(R.color.elmundo_clasificacion_white) : itemView.getContext().getResources().getColor(R.color.elmundo_clasificacion_gray1));

            puesto.setText(piloto.getEstadisticas().getPuesto());
            nombre.setText(piloto.getNombre());
            equipo.setText(piloto.getEquipo().getNombre());

            // Flag visibility follows the load result: shown on success, hidden on error, and
            // hidden straight away when the country code is empty.
            if (!TextUtils.isEmpty(piloto.getPaisUnificado())) {

                String url = String.format("https://cdn.example/deporte/iconos/app-movil/%s.png", piloto.getPaisUnificado());

                UEImageLoader.loadImage(itemView.getContext(), url, bandera, new ImageListener() {
                    @Override
                    public void onSuccess() {
                        bandera.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        bandera.setVisibility(View.GONE);
                    }
                });
            } else {
                bandera.setVisibility(View.GONE);
            }
            pais.setText(piloto.getPaisUnificado());
            // A non-empty abandon value replaces the time: the reason code picks a resource
            // string, and any code not listed falls to the generic one.
            if (!TextUtils.isEmpty(piloto.getEstadisticas().getAbandono())) {
                switch (piloto.getEstadisticas().getMotivo()) {
                    case "2":
                        tiempo.setText(R.string.directo_motor_descalificacion);
                        break;
                    case "4":
                        tiempo.setText(R.string.directo_motor_averia);
                        break;
                    case "5":
                        tiempo.setText(R.string.directo_motor_accidente);
                        break;
                    case "6":
                        tiempo.setText(R.string.directo_motor_salida_de_pista);
                        break;
                    case "7":
                        tiempo.setText(R.string.directo_motor_no_comenzado);
                        break;
                    default:
                        tiempo.setText(R.string.directo_motor_abandono_desconocido);
                        break;
                }

                // Must run after the switch because it appends to the text the switch just set,
                // giving the reason string, a space, then the abandon value.
                tiempo.setText(tiempo.getText() + " " + piloto.getEstadisticas().getAbandono());
            } else {
                if (!TextUtils.isEmpty(piloto.getEstadisticas().getTiempo())) {
                    // The first row (index i == 0) shows its time as given. Other
                    // times get a "+ " prefix unless they already start with '+', so "1:02.3"
                    // becomes "+ 1:02.3".
                    if (i == 0 || piloto.getEstadisticas().getTiempo().trim().charAt(0) == '+') {
                        tiempo.setText(piloto.getEstadisticas().getTiempo());
                    } else {
                        tiempo.setText("+ " + piloto.getEstadisticas().getTiempo());
                    }
                } else {
                    // With no time the cell shows a dash placeholder instead of staying empty.
                    tiempo.setText(" - ");
                }

                // Visibility is forced only in this branch; in the abandon branch the cell keeps
                // whatever visibility the freshly inflated row layout declares.
                tiempo.setVisibility(View.VISIBLE);
            }

            mPilotosList.addView(layout);
        }

        // The click flips mIsExpanded and reports both the data position captured at bind time and
        // the holder's current adapter position; it neither rebuilds the rows nor restyles the
        // button.
        showMoreBtn.setOnClickListener(v -> {
            mIsExpanded = !mIsExpanded;

            listener.onShowMorePilotosClick(position, getAbsoluteAdapterPosition());

        });

        // At this point mIsExpanded equals isExpanded, so expanded cards show the blue show-less
        // label and collapsed ones the gray show-more label, matching the selected state set
        // below.
        showMoreBtn.setTextColor(mIsExpanded ? itemView.getContext().getResources().getColor(R.color.elmundo_blue) : itemView.getContext().getResources().getColor(R.color.elmundo_gray_5));
        showMoreBtn.setText(mIsExpanded ? itemView.getContext().getResources().getString(R.string.marcadores_mostrar_menos) : itemView.getContext().getResources().getString(R.string.marcadores_mostrar_mas));
        showMoreBtn.setSelected(isExpanded);
        showMoreBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Draws three placeholder rows in place of results; only the middle row gets text, the loading
     * message normally or the no-data message when the request failed, and the show-more button is
     * hidden since there is nothing to expand.
     */
    private void fillEmptyLayout(boolean isRequestError) {
        for (int i = 0; i < NUM_DEFAULT_PILOTOS; i++) {
            View layout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.directo_detalle_motor_clasificacion_loading_item, mPilotosList, false);
            View container = layout.findViewById(R.id.directo_detalle_motor_clasificacion_loaging_item_container);
            TextView text = (TextView) layout.findViewById(R.id.directo_detalle_motor_clasificacion_loading_text);

            container.setVisibility(View.VISIBLE);
            container.setBackgroundColor(i % 2 == 0 ? itemView.getContext().getResources().getColor(R.color.elmundo_clasificacion_white) : itemView.getContext().getResources().getColor(R.color.elmundo_clasificacion_gray1));

            if (i == 1) {
                if (!isRequestError) {
                    text.setText(R.string.clasificacion_motor_loading);
                } else {
                    text.setText(R.string.clasificacion_motor_no_data);
                }
            } else {
                text.setText("");
            }

            mPilotosList.addView(layout);
        }

        showMoreBtn.setVisibility(View.GONE);
    }


}

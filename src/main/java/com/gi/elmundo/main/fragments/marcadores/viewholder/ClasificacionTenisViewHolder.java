/*
 * Binds one tennis player to a ranking row: rank, name, points, a country code and a flag image
 * loaded asynchronously. The rank shown is the adapter position itself. The row background
 * alternates by whether that position is even or odd. The nationality is shortened on the player
 * object before the flag URL and the country label are built from it, so the same code drives
 * both.
 */
package com.gi.elmundo.main.fragments.marcadores.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;

public class ClasificacionTenisViewHolder extends RecyclerView.ViewHolder {
    private View competidorContainer;
    private TextView puesto;
    private TextView nombre;
    private TextView puntos;
    private ImageView bandera;
    private Context mContext;
    private TextView pais;

    private ClasificacionTenisViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        competidorContainer = itemView.findViewById(R.id.clasificacion_tenis_item_container);
        puesto = (TextView) itemView.findViewById(R.id.clasificacion_tenis_item_puesto);
        nombre = (TextView) itemView.findViewById(R.id.clasificacion_tenis_item_nombre);
        puntos = (TextView) itemView.findViewById(R.id.clasificacion_tenis_item_puntos);
        bandera = (ImageView) itemView.findViewById(R.id.clasificacion_tenis_item_bandera);
        pais = (TextView) itemView.findViewById(R.id.clasificacion_tenis_item_pais);
    }

    public static ClasificacionTenisViewHolder onCreate(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.clasificacion_tenis_item, parent, false);
        return new ClasificacionTenisViewHolder(parent.getContext(), view);
    }

    /**
     * The caller must pass the rank as position: the value is displayed as is, so position 1 shows
     * "1".
     */
    public void onBind(final int position, final JugadorTenis jugador) {
        competidorContainer.setVisibility(View.VISIBLE);
        // Even positions get the gray background and odd ones white, so for example 2 is gray and
        // 3 is white.
        competidorContainer.setBackgroundColor(mContext.getResources().getColor(position % 2 == 0 ? R.color.elmundo_clasificacion_gray1 : R.color.elmundo_clasificacion_white));
        puesto.setText(String.valueOf(position));
        nombre.setText(jugador.getNombre());
        if (!TextUtils.isEmpty(jugador.getNacionalidad())) {
            // A nationality longer than three characters is cut to its first three and uppercased,
            // and the change is stored back on the player. A code of three or fewer characters is
            // kept exactly as given.
            if (jugador.getNacionalidad().length() > 3) {
                jugador.setNacionalidad(jugador.getNacionalidad().substring(0, 3).toUpperCase());
            }
            // The flag URL is built from the shortened code. The flag appears only on a successful
            // load and is removed from the layout on error.
            UEImageLoader.loadImage(mContext, String.format("https://e00-marca.uecdn.es/elmundodeporte/iconos/app-movil/%s.png", jugador.getNacionalidad()), bandera, new ImageListener() {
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
        pais.setText(jugador.getNacionalidad());
        // getEstadisticasTenis() is dereferenced directly, so every bound player must carry tennis
        // statistics.
        puntos.setText(jugador.getEstadisticasTenis().getPuntos());
    }
}

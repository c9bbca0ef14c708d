/*
 * Binds one Grand Prix entry of the motor calendar to a recycled list row. onCreate inflates the
 * item layout and keeps the parent's context, which onBind uses for colours and for the image
 * loader. onBind paints the row background by position, starts an asynchronous flag load keyed on
 * the country code, then fills name, circuit and date from the GranPremio.
 */
package com.gi.elmundo.main.holders.resultados.motor;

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
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;

/**
 * Viewpholder para los items del calendario de motor.
 */

public class CalendarioMotorViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    private ImageView bandera;
    private TextView nombre;
    private TextView circuito;
    private TextView fecha;

    private CalendarioMotorViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;

        nombre = (TextView) itemView.findViewById(R.id.calendario_motor_item_nombre);
        circuito = (TextView) itemView.findViewById(R.id.calendario_motor_item_circuito);
        fecha = (TextView) itemView.findViewById(R.id.calendario_motor_item_fecha);
        bandera = (ImageView) itemView.findViewById(R.id.calendario_motor_item_bandera);
    }

    public static CalendarioMotorViewHolder onCreate(ViewGroup parent) {
        return new CalendarioMotorViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendario_motor_item, parent, false));
    }

    public void onBind(int position, final GranPremio granPremio) {
        // Even positions get gray1 and odd ones white, so rows 0, 1, 2 read gray, white, gray; the
        // colour is set on every bind because a recycled row may still carry the other one.
        itemView.setBackgroundColor(position % 2 == 0 ?
            mContext.getResources().getColor(R.color.elmundo_clasificacion_gray1) :
            mContext.getResources().getColor(R.color.elmundo_clasificacion_white));

        if(mContext != null) {
            // The flag URL is built from the country code. The flag is cleared and hidden first,
            // and made visible only after a successful load.
            bandera.setImageDrawable(null);
            bandera.setVisibility(View.GONE);
            // With no country code no load starts, so the flag stays hidden; otherwise the code is
            // substituted as the image file name.
            if (!TextUtils.isEmpty(granPremio.getPais())) {
                String banderaURL = String.format("https://cdn.example/assets/datos-deportivos/banderas/geca/png/android/drawable-xhdpi/%s.png", granPremio.getPais());

                UEImageLoader.loadImage(mContext, banderaURL, bandera, new ImageListener() {
                    @Override
                    public void onSuccess() {
                        bandera.setVisibility(View.VISIBLE);
                    }

                    // Nothing is done on error, so a failed load leaves the flag hidden as it was
                    // set before the request.
                    @Override
                    public void onError() {
                    }
                });
            }
        }

        nombre.setText(granPremio.getNombre());

        // The circuit line is hidden when missing and explicitly shown otherwise, since a recycled
        // row may have been hidden by a previous bind.
        if (TextUtils.isEmpty(granPremio.getCircuito())) {
            circuito.setVisibility(View.GONE);
        } else {
            circuito.setText(granPremio.getCircuito());
            circuito.setVisibility(View.VISIBLE);
        }

        fecha.setText(granPremio.getFecha());
    }

}

/*
 * Binds one driver row in a motor-race narration: position, name, team, nationality text, time and
 * a flag image. Every view reference is null-checked, so a layout without some of these ids still
 * binds the rest. The flag is fetched from a fixed remote folder by nationality code, and its
 * visibility tracks the load result. hasToPreload always returns true, and recycleHolder does
 * nothing.
 */
package com.gi.elmundo.main.holders.narracion;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Piloto;

public class PilotosViewHolder extends UEViewHolder {

    /**
     * Any of these can be null if the inflated layout lacks the id, which is why onBind checks
     * each one.
     */
    private TextView mPositionText, mNameText, mTeamText, mCountryText, mTimeText;
    private ImageView mFlagImage;

    private PilotosViewHolder(View view) {
        super(view);
        mPositionText = view.findViewById(R.id.directo_detalle_motor_narracion_item_posicion);
        mNameText = view.findViewById(R.id.directo_detalle_motor_narracion_item_nombre);
        mTeamText = view.findViewById(R.id.directo_detalle_motor_narracion_item_equipo);
        mCountryText = view.findViewById(R.id.directo_detalle_motor_narracion_item_pais);
        mTimeText = view.findViewById(R.id.directo_detalle_motor_narracion_item_tiempo);
        mFlagImage = view.findViewById(R.id.directo_detalle_motor_narracion_item_bandera);
    }


    public static PilotosViewHolder onCreate(ViewGroup parent) {
        return new PilotosViewHolder(
                LayoutInflater.from(parent.getContext()).inflate
                        (R.layout.directo_detalle_pilotos_item, parent, false));
    }

    @Override
    public boolean hasToPreload() {
        return true;
    }

    public void onBind(Piloto piloto) {

        // Position and time both come from the driver's getEstadisticas object.
        if(mPositionText!=null)
            mPositionText.setText(piloto.getEstadisticas().getPuesto());
        if(mNameText!=null)
            mNameText.setText(piloto.getNombre());
        if(mTeamText!=null)
            mTeamText.setText(piloto.getEquipo().getNombre());
        if(mFlagImage!=null) {
            // With no nationality, no request is made and the flag is hidden.
            if(!TextUtils.isEmpty(piloto.getNacionalidad())) {
                // The nationality value fills the %s file name, so a value X loads X.png from the
                // fixed flag folder.
                UEImageLoader.loadImage(itemView.getContext(), String.format("https://flags.example/assets/datos-deportivos/banderas/geca/png/android/drawable-xhdpi/%s.png", piloto.getNacionalidad()), mFlagImage, new ImageListener() {
                    @Override
                    public void onSuccess() {
                        // It is set visible again explicitly because a recycled holder may still
                        // carry GONE from an earlier row whose flag failed or was missing.
                        mFlagImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        // A failed download hides the flag instead of leaving an empty or stale
                        // image.
                        mFlagImage.setVisibility(View.GONE);
                    }
                });
            }else {
                mFlagImage.setVisibility(View.GONE);
            }
        }

        if(mCountryText!=null)
            mCountryText.setText(piloto.getNacionalidad());

        if(mTimeText!=null)
            mTimeText.setText(piloto.getEstadisticas().getTiempo());

    }

    @Override
    public void recycleHolder() {

    }
}

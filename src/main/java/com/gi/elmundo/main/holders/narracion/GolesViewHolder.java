/*
 * Binds one goal row in a football live narration: the partial score, the scorer's name, the
 * minute and the team crest. The crest loads asynchronously through UEImageLoader. If the load
 * fails, the row shows a default crest drawable. hasToPreload always returns true, and
 * recycleHolder does nothing, so each bind simply overwrites the previous values.
 */
package com.gi.elmundo.main.holders.narracion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.GolVista;

import java.util.Locale;

public class GolesViewHolder extends UEViewHolder {

    private final TextView mParcial, mJugador, mMinuto;
    private final ImageView mEscudo;
    /**
     * The Context captured at creation is kept only to fetch the fallback crest drawable in the
     * image error callback.
     */
    private Context mContext;

    private GolesViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        mParcial = view.findViewById(R.id.directo_detalle_futbol_gol_parcial);
        mJugador = view.findViewById(R.id.directo_detalle_futbol_gol_nombre);
        mMinuto = view.findViewById(R.id.directo_detalle_futbol_gol_minuto);
        mEscudo= view.findViewById(R.id.directo_detalle_futbol_gol_escudo);
    }


    public static GolesViewHolder onCreate(ViewGroup parent) {
        return new GolesViewHolder(
                parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate
                        (R.layout.directo_detalle_futbol_goles_item, parent, false));
    }

    @Override
    public boolean hasToPreload() {
        return true;
    }

    public void onBind(GolVista gol) {
        mParcial.setText(gol.getResultadoParcial());
        mJugador.setText(gol.getJugadorNombre());
        // The minute is written with "%d '" in the default locale, so a minute of 67 shows as "67
        // '".
        mMinuto.setText(String.format(Locale.getDefault(), "%d '", Integer.valueOf(gol.getMinuto())));
        UEImageLoader.loadImage(itemView.getContext(), gol.getEscudoEquipo(), mEscudo, new ImageListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                // The guard skips the fallback if either the view or the stored context is null.
                if(mEscudo!=null&&mContext!=null)
                    mEscudo.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_esc_default));

            }
        });
    }

    @Override
    public void recycleHolder() {

    }
}

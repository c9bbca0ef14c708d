/*
 * Binds one coto ranking row and opens that coto's profile screen when the row is tapped. The
 * adapter creates the holder through onCreate, then calls onBind for each position. onBind stores
 * the bound profile in mCotos, and the click handler later reads it from there, so a click always
 * refers to the most recently bound item. The profile image loads asynchronously with one retry,
 * and a red circle drawable is shown if there is no image or if both loads fail.
 */
package com.gi.elmundo.main.fragments.marcadores.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CotosFichaPerfilActivitySpecial;
import unnamed.CotosPerfil;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;

public class ClasificacionCotosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView puesto;
    private final TextView nombre;
    private final TextView hectareas;
    private final ImageView imagen;
    private final View elementoRicoContainer;
    private final View mGradientPremium;
    private final Context mContext;
    /**
     * Holds the profile from the last onBind call. onClick reads it, so it must be set before the
     * row can be tapped.
     */
    private CotosPerfil mCotos;

    private ClasificacionCotosViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        elementoRicoContainer = view.findViewById(R.id.clasificacion_cotos_item_container);
        puesto = (TextView) view.findViewById(R.id.clasificacion_cotos_item_puesto);
        nombre = (TextView) view.findViewById(R.id.clasificacion_cotos_item_nombre);
        hectareas = (TextView) view.findViewById(R.id.clasificacion_cotos_item_hectareas);
        imagen = (ImageView) view.findViewById(R.id.clasificacion_cotos_imagen);
        mGradientPremium = view.findViewById(R.id.gradient_premium);
    }

    public static ClasificacionCotosViewHolder onCreate(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.clasificacion_cotos_item, parent, false);
        return new ClasificacionCotosViewHolder(parent.getContext(), view);
    }

    /**
     * position is not used for the rank: the rank text comes from getPosicion(). isLimitedItem
     * only toggles the premium gradient.
     */
    public void onBind(final int position, final CotosPerfil cotosPerfil, boolean isLimitedItem) {
        mCotos = cotosPerfil;
        nombre.setText(cotosPerfil.getNombreCotos());
        final String haDetails = cotosPerfil.getHectareas();
        puesto.setText(String.valueOf(cotosPerfil.getPosicion()));
        hectareas.setText(haDetails);
        // The gradient view may be missing from the layout, so findViewById can return null here.
        if (null != mGradientPremium) {
            mGradientPremium.setVisibility(isLimitedItem ? View.VISIBLE : View.GONE);
        }
        // Copies the medium JPEG URL into imagen_perfil, which the emptiness check and the first
        // load below both read.
        cotosPerfil.setImagen_perfil(cotosPerfil.getImgJpgMedium());
        // With no context or no URL, shows the red circle placeholder and skips network loading.
        if (null == mContext || TextUtils.isEmpty(cotosPerfil.getImagen_perfil()) ) {
            imagen.setImageResource(R.drawable.cotos_circle_red);
            imagen.setVisibility(View.VISIBLE);
        } else {
            UEImageLoader.loadImage(mContext, cotosPerfil.getImagen_perfil(), imagen, true,
                    new ImageListener() {
                        @Override
                        public void onSuccess() {
                            imagen.setVisibility(View.VISIBLE);
                        }

                        // On failure the image is hidden, then a second load is tried with the
                        // medium JPEG URL and without the extra true flag.
                        @Override
                        public void onError() {
                            imagen.setVisibility(View.INVISIBLE);
                            String url = cotosPerfil.getImgJpgMedium();
                            UEImageLoader.loadImage(mContext, url, imagen, new ImageListener() {
                                @Override
                                public void onSuccess() {
                                    imagen.setVisibility(View.VISIBLE);
                                }

                                // If the retry also fails, the red circle placeholder is shown so
                                // the row never stays blank.
                                @Override
                                public void onError() {
                                    imagen.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.cotos_circle_red));
                                    imagen.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    });
        }
        // The listener is set on every bind, but onClick reads mCotos, so a recycled holder opens
        // the profile it is currently showing.
        elementoRicoContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(mContext, CotosFichaPerfilActivitySpecial.class);
        intent.putExtra("COTOS", mCotos);
        // The launch needs an Activity. If the holder was created from any other context, the tap
        // does nothing.
        if (mContext instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)mContext, intent, 3432, null);
        }
    }
}

/*
 * Binds one university row of the ranking and opens that university's detail screen on tap. onBind
 * stores the university in mUniversity, which onClick later reads, so the tap always opens the
 * most recently bound item. A placeholder row with an empty name or the id "PAYWALL" only gets its
 * name set, and the rest of the binding is skipped.
 */
package com.gi.elmundo.main.fragments.marcadores.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.UniversityDetailActivitySpecial;
import com.gi.elmundo.main.datatypes.universidades.University;
import com.gi.elmundo.main.fragments.rating.university.RankingUniversitiesFragment;

public class ClasificacionUniversidadesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView nombre_universidad;
    private final TextView tipo;
    private final TextView num_grados;
    private final View elementoUniversidadContainer;
    private final View mGradientPremium;
    private final Context mContext;
    /**
     * Holds the university from the last onBind call. onClick reads it, so it must be set before
     * the row can be tapped.
     */
    private University mUniversity;


    private ClasificacionUniversidadesViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        elementoUniversidadContainer = view.findViewById(R.id.clasificacion_universidad_item_container);
        nombre_universidad = (TextView) view.findViewById(R.id.nombre_universidad_value);
        mGradientPremium = view.findViewById(R.id.gradient_premium);
        tipo = (TextView) view.findViewById(R.id.tipo_universidad_value);
        num_grados = (TextView) view.findViewById(R.id.num_grados_universidad_value);
    }

    public static ClasificacionUniversidadesViewHolder onCreate(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.clasificacion_universidades_item, parent, false);
        return new ClasificacionUniversidadesViewHolder(parent.getContext(), view);
    }

    public void onBind(final int position, final University university, boolean isLimitedItem, boolean isLastItem) {
        mUniversity = university;
        nombre_universidad.setText(university.getName());
        // The check reads the TextView after setText, so a null name also counts as empty. getId()
        // must not be null, because equals is called on it.
        if (TextUtils.isEmpty(nombre_universidad.getText()) || university.getId().equals("PAYWALL")) {
            // On this early return, this bind does not touch the gradient, the click listener, the
            // type or the grade count.
            return;
        }
        if (null != mGradientPremium) {
            mGradientPremium.setVisibility(isLimitedItem ? View.VISIBLE : View.GONE);
        }
        // The listener is attached only for real rows, after the placeholder check.
        elementoUniversidadContainer.setOnClickListener(this);
        tipo.setText(university.getType());
        num_grados.setText(String.valueOf(university.getNGrades()));
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(mContext, UniversityDetailActivitySpecial.class);
        intent.putExtra("id", mUniversity.getId());
        intent.putExtra("NOMBRE", mUniversity.getName());
        // The filter type is read from RankingUniversitiesFragment at tap time, not at bind time,
        // so the detail screen gets whichever filter is selected at that moment.
        intent.putExtra("FILTER_TYPE_SELECTED", RankingUniversitiesFragment.getSelectedTipoFiltro());
        // The launch needs an Activity. With any other context the tap does nothing.
        if (mContext instanceof Activity && mUniversity != null) {
            ActivityCompat.startActivityForResult((Activity)mContext, intent, 3432, null);
        }
    }
}

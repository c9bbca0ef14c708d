/*
 * Binds one row of the degree ranking, which is either a degree header or a university entry under
 * it, chosen per item by the isHeader flag. Both containers live in the same layout, and onBind
 * shows one and hides the other. Tapping the header or the "more info" text opens the degree
 * detail screen through openFichaGrado. Tapping the entry asks RankingsManager to open the
 * university's info, using the university list given at creation.
 */
package com.gi.elmundo.main.fragments.marcadores.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.GradeDetailActivitySpecial;
import com.gi.elmundo.main.datatypes.universidades.GradeRanking;
import com.gi.elmundo.main.datatypes.universidades.University;
import com.gi.elmundo.main.fragments.rating.university.RankingGradesFragment;
import com.gi.elmundo.main.utils.RankingsManager;

import java.util.List;

public class ClasificacionGradosViewHolder extends RecyclerView.ViewHolder  {
    private final TextView nombre_grado;
    private final TextView nombre_univ;
    private final TextView posicion;
    private final TextView mas_info;
    private final ViewGroup clasificacionGradoHeaderContainer;
    private final LinearLayout clasificacionGradoItemContainer;
    private final View mGradientPremium;
    private final Context mContext;
    /**
     * Supplied once through onCreate and passed to RankingsManager on each entry tap to look up
     * the university by name.
     */
    private List<University> mUniversidadesList;


    private ClasificacionGradosViewHolder(Context context, View itemView, List<University> universidadesList) {
        super(itemView);
        mContext = context;
        nombre_grado = (TextView) itemView.findViewById(R.id.grado_nombre_value);
        nombre_univ = (TextView) itemView.findViewById(R.id.univ_nombre_value);
        posicion = (TextView) itemView.findViewById(R.id.position_value);
        mas_info = (TextView) itemView.findViewById(R.id.mas_info_grados);
        mGradientPremium = itemView.findViewById(R.id.gradient_premium);

        clasificacionGradoHeaderContainer = (ViewGroup)itemView.findViewById(R.id.clasificacion_grado_header_container);
        clasificacionGradoItemContainer = (LinearLayout) itemView.findViewById(R.id.clasificacion_univ_grado_item_container);
        mUniversidadesList = universidadesList;
    }

    public static ClasificacionGradosViewHolder onCreate(ViewGroup parent, List<University> universidadesList) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.clasificacion_grados_item, parent, false);
        return new ClasificacionGradosViewHolder(parent.getContext(), view, universidadesList);
    }

    public void onBind(final int position, final GradeRanking gradeRanking, boolean isLimitedItem, boolean isFirstItem) {
        if (null != mGradientPremium) {
            mGradientPremium.setVisibility(isLimitedItem ? View.VISIBLE : View.GONE);
        }
        // A row is a header only when isHeader() is exactly "Y". A null value or any other string
        // makes it a university entry.
        if (null != gradeRanking.isHeader() && TextUtils.equals(gradeRanking.isHeader(), "Y")) {
            // Header
            if (isFirstItem) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0,0,0,0);
                clasificacionGradoHeaderContainer.setLayoutParams(lp);
            }
            nombre_grado.setText(gradeRanking.getNameGrade());
            clasificacionGradoItemContainer.setVisibility(View.GONE);
            clasificacionGradoHeaderContainer.setVisibility(View.VISIBLE);
        } else {
            // Item
            nombre_univ.setText(gradeRanking.getNameUniversity());
            // Only the first ranking position is shown, with the ordinal suffix: a list like [5,
            // 7] displays "5.º". A null list clears the text, so a recycled row shows no stale
            // rank.
            if (null != gradeRanking.getPosRanking()) {
                String posicionString = gradeRanking.getPosRanking().get(0) + ".º";
                posicion.setText(posicionString);
            } else {
                posicion.setText("");
            }
            clasificacionGradoItemContainer.setVisibility(View.VISIBLE);
            clasificacionGradoHeaderContainer.setVisibility(View.GONE);
        }
        // All three listeners are set on every bind, whatever the row type, so each one captures
        // this bind's gradeRanking and position.
        mas_info.setOnClickListener(view -> openFichaGrado(position, gradeRanking));
        clasificacionGradoItemContainer.setOnClickListener(v -> RankingsManager.INSTANCE.openUniversityInfo(mContext, mUniversidadesList, gradeRanking.getNameUniversity()));
        clasificacionGradoHeaderContainer.setOnClickListener(v ->openFichaGrado(position, gradeRanking));
    }

    /**
     * position is accepted but not used. The screen receives the header index from the shared
     * degree list instead.
     */
    private void openFichaGrado(final int position, final GradeRanking gradeRanking) {
        final Intent intent = new Intent(mContext, GradeDetailActivitySpecial.class);
        List<String> listaGradosTotales = RankingGradesFragment.getListaGradosHeadersTotal();
        String positionIndex = "-1";
        // The index is sent as a string. If the list is ["A", "B"] and the grade is "B", the extra
        // is "1". A null list, or a grade not in it, gives "-1", since indexOf also returns -1.
        if (null != listaGradosTotales) {
            positionIndex = String.valueOf(listaGradosTotales.indexOf(gradeRanking.getNameGrade()));
        }
        intent.putExtra("POSITION", positionIndex);
        intent.putExtra("colegio_nombre", gradeRanking.getNameGrade());
        // The launch needs an Activity. With any other context the tap does nothing.
        if (mContext instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)mContext, intent, 3432, null);
        }
    }
}

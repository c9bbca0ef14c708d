/*
 * Holds the views of one grade ranking row, found once in the constructor, along with the context
 * and the list of grades passed in. openGradeDetail starts the grade detail screen for a ranking,
 * sending its grade name and its index among all grade headers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.GradeDetailActivitySpecial;

import java.util.ArrayList;
import java.util.List;

public final class GradeViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView gradeName;
    public final TextView universityName;
    public final View premiumGradient;
    public final TextView positionView;
    public final TextView moreInfoView;
    public final List grades;
    public final ViewGroup headerContainer;
    public final LinearLayout itemContainer;

    public GradeViewHolder(Context context, View view, List grades) {
        super(view);
        this.context = context;
        this.gradeName = (TextView)view.findViewById(R.id.grado_nombre_value);
        this.universityName = (TextView)view.findViewById(R.id.univ_nombre_value);
        this.positionView = (TextView)view.findViewById(R.id.position_value);
        this.moreInfoView = (TextView)view.findViewById(R.id.mas_info_grados);
        this.premiumGradient = view.findViewById(R.id.gradient_premium);
        this.headerContainer = (ViewGroup)view.findViewById(R.id.clasificacion_grado_header_container);
        this.itemContainer = (LinearLayout)view.findViewById(R.id.clasificacion_univ_grado_item_container);
        this.grades = grades;
    }

    public final void openGradeDetail(GradeRanking gradeRanking) {
        Intent intent = new Intent(context, GradeDetailActivitySpecial.class);
        java.util.List items;
        // The index is -1 when the header list is null or does not contain the name.
        int position = (items = GradoRankingFragment.getListaGradosHeadersTotal()) != null ? items.indexOf(gradeRanking.getNameGrade()) : -1;
        // The position travels as a String extra, so -1 arrives as "-1".
        intent.putExtra("POSITION", position+"");
        intent.putExtra("colegio_nombre", gradeRanking.getNameGrade());
        // Only an Activity context can start the screen for a result, which returns under request
        // code 3432; other contexts make this a no-op.
        if (context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, 3432, null);
        }
    }
}

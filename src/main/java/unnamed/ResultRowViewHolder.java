/*
 * Caches the views of one result row: two shield images, two name labels, a result label and a
 * LinearLayout for parts. Each is looked up once from the row view, so binding code can reuse them
 * when the row is recycled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class ResultRowViewHolder extends RecyclerView.ViewHolder {
    public final ImageView localShield;
    public final TextView localName;
    public final ImageView visitShield;
    public final TextView visitName;
    public final TextView result;
    public final LinearLayout parts;
    public ResultRowViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks the id, and that field then stays null.
        localShield = itemView.findViewById(R.id.results_agenda__lb__local_shield);
        localName = itemView.findViewById(R.id.results_agenda__lb__local_name);
        visitShield = itemView.findViewById(R.id.results_agenda__img__visit_shield);
        visitName = itemView.findViewById(R.id.results_agenda__lb__visit_name);
        result = itemView.findViewById(R.id.resultados_encuentro_item_result);
        parts = itemView.findViewById(R.id.resultados_encuentro_item_partes);
    }
}

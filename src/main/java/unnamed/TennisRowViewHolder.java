package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

/**
 * Row of one tennis match in TenisResultAdapter (layout resultado_tenis_item, as the named
 * ResultadosTenisViewHolder): both players' names and images, the overall score and the five sets.
 * scoreViews holds the set scores in order (set n's local score at 2(n-1), the visitor's right after
 * it) and barViews the divider of each set, so set i/2 of an even index i is barViews.get(i / 2).
 */
public final class TennisRowViewHolder extends RecyclerView.ViewHolder {
    public final TextView localName;
    public final TextView visitorName;
    public final ImageView localLogo;
    public final ImageView visitorLogo;
    public final View logoRow;
    public final TextView localResult;
    public final TextView visitorResult;
    public final ArrayList<TextView> scoreViews = new ArrayList<>();
    public final ArrayList<View> barViews = new ArrayList<>();

    public TennisRowViewHolder(View itemView) {
        super(itemView);
        this.localName = (TextView) itemView.findViewById(R.id.resultado_tenis_jugador1);
        this.visitorName = (TextView) itemView.findViewById(R.id.resultado_tenis_jugador2);
        this.logoRow = itemView.findViewById(R.id.escudo_tenis);
        this.localLogo = (ImageView) itemView.findViewById(R.id.escudo_tenis_jugador1);
        this.visitorLogo = (ImageView) itemView.findViewById(R.id.escudo_tenis_jugador2);
        this.localResult = (TextView) itemView.findViewById(R.id.resultado_tenis_global1);
        this.visitorResult = (TextView) itemView.findViewById(R.id.resultado_tenis_global2);
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result1a));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result1b));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result2a));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result2b));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result3a));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result3b));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result4a));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result4b));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result5a));
        scoreViews.add((TextView) itemView.findViewById(R.id.resultado_tenis_result5b));
        barViews.add(itemView.findViewById(R.id.divider_set1));
        barViews.add(itemView.findViewById(R.id.divider_set2));
        barViews.add(itemView.findViewById(R.id.divider_set3));
        barViews.add(itemView.findViewById(R.id.divider_set4));
        barViews.add(itemView.findViewById(R.id.divider_set5));
    }
}

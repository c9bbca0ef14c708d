/*
 * Keeps the views of one standings row, each looked up by resource id a single time in the
 * constructor, so code that fills the row sets text on stored fields instead of searching the view
 * tree again. The caller passes hasFlag along with the view, and the holder only stores it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class ClassificationBasketHolder extends androidx.recyclerview.widget.i {
    public static final int VIEW_TYPE = 0;
    public final View flagPosition;
    public final TextView goalsAgainst;
    public final TextView goalsFor;
    public final boolean hasFlag;
    public final TextView lost;
    public final TextView played;
    public final TextView position;
    public final TextView team;
    public final TextView won;

    /**
     * findViewById returns null for an id that the given layout lacks, and casting null to
     * TextView succeeds, so any field here can be null.
     */
    public ClassificationBasketHolder(final View view, final boolean hasFlag) {
        super(view);
        this.hasFlag = hasFlag;
        this.flagPosition = view.findViewById(R.id.classification_basket_flag_position);
        this.position = (TextView) view.findViewById(R.id.clasificacion_baloncesto_item_puesto);
        this.team = (TextView) view.findViewById(R.id.clasificacion_baloncesto_item_equipo);
        this.played = (TextView) view.findViewById(R.id.clasificacion_baloncesto_item_jugados);
        this.won = (TextView) view.findViewById(R.id.clasificacion_baloncesto_item_ganados);
        this.lost = (TextView) view.findViewById(R.id.clasificacion_baloncesto_item_perdidos);
        this.goalsFor = (TextView) view.findViewById(R.id.clasificacion_baloncesto_item_goles_favor);
        this.goalsAgainst = (TextView) view.findViewById(R.id.clasificacion_baloncesto_item_goles_contra);
    }
}

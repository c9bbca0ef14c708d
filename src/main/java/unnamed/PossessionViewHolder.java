package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Views of the possession row of MatchStatsAdapter (directo_detalle_futbol_posesion_item): the two
 * weighted bar parts and the two percentage texts. All start null until assigned.
 */
public final class PossessionViewHolder {
    public View localValueView;
    public View visitorValueView;
    public TextView localResultView;
    public TextView visitorResultView;

    public PossessionViewHolder() {
    }
}

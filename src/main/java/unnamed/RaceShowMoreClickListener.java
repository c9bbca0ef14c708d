package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.gi.elmundo.main.R;

import java.util.List;

/**
 * "Show more" of a race row in the results agenda: the row first lists the ten first drivers; a click lists every
 * driver of the race in the same layout and hides the button.
 */
public final class RaceShowMoreClickListener implements View.OnClickListener {
    public final RaceAgendaViewHolder holder;
    public final RaceResults raceResults;
    public final LinearLayout layout;

    public RaceShowMoreClickListener(RaceAgendaViewHolder holder, RaceResults raceResults, LinearLayout layout) {
        this.holder = holder;
        this.raceResults = raceResults;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        List<RaceDriver> resultados = this.raceResults.getResultados();
        if (resultados == null) {
            return;
        }
        this.layout.removeAllViews();
        for (int i = 0; i < resultados.size(); i++) {
            PilotViewHolder pilotViewHolder = new PilotViewHolder(CommonHelpers2.inflateLayout(this.layout, R.layout.agenda_motor_piloto_item, this.layout, false));
            pilotViewHolder.bind(i, resultados.get(i));
            this.layout.addView(pilotViewHolder.itemView);
        }
        if (this.holder.showMoreView != null) {
            this.holder.showMoreView.setVisibility(View.GONE);
        }
    }
}

package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.List;

/**
 * Agenda row of a cycling stage (layout agenda_resultados_motor_item, as the race rows): the stage
 * title, status, match day, pin and links through the AgendaResultViewHolder base, and the first
 * riders of the stage with their gap. AgendaResultsAdapter uses it for view type 4.
 */
public final class MotorGroupHolder extends AgendaResultViewHolder {
    /** How many of the first riders the row lists, as the framework's cycling agenda row. */
    private static final int MAX_RIDERS = 3;

    public final LinearLayout ridersLayout;
    public final TextView showMoreView;
    public final View progressView;

    public MotorGroupHolder(View view) {
        super(view);
        this.ridersLayout = (LinearLayout) view.findViewById(R.id.agenda_motor__rw__players);
        this.showMoreView = (TextView) view.findViewById(R.id.results_agenda__show_more);
        this.progressView = view.findViewById(R.id.progress_more_players);
    }

    /**
     * Binds a stage row. links are the row's link categories (may be null), eventType the row's place
     * in its group and day the match-day label. Bit 64 of mask selects a null time format instead of
     * "HH:mm", as in the other agenda rows. The gaps are shown as the adapter left them.
     */
    public static void bind(MotorGroupHolder holder, StageResults stage, List links, MatchListener matchListener, EventHandler3 eventHandler3, int eventType, String day, int mask) {
        String timeFormat = (mask & 64) != 0 ? null : "HH:mm";
        holder.bindPinAndLinks(links, matchListener, eventHandler3, stage);
        // The stage name, else its city, else the competition's name.
        String title = stage.getSportName();
        if (TextUtils.isEmpty(title)) {
            title = stage.getCiudad();
        }
        if (TextUtils.isEmpty(title)) {
            MatchRoundInfo competicion = stage.getCompeticion();
            title = competicion != null ? competicion.getNombre() : null;
        }
        TextView titleView = holder.titleLabel;
        if (titleView != null) {
            titleView.setText(title != null ? title : "");
        }
        holder.bindStatus(stage, timeFormat, Boolean.FALSE);
        holder.bindMatchDay(eventType, day);
        if (holder.progressView != null) {
            holder.progressView.setVisibility(View.GONE);
        }
        if (holder.showMoreView != null) {
            holder.showMoreView.setVisibility(View.GONE);
        }
        // A stage has no laps: the label stays hidden.
        if (holder.lapsLabel != null) {
            holder.lapsLabel.setVisibility(View.GONE);
        }
        LinearLayout layout = holder.ridersLayout;
        if (layout == null) {
            return;
        }
        // Rows from an earlier bind are removed first, because the holder is reused.
        layout.removeAllViews();
        List<Cyclist> resultados = stage.getResultados();
        if (resultados != null) {
            int position = 0;
            for (Cyclist cyclist : resultados) {
                if (cyclist == null) {
                    continue;
                }
                if (position == MAX_RIDERS) {
                    break;
                }
                position++;
                String name = cyclist.getName();
                RankingEntry statistics = cyclist.getStatistics();
                String gap = statistics != null ? statistics.getTime() : null;
                StringBuilder line = new StringBuilder().append(position).append(". ").append(name != null ? name : "");
                if (!TextUtils.isEmpty(gap)) {
                    line.append("  ").append(gap);
                }
                TextView row = new TextView(holder.itemView.getContext());
                row.setTypeface(holder.typeface);
                row.setText(line.toString());
                layout.addView(row);
            }
        }
        layout.setVisibility(layout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Binds a motor-racing agenda row. Inherited binders set the pin and links, status, match day and
 * lap distance, and the title comes from the circuit and place. Up to ten driver rows are inflated
 * into the players layout, and a show-more label appears when the results hold more than ten
 * entries. Views looked up by id may be null, so each use is guarded.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RaceAgendaViewHolder extends AgendaResultViewHolder {
    public final LinearLayout playersLayout;
    public final TextView showMoreView;
    public final View progressView;

    public RaceAgendaViewHolder(View view) {
        super(view);
        this.playersLayout = (LinearLayout) view.findViewById(R.id.agenda_motor__rw__players);
        this.showMoreView = (TextView) view.findViewById(R.id.results_agenda__show_more);
        this.progressView = view.findViewById(R.id.progress_more_players);
    }

    /**
     * Bit 64 of i2 selects a null time format instead of "HH:mm"; no other bit of i2 is read.
     */
    public static void bindRaceEvent(RaceAgendaViewHolder raceAgendaViewHolder, RaceResults raceResults, List list, MatchListener matchListener, EventHandler3 eventHandler3, int i, String str, int i2) {
        String str2;
        if ((i2 & 64) != 0) {
            str2 = null;
        } else {
            str2 = "HH:mm";
        }
        Boolean visible = Boolean.FALSE;

        LinearLayout linearLayout = raceAgendaViewHolder.playersLayout;
        TextView textView = raceAgendaViewHolder.showMoreView;
        raceAgendaViewHolder.bindPinAndLinks(list, matchListener, eventHandler3, raceResults);
        String str4 = raceResults.circuito;
        if (str4 != null) {
            String str5 = raceResults.classificationType;
            // When the circuit contains the classification type, the circuit is cut before its
            // first comma, for example "Monza, Italy" becomes "Monza". A null type counts as "",
            // which every string contains. Without a comma the whole string is kept.
            if (StringsKt.contains(str4, str5 == null ? "" : str5, false)) {
                String str6 = raceResults.circuito;
                if (str6 != null) {
                    str4 = StringsKt.substringBefore(str6, ",", str6);
                } else {
                    str4 = null;
                }
            } else {
                str4 = raceResults.circuito;
            }
        } else {
            str4 = raceResults.circuito;
        }
        String str7 = raceResults.getPlace();
        // A non-empty place is appended through LogUtils.concat3 with " - " between the two parts.
        if (!(str7 == null || str7.length() == 0)) {
            str4 = LogUtils.concat3(str4, " - ", raceResults.getPlace());
        }
        TextView textView2 = raceAgendaViewHolder.titleLabel;
        if (textView2 != null) {
            textView2.setText(str4);
        }

        raceAgendaViewHolder.bindStatus(raceResults, str2, visible);
        raceAgendaViewHolder.bindMatchDay(i, str);
        Collection collection = raceResults.getResultados();
        // Null or empty results hide both the players layout and the show-more label.
        if (collection != null && !collection.isEmpty()) {
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }

            View view = raceAgendaViewHolder.progressView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            Iterable iterable = raceResults.getResultados();
            if (iterable != null) {
                Iterator it = iterable.iterator();
                List arrayList = new ArrayList();
                int i3 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i4 = i3 + 1;
                    // The index can only go negative after an int overflow, which throws.
                    if (i3 < 0) {
                        CommonUtils2.throwIndexOverflow();
                        throw null;
                    }
                    RaceDriver rankingEntry = (RaceDriver) next;
                    // Keeps only the first ten results for display.
                    if (i3 < 10) {
                        arrayList.add(next);
                    }
                    i3 = i4;
                }
                iterable = arrayList;
            }
            if (textView != null) {
                textView.setText(R.string.race_event_show_more);
            }
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, raceAgendaViewHolder.itemView.getContext().getDrawable(R.drawable.ic_show_more), null);
            }
            if (linearLayout != null) {
                int i5;
                // Clears earlier rows so that rebinding a recycled holder does not stack new rows
                // onto old ones.
                linearLayout.removeAllViews();
                if (iterable != null) {
                    Iterator it2 = iterable.iterator();
                    i5 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int i6 = i5 + 1;
                        if (i5 < 0) {
                            CommonUtils2.throwIndexOverflow();
                            throw null;
                        }
                        RaceDriver rankingEntry2 = (RaceDriver) next2;
                        // Each driver gets a freshly inflated PilotViewHolder bound with its
                        // zero-based position.
                        PilotViewHolder pilotViewHolder = new PilotViewHolder(CommonHelpers2.inflateLayout(linearLayout, R.layout.agenda_motor_piloto_item, linearLayout, false));
                        pilotViewHolder.bind(i5, rankingEntry2);
                        linearLayout.addView(pilotViewHolder.itemView);
                        i5 = i6;
                    }
                }
                List resultados = raceResults.getResultados();
                // Throws NullPointerException if the list is null on this second read.
                resultados.getClass();

                // For example, 12 results show 10 rows plus a visible show-more label with a click
                // listener, while exactly 10 hide the label.
                if (10 < resultados.size()) {
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (textView != null) {
                        textView.setOnClickListener(new RaceShowMoreClickListener(raceAgendaViewHolder, raceResults, linearLayout));
                    }
                } else if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }
        } else {
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
        // Current and total laps go to bindDistance along with the two lap string resources.
        raceAgendaViewHolder.bindDistance(new DistanceData(raceResults.getVueltaActual(), raceResults.getVueltaTotal(), null), R.string.x_de_x_laps, R.string.x_laps);
    }
}

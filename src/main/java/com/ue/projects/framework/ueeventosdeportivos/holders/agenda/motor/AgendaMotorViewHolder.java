/*
 * Binds a motor race to an agenda row: title, channel, state, phase, lap counter and up to three
 * numbered competitor lines. Each text view goes through setText, which hides it when its text is
 * empty. A tap on the row opens the race only when it has a web URL. The tournament links are
 * bound last by the base class.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.agenda.motor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ue.projects.framework.ueeventosdeportivos.R;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.NativeIds;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.holders.agenda.EnlacesViewHolder;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaEncuentroClickListener;

import java.util.List;

/**
 * Agenda row of a race of a motor championship: name, channel, state, laps, the first drivers and the links of its tournament.
 */
public class AgendaMotorViewHolder extends EnlacesViewHolder {

    /** How many of the first classified are listed in the row. */
    private static final int MAX_COMPETITORS = 3;

    /**
     * Any of these may be null when the layout lacks the view; setText and the container check
     * skip such views.
     */
    private final TextView lbTitle;
    private final TextView lbChannel;
    private final TextView lbStatus;
    private final TextView lbMatchDay;
    private final TextView lbLaps;
    private final LinearLayout competitorsContainer;

    public static AgendaMotorViewHolder onCreate(ViewGroup viewGroup) {
        // Inflates against the parent for its layout params but does not attach, as RecyclerView
        // requires.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agenda_resultados_motor_item, viewGroup, false);
        return new AgendaMotorViewHolder(view);
    }

    public AgendaMotorViewHolder(View itemView) {
        super(itemView);
        lbTitle = itemView.findViewById(R.id.agenda_motor__lb__title);
        lbChannel = itemView.findViewById(R.id.results_agenda__lb__channel);
        lbStatus = itemView.findViewById(R.id.results_agenda__lb__status);
        lbMatchDay = itemView.findViewById(R.id.results_agenda__lb__match_day);
        lbLaps = itemView.findViewById(R.id.results_agenda__lb__laps);
        competitorsContainer = itemView.findViewById(R.id.agenda_motor__rw__players);
    }

    public void onBind(final GranPremio event, List<NativeIds> nativeIds, final UEAgendaEncuentroClickListener listener) {
        if (event == null) {
            return;
        }
        // Final so the click lambda can use it. It also stands in as the title when the race name
        // is empty.
        final String competitionName = event.getCompeticion() != null ? event.getCompeticion().getNombre() : null;
        setText(lbTitle, !TextUtils.isEmpty(event.getNombre()) ? event.getNombre() : competitionName);
        setText(lbChannel, event.getCanalTv());
        setText(lbStatus, event.getEstado() != null ? event.getEstado().getNombre() : null);
        setText(lbMatchDay, event.getPhase());
        // Shown only when both parts are present. Example: current "12" and total "58" give
        // "12/58"; if either is empty, the view is hidden.
        setText(lbLaps, !TextUtils.isEmpty(event.getVueltaActual()) && !TextUtils.isEmpty(event.getVueltaTotal()) ? event.getVueltaActual() + "/" + event.getVueltaTotal() : null);
        if (competitorsContainer != null) {
            // Clears the lines from an earlier bind of this reused row.
            competitorsContainer.removeAllViews();
            List<? extends Competidor> resultados = event.getResultados();
            if (resultados != null) {
                int position = 0;
                for (Competidor competidor : resultados) {
                    // Null entries use no number. Example: [A, null, B, C, D] gives "1. A", "2.
                    // B", "3. C".
                    if (competidor == null) {
                        continue;
                    }
                    // Checked before the increment, so at most MAX_COMPETITORS lines are added.
                    if (position == MAX_COMPETITORS) {
                        break;
                    }
                    position++;
                    TextView line = new TextView(itemView.getContext());
                    line.setText(position + ". " + (competidor.getNombre() != null ? competidor.getNombre() : ""));
                    competitorsContainer.addView(line);
                }
            }
            // Hidden when no competitor line was added.
            competitorsContainer.setVisibility(competitorsContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
        itemView.setOnClickListener(v -> {
            if (listener != null && !TextUtils.isEmpty(event.getUrlWeb())) {
                // The two empty strings fill arguments this row has no data for.
                listener.onEventClickListener(event.getNombre(), competitionName, "", "", event.getUrlWeb(),
                        event.getEditorialInfoUrlCronica(), event.getEditorialInfoUrlPrevia(),
                        event.getCodigoDeporteUnificado(), event.getId());
            }
        });
        // Called after this row's own fields are bound, so the links section is rebuilt last.
        super.onBind(nativeIds, listener);
    }

    /**
     * Null text shows as "" and, like empty text, hides the view; any other text makes it visible
     * again on a reused row.
     */
    private static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text != null ? text : "");
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}

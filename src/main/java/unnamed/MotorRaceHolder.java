package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.util.Inflate;
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager;
import com.ue.projects.framework.ueeventosdeportivos.interfaces.ConnectionsDataInterface;
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener;

import java.util.List;

/**
 * Agenda row of a match between two teams (layout agenda_resultado_encuentro_item): team names and
 * shields, the score once the match has started (the "vs" label before), status, channel, match day
 * and pin through the AgendaResultViewHolder base. AgendaResultsAdapter uses it for view type 2.
 */
public final class MotorRaceHolder extends AgendaResultViewHolder {
    /** The adapter's view type of this row. */
    public static final int VIEW_TYPE = 2;

    public final TextView localName;
    public final TextView visitName;
    public final ImageView localShield;
    public final ImageView visitShield;
    public final ViewGroup resultContainer;
    public final TextView localResult;
    public final TextView visitResult;
    public final TextView localSubResult;
    public final TextView visitSubResult;
    public final TextView vsLabel;

    public MotorRaceHolder(View itemView) {
        super(itemView);
        this.localName = (TextView) itemView.findViewById(R.id.resultados_encuentro_item_local_team);
        this.visitName = (TextView) itemView.findViewById(R.id.resultados_encuentro_item_visit_team);
        this.localShield = (ImageView) itemView.findViewById(R.id.resultados_encuentro_item_local_flag);
        this.visitShield = (ImageView) itemView.findViewById(R.id.resultados_encuentro_item_visit_flag);
        this.resultContainer = (ViewGroup) itemView.findViewById(R.id.resultados_encuentro);
        this.localResult = (TextView) itemView.findViewById(R.id.resultados_encuentro_item_result_local);
        this.visitResult = (TextView) itemView.findViewById(R.id.resultados_encuentro_item_result_visit);
        this.localSubResult = (TextView) itemView.findViewById(R.id.resultados_encuentro_item_sub_result_local);
        this.visitSubResult = (TextView) itemView.findViewById(R.id.resultados_encuentro_item_sub_result_visit);
        this.vsLabel = (TextView) itemView.findViewById(R.id.resultados_encuentro_vs);
    }

    public static MotorRaceHolder create(ViewGroup viewGroup) {
        return new MotorRaceHolder(Inflate.inflate(viewGroup.getContext(), R.layout.agenda_resultado_encuentro_item, viewGroup));
    }

    /**
     * Binds a match row. links are the row's link categories (may be null), eventType the row's place
     * in its group (AgendaBackgrounds) and day the match-day label. Bit 64 of mask selects a null time
     * format instead of "HH:mm", as in the other agenda rows. The row click hands competitionName to
     * the listener with the match's teams and urls.
     */
    public static void bind(MotorRaceHolder holder, MatchDetails match, String competitionName, List links, MatchListener matchListener, EventHandler3 eventHandler3, int eventType, String day, int mask) {
        String timeFormat = (mask & 64) != 0 ? null : "HH:mm";
        holder.bindMatchDay(eventType, day);
        Team2 local = match.getLocal();
        Team2 visitante = match.getVisitante();
        String localTeamName = teamName(holder, local);
        String visitTeamName = teamName(holder, visitante);
        if (holder.localName != null) {
            holder.localName.setText(localTeamName);
        }
        if (holder.visitName != null) {
            holder.visitName.setText(visitTeamName);
        }
        loadShield(local, holder.localShield);
        loadShield(visitante, holder.visitShield);
        holder.bindStatus(match, timeFormat, Boolean.FALSE);

        NamedEntry estado = match.getEstado();
        String statusId = estado != null ? estado.getId() : null;
        // Not started ("0") or without status: no score, the "vs" label instead.
        boolean notStarted = statusId == null || "0".equals(statusId);
        int localFont = R.font.barlow_regular;
        int visitFont = R.font.barlow_regular;
        if (notStarted) {
            if (holder.resultContainer != null) {
                holder.resultContainer.setVisibility(View.GONE);
            }
            if (holder.vsLabel != null) {
                holder.vsLabel.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.resultContainer != null) {
                holder.resultContainer.setVisibility(View.VISIBLE);
            }
            if (holder.vsLabel != null) {
                holder.vsLabel.setVisibility(View.GONE);
            }
            String resultadoLocal = match.getResultadoLocal();
            String resultadoVisitante = match.getResultadoVisitante();
            if (holder.localResult != null) {
                holder.localResult.setText(resultadoLocal != null ? resultadoLocal : "");
            }
            if (holder.visitResult != null) {
                holder.visitResult.setText(resultadoVisitante != null ? resultadoVisitante : "");
            }
            String subLocal = match.getSubResultadoLocal();
            String subVisit = match.getSubResultadoVisitante();
            // Sub-results (e.g. penalties) show only when both are given, each in parentheses.
            if (TextUtils.isEmpty(subLocal) || TextUtils.isEmpty(subVisit)) {
                if (holder.localSubResult != null) {
                    holder.localSubResult.setVisibility(View.INVISIBLE);
                }
                if (holder.visitSubResult != null) {
                    holder.visitSubResult.setVisibility(View.GONE);
                }
            } else {
                if (holder.localSubResult != null) {
                    holder.localSubResult.setVisibility(View.VISIBLE);
                    holder.localSubResult.setText("(" + subLocal + ")");
                }
                if (holder.visitSubResult != null) {
                    holder.visitSubResult.setVisibility(View.VISIBLE);
                    holder.visitSubResult.setText("(" + subVisit + ")");
                }
            }
            // A finished match ("2") shows the winner in bold; a draw keeps both regular.
            if ("2".equals(statusId)) {
                int localGoals = parseScore(resultadoLocal);
                int visitGoals = parseScore(resultadoVisitante);
                if (localGoals > visitGoals) {
                    localFont = R.font.barlow_bold;
                } else if (visitGoals > localGoals) {
                    visitFont = R.font.barlow_bold;
                }
            }
        }
        if (holder.localName != null) {
            holder.localName.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), localFont));
        }
        if (holder.visitName != null) {
            holder.visitName.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), visitFont));
        }
        holder.bindPinAndLinks(links, matchListener, eventHandler3, match);
        // The base sets the row click with the competition of the event; this row has the name given.
        holder.itemView.setOnClickListener(v -> {
            String url = !TextUtils.isEmpty(match.getUrl()) ? match.getUrl() : match.getUrlWeb();
            if (matchListener != null && !TextUtils.isEmpty(url)) {
                matchListener.onAgendaEventClick(match.getCodigoDeporteUnificado(), match.getSportName(), competitionName,
                        local != null ? local.getName() : null, visitante != null ? visitante.getName() : null, url,
                        match.getEditorialInfoUrlCronica(), match.getEditorialInfoUrlPrevia(), match.getId());
            }
        });
    }

    /** A team still to be determined shows the placeholder text; a missing team an empty name. */
    private static String teamName(MotorRaceHolder holder, Team2 team) {
        if (team == null) {
            return "";
        }
        if (Boolean.TRUE.equals(team.getToBeDetermined())) {
            return holder.itemView.getContext().getString(R.string.por_determinar);
        }
        return team.getName() != null ? team.getName() : "";
    }

    /** The shield loads through the sports framework's image loader; a failed load shows the default shield. */
    private static void loadShield(Team2 team, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            ConnectionsDataInterface connections = UEDeportivosManager.getInstance().getConnectionsDataInterface();
            if (connections != null) {
                connections.loadImage(team != null ? team.getEscudo() : null, imageView, (view, result) -> {
                    if (view != null && result == ResultListener.LoadResult.RESULT_FAIL) {
                        view.setImageResource(R.drawable.ic_esc_default);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int parseScore(String score) {
        try {
            return score != null ? Integer.parseInt(score.trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

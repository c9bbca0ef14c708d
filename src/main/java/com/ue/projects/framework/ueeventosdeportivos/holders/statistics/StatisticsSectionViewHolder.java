/*
 * Fills the column titles of a statistics table from its statistic and ranking ids. onCreate picks
 * the team layout only for the goals team ranking and the player layout otherwise, and passes both
 * ids to the holder. onBind works out five title slots (name, team and three value columns),
 * starting from the card columns and overriding only the slots each statistic changes. It then
 * writes labels 1 to 5 from those slots and labels 6 and 7 with the card titles.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.ueeventosdeportivos.R;

/**
 * Header row of a statistics table: the titles of its columns for the statistic (idCategory:
 * goals, assists, saves, passes; cards otherwise) and the ranking (idType: players or, for goals,
 * "competitor-total-rank" teams, which has a layout of its own).
 */
public class StatisticsSectionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Same value as in the footer holder; the two must stay equal for header and footer to match.
     */
    private static final String TEAM_RANK = "competitor-total-rank";

    private final String idCategory;
    private final String idType;
    private final TextView label1;
    private final TextView label2;
    private final TextView label3;
    private final TextView label4;
    private final TextView label5;
    private final TextView label6;
    private final TextView label7;

    public static StatisticsSectionViewHolder onCreate(ViewGroup parent, String idCategory, String idType) {
        // A team ranking of any other statistic still gets the player header layout; only goals
        // has a team layout.
        boolean teams = "goals".equals(idCategory) && TEAM_RANK.equals(idType);
        View view = LayoutInflater.from(parent.getContext()).inflate(
                teams ? R.layout.statistics_item_teams_header : R.layout.statistics_item_header, parent, false);
        return new StatisticsSectionViewHolder(view, idCategory, idType);
    }

    private StatisticsSectionViewHolder(View itemView, String idCategory, String idType) {
        super(itemView);
        this.idCategory = idCategory;
        this.idType = idType;
        label1 = itemView.findViewById(R.id.statistics__lb__header_1);
        label2 = itemView.findViewById(R.id.statistics__lb__header_2);
        label3 = itemView.findViewById(R.id.statistics__lb__header_3);
        label4 = itemView.findViewById(R.id.statistics__lb__header_4);
        label5 = itemView.findViewById(R.id.statistics__lb__header_5);
        label6 = itemView.findViewById(R.id.statistics__lb__header_6);
        label7 = itemView.findViewById(R.id.statistics__lb__header_7);
    }

    public void onBind() {
        // Card columns by default; each statistic changes the columns that differ.
        int player = R.string.player;
        int team = R.string.team;
        int tt = R.string.statistics_tt;
        int ta = R.string.statistics_ta;
        int tr = R.string.statistics_tr;
        if (idCategory != null) {
            switch (idCategory) {
                case "goals":
                    if (TEAM_RANK.equals(idType)) {
                        // In the team ranking every slot shifts: the first column names the team
                        // and the second holds goals for, so the layout gets GF, GC, DP and FC
                        // before the two card columns.
                        player = R.string.team;
                        team = R.string.statistics_gf;
                        tt = R.string.statistics_gc;
                        ta = R.string.statistics_dp;
                        tr = R.string.statistics_fc;
                    } else {
                        tt = R.string.statistics_gf;
                        ta = R.string.statistics_pj;
                        tr = R.string.statistics_gp;
                    }
                    break;
                case "assists":
                    tt = R.string.statistics_ta;
                    ta = R.string.statistics_pj;
                    tr = R.string.statistics_ap;
                    break;
                case "saves":
                    tt = R.string.statistics_pt;
                    ta = R.string.statistics_pj;
                    tr = R.string.statistics_pp;
                    // Saves is the only statistic that renames the first column, to goalkeeper.
                    player = R.string.goalkeeper;
                    break;
                case "passes":
                    tt = R.string.statistics_pb;
                    ta = R.string.statistics_pi;
                    tr = R.string.statistics_pp;
                    break;
                default:
                    break;
            }
        }
        Context context = itemView.getContext();
        setLabel(context, label1, player);
        setLabel(context, label2, team);
        setLabel(context, label3, tt);
        setLabel(context, label4, ta);
        setLabel(context, label5, tr);
        // The team ranking always ends with the yellow and red cards columns.
        setLabel(context, label6, R.string.statistics_ta);
        setLabel(context, label7, R.string.statistics_tr);
    }

    /**
     * When the inflated layout has no view for a label, findViewById gave null and the label is
     * skipped, so labels 6 and 7 only take effect in a layout that has them. A null context clears
     * the text instead of reading the string.
     */
    private static void setLabel(Context context, TextView label, int text) {
        if (label != null) {
            label.setText(context != null ? context.getString(text) : null);
        }
    }
}

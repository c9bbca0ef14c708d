/*
 * Fills the footer legend of a statistics table, where each label reads an abbreviation followed
 * by its meaning. onCreate inflates the footer layout and keeps the statistic and ranking ids;
 * onBind then picks which pairs of abbreviation and meaning to show from those ids. Each pair is
 * rendered from one shared template as HTML. Labels 1 to 3 are always written. Labels 4 to 6 are
 * written only for the goals team ranking, with foul, yellow and red card legends, and are left as
 * inflated for every other table.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.statistics;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.ueeventosdeportivos.R;

/**
 * Footer row of a statistics table: the legend of its abbreviated columns ("TT: tarjetas totales"),
 * for the statistic (idCategory) and the ranking (idType) of the table.
 */
public class StatisticsFooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Must match the idType the header holder compares with, so header and footer agree on which
     * table is the team ranking.
     */
    private static final String TEAM_RANK = "competitor-total-rank";

    /**
     * Fixed for the life of the holder, so onBind gives the same legend on every call.
     */
    private final String idCategory;
    private final String idType;
    private final TextView label1;
    private final TextView label2;
    private final TextView label3;
    private final TextView label4;
    private final TextView label5;
    private final TextView label6;

    public static StatisticsFooterViewHolder onCreate(ViewGroup parent, String idCategory, String idType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistics_item_footer, parent, false);
        return new StatisticsFooterViewHolder(view, idCategory, idType);
    }

    private StatisticsFooterViewHolder(View itemView, String idCategory, String idType) {
        super(itemView);
        this.idCategory = idCategory;
        this.idType = idType;
        // findViewById returns null for an id the inflated layout lacks, and setLabel then skips
        // that label.
        label1 = itemView.findViewById(R.id.statistics_footer__lb__1);
        label2 = itemView.findViewById(R.id.statistics_footer__lb__2);
        label3 = itemView.findViewById(R.id.statistics_footer__lb__3);
        label4 = itemView.findViewById(R.id.statistics_footer__lb__4);
        label5 = itemView.findViewById(R.id.statistics_footer__lb__5);
        label6 = itemView.findViewById(R.id.statistics_footer__lb__6);
    }

    public void onBind() {
        // Card columns by default; only the team ranking uses labels 4 to 6.
        Spanned l1 = formatLegend(R.string.statistics_tt, R.string.statistics_tt_);
        // These card defaults stay for a null idCategory and for any category not named in the
        // switch.
        Spanned l2 = formatLegend(R.string.statistics_ta, R.string.statistics_ta_yellow);
        Spanned l3 = formatLegend(R.string.statistics_tr, R.string.statistics_tr_);
        if (idCategory != null) {
            switch (idCategory) {
                case "goals":
                    // Only goals has a team variant; for assists, saves or passes idType is
                    // ignored.
                    if (TEAM_RANK.equals(idType)) {
                        l1 = formatLegend(R.string.statistics_gf, R.string.statistics_gf_);
                        l2 = formatLegend(R.string.statistics_gc, R.string.statistics_gc_);
                        l3 = formatLegend(R.string.statistics_dp, R.string.statistics_dp_);
                        setLabel(label4, formatLegend(R.string.statistics_fc, R.string.statistics_fc_));
                        setLabel(label5, formatLegend(R.string.statistics_ta, R.string.statistics_ta_yellow));
                        setLabel(label6, formatLegend(R.string.statistics_tr, R.string.statistics_tr_));
                    } else {
                        l1 = formatLegend(R.string.statistics_gf, R.string.statistics_gf_);
                        l2 = formatLegend(R.string.statistics_pj, R.string.statistics_pj_);
                        l3 = formatLegend(R.string.statistics_gp, R.string.statistics_gp_);
                    }
                    break;
                case "assists":
                    // Reuses the statistics_ta abbreviation with a different meaning, so the same
                    // column code reads as assists here and as yellow cards by default.
                    l1 = formatLegend(R.string.statistics_ta, R.string.statistics_ta_assistance);
                    l2 = formatLegend(R.string.statistics_pj, R.string.statistics_pj_);
                    l3 = formatLegend(R.string.statistics_ap, R.string.statistics_ap_);
                    break;
                case "saves":
                    l1 = formatLegend(R.string.statistics_pt, R.string.statistics_pt_);
                    l2 = formatLegend(R.string.statistics_pj, R.string.statistics_pj_);
                    l3 = formatLegend(R.string.statistics_pp, R.string.statistics_pp_saves);
                    break;
                case "passes":
                    l1 = formatLegend(R.string.statistics_pb, R.string.statistics_pb_);
                    l2 = formatLegend(R.string.statistics_pi, R.string.statistics_pi_);
                    l3 = formatLegend(R.string.statistics_pp, R.string.statistics_pp_passes);
                    break;
                default:
                    break;
            }
        }
        setLabel(label1, l1);
        setLabel(label2, l2);
        setLabel(label3, l3);
    }

    /**
     * The legend template filled with the abbreviation and its meaning, rendered as HTML.
     */
    private Spanned formatLegend(int abbreviation, int meaning) {
        Context context = itemView.getContext();
        // format_leyend takes two format arguments, the abbreviation text first and then its
        // meaning; FROM_HTML_MODE_LEGACY turns any markup in the result into spans.
        String text = context.getString(R.string.format_leyend, context.getString(abbreviation), context.getString(meaning));
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Labels can be null when the layout has no such view, so the null check keeps a smaller
     * footer layout from failing.
     */
    private static void setLabel(TextView label, CharSequence text) {
        if (label != null) {
            label.setText(text);
        }
    }
}

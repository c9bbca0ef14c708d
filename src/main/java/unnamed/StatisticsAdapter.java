/*
 * Feeds a RecyclerView with a ranking table for one statistic, mixing Rank rows with ad slots
 * through the HuecoAdapter base. The base calls the Object-typed bridge methods at the end, which
 * cast and forward to the typed methods. One header row comes from createFixedViewHolder and
 * bindFixedViewHolder, data and footer rows from createDataViewHolder and bindViewHolder, and ad
 * slots from createView and bindView. Column labels, cell values and legends all switch on the
 * same statistic names: "goals", "assists", "saves", "passes", and anything else for card counts.
 * "goals" with the "competitor-total-rank" key switches to a team table with its own layouts. The
 * StickyBannerController decides which ad slots are hidden.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.Arrays;
import java.util.List;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.Rank;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.SViewType;

public final class StatisticsAdapter extends HuecoAdapter {

    /**
     * Used by createView to inflate ad slot views.
     */
    public final Context context;
    /**
     * Statistic name and rank key. Both are handed to every holder, and together they choose
     * between the team and player layouts.
     */
    public final String statistic;
    public final String rankKey;
    /**
     * May be null. A null controller hides the ad slots in bindView and createView (apart from
     * createView's index-0 case) and skips showBanner in bindAllViews.
     */
    public final StickyBannerController filter;

    public StatisticsAdapter(Context context, String statistic, String rankKey, List<Rank> elements, List<AdSlotConfig> ads, Integer[] huecos,
                             StickyBannerController filter) {
        // huecos is copied, so later writes to the caller's array do not reach the base adapter.
        super(context, elements, ads, Rank.class, AdSlotConfig.class, Arrays.copyOf(huecos, huecos.length));
        this.context = context;
        this.statistic = statistic;
        this.rankKey = rankKey;
        this.filter = filter;
    }

    /**
     * Returns true only when both rows exist, ad has a non-null id and StringUtils3.areEqual
     * reports the two ids as different. A null on either side, or a null id on ad, gives false.
     */
    public final boolean areDuplicates(Rank ad, Rank item) {
        return item != null && ad != null && ad.getId() != null && !StringUtils3.areEqual(ad.getId(), item.getId());
    }

    /**
     * Starts from the card-table labels and replaces them per statistic. An unknown or null title
     * keeps these defaults, the same columns the default branch of bindViewHolder fills.
     */
    public final void bindFixedViewHolder(RecyclerView.ViewHolder viewHolder, int i, Rank headerItem) {
        if (viewHolder instanceof StatisticsHeaderViewHolder) {
            StatisticsHeaderViewHolder holder = (StatisticsHeaderViewHolder) viewHolder;
            int player = R.string.player,
                    team = R.string.team,
                    tt = R.string.statistics_tt,
                    ta = R.string.statistics_ta,
                    tr = R.string.statistics_tr;
            if (holder.title != null) {
                switch (holder.title) {
                    case "goals":
                        // Team goals table: header1 names the team, and header2 to header5 take
                        // the gf, gc, dp and fc labels. This is the order in which bindViewHolder
                        // fills the team row's goals, goals conceded, on-target attempts and
                        // fouls.
                        if ("competitor-total-rank".equals(holder.subtitle)) {
                            player = R.string.team;
                            team = R.string.statistics_gf;
                            tt = R.string.statistics_gc;
                            ta = R.string.statistics_dp;
                            tr = R.string.statistics_fc;
                        } else {
                            ta = R.string.statistics_pj;
                            tt = R.string.statistics_gf;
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
                        // For saves the first column is titled with the goalkeeper label instead
                        // of player.
                        player = R.string.goalkeeper;
                        break;
                    case "passes":
                        tt = R.string.statistics_pb;
                        ta = R.string.statistics_pi;
                        tr = R.string.statistics_pp;
                        break;
                }
            }
            // Each header is null-checked, so a layout lacking a column simply skips it.
            if (holder.header1 != null) {
                holder.header1.setText(holder.itemView.getContext() != null ? holder.itemView.getContext().getString(player) : null);
            }
            if (holder.header2 != null) {
                holder.header2.setText(holder.itemView.getContext() != null ? holder.itemView.getContext().getString(team) : null);
            }
            if (holder.header3 != null) {
                holder.header3.setText(holder.itemView.getContext() != null ? holder.itemView.getContext().getString(tt) : null);
            }
            if (holder.header4 != null) {
                holder.header4.setText(holder.itemView.getContext() != null ? holder.itemView.getContext().getString(ta) : null);
            }
            if (holder.header5 != null) {
                holder.header5.setText(holder.itemView.getContext() != null ? holder.itemView.getContext().getString(tr) : null);
            }
            // header6 and header7 always get the statistics_ta and statistics_tr labels, whatever
            // the statistic. In the team table they head the yellow and red card cells that only
            // the team row fills.
            if (holder.header6 != null) {
                holder.header6.setText(holder.itemView.getContext() != null ? holder.itemView.getContext().getString(R.string.statistics_ta) : null);
            }
            if (holder.header7 != null) {
                holder.header7.setText(holder.itemView.getContext() != null ? holder.itemView.getContext().getString(R.string.statistics_tr) : null);
            }
        }
    }

    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Rank item) {
        if (viewHolder instanceof StatisticsViewHolder) {
            StatisticsViewHolder holder = (StatisticsViewHolder) viewHolder;
            // The shown rank is getFixedIndex(i) plus one, so index 0 shows 1 and index 4 shows 5.
            Integer rank = getFixedIndex(i);
            int position = ++rank;
            if (holder.rankView != null) {
                holder.rankView.setText(String.valueOf(position));
            }
            // Rows alternate backgrounds by rank. Even ranks such as 2 use statistics_body_bg, and
            // odd ranks such as 3 use statistics_body_pair_bg.
            holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.statistics_body_bg : R.color.statistics_body_pair_bg);
            // Five cells are filled per statistic below. name, team, p1 and p2 fall back to empty
            // text when the item or its value is null. p3 stays null in the player branches and
            // becomes empty only in the team branch.
            String name = null, team = null, p1 = null, p2 = null, p3;
            if (holder.statType != null) {
                switch (holder.statType) {
                    case "goals":
                        // Team goals row: name takes the common name, and the team cell holds
                        // goals, followed by goals conceded, on-target attempts and fouls. It also
                        // fills the two extra card cells, which only this branch sets.
                        if ("competitor-total-rank".equals(holder.teamKey)) {
                            if (item != null) {
                                name = item.getCommonName();
                            }
                            if (name == null) {
                                name = "";
                            }
                            if (item != null && item.getGoals() != null) {
                                team = String.valueOf(item.getGoals());
                            }
                            if (team == null) {
                                team = "";
                            }
                            if (item != null && item.getGoalsConceded() != null) {
                                p1 = String.valueOf(item.getGoalsConceded());
                            }
                            if (p1 == null) {
                                p1 = "";
                            }
                            if (item != null && item.getOnTargetScoringAtt() != null) {
                                p2 = String.valueOf(item.getOnTargetScoringAtt());
                            }
                            if (p2 == null) {
                                p2 = "";
                            }
                            if (item != null && item.getFouls() != null) {
                                p3 = String.valueOf(item.getFouls());
                            } else {
                                p3 = null;
                            }
                            if (p3 == null) {
                                p3 = "";
                            }

                            // yellow
                            if (holder.extraView1 != null) {
                                holder.extraView1.setText(item != null && item.getYellowCards() != null ? String.valueOf(item.getYellowCards()) : "");
                            }

                            // red
                            if (holder.extraView2 != null) {
                                holder.extraView2.setText(item != null && item.getRedCards() != null ? String.valueOf(item.getRedCards()) : "");
                            }

                            // The badge loads from the S size URL when one is present. A null
                            // item, missing size data or an empty URL goes straight to the default
                            // crest.
                            if ((item != null ?
                                    item.getImageUrlSizes() :
                                    null) != null && !TextUtils.isEmpty(item.getImageUrlSizes().getS())) {
                                // acquires the store's lock once before reading its loader
                                synchronized (PinnedEventsStore.Companion) {
                                }
                                // With no repository no load starts, and the badge is left as it
                                // was.
                                CallbackDispatcher b = PinnedEventsStore.instance.repository;
                                if (b != null) {
                                    b.loadImage(item.getImageUrlSizes().getS(), holder.badgeView, 0, (imageView, result) -> {
                                        // Only a failed load (result other than 1) swaps in the default crest.
                                        if (result != 1 && holder.badgeView != null) {
                                            holder.badgeView.setImageDrawable(holder.context.getDrawable(R.drawable.ic_esc_default));
                                        }
                                    });
                                }
                            } else if (holder.badgeView != null) {
                                holder.badgeView.setImageDrawable(holder.context.getDrawable(R.drawable.ic_esc_default));
                            }
                            // break leaves the switch with the five cells set; they are applied to
                            // the views after the switch, as in every other branch.
                            break;
                        }
                        // Player goals: known name, team name, goals, games and average goals, in
                        // the order of the header's player, team, gf, pj and gp labels.
                        if (item != null) {
                            name = item.getKnownName();
                        }
                        if (name == null) {
                            name = "";
                        }
                        if (item != null) {
                            team = item.getTeamName();
                        }
                        if (team == null) {
                            team = "";
                        }
                        if (item != null && item.getGoals() != null) {
                            p1 = String.valueOf(item.getGoals());
                        }
                        if (p1 == null) {
                            p1 = "";
                        }
                        if (item != null && item.getGames() != null) {
                            p2 = String.valueOf(item.getGames());
                        }
                        if (p2 == null) {
                            p2 = "";
                        }
                        if (item != null && item.getAverageGoals() != null) {
                            p3 = String.valueOf(item.getAverageGoals());
                        } else {
                            p3 = null;
                        }
                        break;
                    // Assists, saves and passes follow the same shape: known name and team name,
                    // then a count, a second count and an average from the matching Rank getters.
                    case "assists":
                        if (item != null) {
                            name = item.getKnownName();
                        }
                        if (name == null) {
                            name = "";
                        }
                        if (item != null) {
                            team = item.getTeamName();
                        }
                        if (team == null) {
                            team = "";
                        }
                        if (item != null && item.getAssists() != null) {
                            p1 = String.valueOf(item.getAssists());
                        }
                        if (p1 == null) {
                            p1 = "";
                        }
                        if (item != null && item.getGames() != null) {
                            p2 = String.valueOf(item.getGames());
                        }
                        if (p2 == null) {
                            p2 = "";
                        }
                        if (item != null && item.getAverageAssists() != null) {
                            p3 = String.valueOf(item.getAverageAssists());
                        } else {
                            p3 = null;
                        }
                        break;
                    case "saves":
                        if (item != null) {
                            name = item.getKnownName();
                        }
                        if (name == null) {
                            name = "";
                        }
                        if (item != null) {
                            team = item.getTeamName();
                        }
                        if (team == null) {
                            team = "";
                        }
                        if (item != null && item.getSaves() != null) {
                            p1 = String.valueOf(item.getSaves());
                        }
                        if (p1 == null) {
                            p1 = "";
                        }
                        if (item != null && item.getGames() != null) {
                            p2 = String.valueOf(item.getGames());
                        }
                        if (p2 == null) {
                            p2 = "";
                        }
                        if (item != null && item.getAverageSaves() != null) {
                            p3 = String.valueOf(item.getAverageSaves());
                        } else {
                            p3 = null;
                        }
                        break;
                    case "passes":
                        if (item != null) {
                            name = item.getKnownName();
                        }
                        if (name == null) {
                            name = "";
                        }
                        if (item != null) {
                            team = item.getTeamName();
                        }
                        if (team == null) {
                            team = "";
                        }
                        if (item != null && item.getSuccessPasses() != null) {
                            p1 = String.valueOf(item.getSuccessPasses());
                        }
                        if (p1 == null) {
                            p1 = "";
                        }
                        if (item != null && item.getPasses() != null) {
                            p2 = String.valueOf(item.getPasses());
                        }
                        if (p2 == null) {
                            p2 = "";
                        }
                        if (item != null && item.getAverageSuccessPasses() != null) {
                            p3 = String.valueOf(item.getAverageSuccessPasses());
                        } else {
                            p3 = null;
                        }
                        break;
                    // Any other statistic name shows cards, yellow cards and red cards, under the
                    // header's default labels.
                    default:
                        if (item != null) {
                            name = item.getKnownName();
                        }
                        if (name == null) {
                            name = "";
                        }
                        if (item != null) {
                            team = item.getTeamName();
                        }
                        if (team == null) {
                            team = "";
                        }
                        if (item != null && item.getCards() != null) {
                            p1 = String.valueOf(item.getCards());
                        }
                        if (p1 == null) {
                            p1 = "";
                        }
                        if (item != null && item.getYellowCards() != null) {
                            p2 = String.valueOf(item.getYellowCards());
                        }
                        if (p2 == null) {
                            p2 = "";
                        }
                        if (item != null && item.getRedCards() != null) {
                            p3 = String.valueOf(item.getRedCards());
                        } else {
                            p3 = null;
                        }
                        break;
                }
            } else {
                // A null statistic name fills the same card columns as the default case.
                if (item != null) {
                    name = item.getKnownName();
                }
                if (name == null) {
                    name = "";
                }
                if (item != null) {
                    team = item.getTeamName();
                }
                if (team == null) {
                    team = "";
                }
                if (item != null && item.getCards() != null) {
                    p1 = String.valueOf(item.getCards());
                }
                if (p1 == null) {
                    p1 = "";
                }
                if (item != null && item.getYellowCards() != null) {
                    p2 = String.valueOf(item.getYellowCards());
                }
                if (p2 == null) {
                    p2 = "";
                }
                if (item != null && item.getRedCards() != null) {
                    p3 = String.valueOf(item.getRedCards());
                } else {
                    p3 = null;
                }
            }
            // Name and team go through Html.fromHtml, so markup or entities in them render as
            // formatted text. The numeric cells are set as plain strings.
            if (holder.nameView != null) {
                holder.nameView.setText(Html.fromHtml(name));
            }
            if (holder.teamView != null) {
                holder.teamView.setText(Html.fromHtml(team));
            }
            if (holder.firstView != null) {
                holder.firstView.setText(p1);
            }
            if (holder.secondView != null) {
                holder.secondView.setText(p2);
            }
            if (holder.ratioView != null) {
                holder.ratioView.setText(p3);
            }
        } else if (viewHolder instanceof StatisticsFooterViewHolder) {
            // Footer rows show legend lines. The defaults are the card legends, replaced per
            // statistic as in the header. label4 to label6 are written only for the team goals
            // table, so other tables leave them as the layout defines them.
            StatisticsFooterViewHolder holder = (StatisticsFooterViewHolder) viewHolder;
            Spanned l1, l2, l3;
            // formatLegend turns each pair of string resource ids into one Spanned legend line,
            // which is set directly on a label.
            l1 = holder.formatLegend(R.string.statistics_tt, R.string.statistics_tt_);
            l2 = holder.formatLegend(R.string.statistics_ta, R.string.statistics_ta_yellow);
            l3 = holder.formatLegend(R.string.statistics_tr, R.string.statistics_tr_);
            if (holder.firstValue != null) {
                switch (holder.firstValue) {
                    case "goals":
                        if ("competitor-total-rank".equals(holder.secondValue)) {
                            l1 = holder.formatLegend(R.string.statistics_gf, R.string.statistics_gf_);
                            l2 = holder.formatLegend(R.string.statistics_gc, R.string.statistics_gc_);
                            l3 = holder.formatLegend(R.string.statistics_dp, R.string.statistics_dp_);
                            if (holder.label4 != null) {
                                holder.label4.setText(holder.formatLegend(R.string.statistics_fc, R.string.statistics_fc_));
                            }
                            if (holder.label5 != null) {
                                holder.label5.setText(holder.formatLegend(R.string.statistics_ta, R.string.statistics_ta_yellow));
                            }
                            if (holder.label6 != null) {
                                holder.label6.setText(holder.formatLegend(R.string.statistics_tr, R.string.statistics_tr_));
                            }
                        } else {
                            l1 = holder.formatLegend(R.string.statistics_gf, R.string.statistics_gf_);
                            l2 = holder.formatLegend(R.string.statistics_pj, R.string.statistics_pj_);
                            l3 = holder.formatLegend(R.string.statistics_gp, R.string.statistics_gp_);
                        }
                        break;
                    case "assists":
                        l1 = holder.formatLegend(R.string.statistics_ta, R.string.statistics_ta_assistance);
                        l2 = holder.formatLegend(R.string.statistics_pj, R.string.statistics_pj_);
                        l3 = holder.formatLegend(R.string.statistics_ap, R.string.statistics_ap_);
                        break;
                    case "saves":
                        l1 = holder.formatLegend(R.string.statistics_pt, R.string.statistics_pt_);
                        l2 = holder.formatLegend(R.string.statistics_pj, R.string.statistics_pj_);
                        l3 = holder.formatLegend(R.string.statistics_pp, R.string.statistics_pp_saves);
                        break;
                    case "passes":
                        l1 = holder.formatLegend(R.string.statistics_pb, R.string.statistics_pb_);
                        l2 = holder.formatLegend(R.string.statistics_pi, R.string.statistics_pi_);
                        l3 = holder.formatLegend(R.string.statistics_pp, R.string.statistics_pp_passes);
                        break;
                }
            }
            if (holder.label1 != null) {
                holder.label1.setText(l1);
            }
            if (holder.label2 != null) {
                holder.label2.setText(l2);
            }
            if (holder.label3 != null) {
                holder.label3.setText(l3);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup suggestedParent, int viewType) {
        // viewType 1, which getDefaultViewType gives footer rows, builds the legend footer. Every
        // other type builds a data row, and the team layout is used only for goals with the
        // competitor-total-rank key. Rows are inflated with attachToRoot false, so the
        // RecyclerView attaches them itself.
        return viewType == 1 ?
                new StatisticsFooterViewHolder(Inflate.inflate(suggestedParent.getContext(), R.layout.statistics_item_footer,
                        suggestedParent), statistic, rankKey) :
                new StatisticsViewHolder(suggestedParent.getContext(),
                        LayoutInflater.from(suggestedParent.getContext()).inflate("goals".equals(statistic) && "competitor-total-rank".equals(rankKey) ?
                                        R.layout.statistics_item_team : R.layout.statistics_item, suggestedParent,
                                false), statistic, rankKey);
    }

    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        // The header uses the teams header layout under the same condition as the data rows, so
        // header and row layouts are chosen together.
        return new StatisticsHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate("goals".equals(statistic) && "competitor-total-rank".equals(rankKey) ?
                        R.layout.statistics_item_teams_header : R.layout.statistics_item_header, parent,
                false), statistic, rankKey);
    }

    @Override
    public final int getFixedViewType() {
        // 3 is kept apart from 1 and 0, the types getDefaultViewType gives footer and data rows.
        return 3;
    }

    @Override
    public final int getDefaultViewType(int i) {
        // The item at i is cast to Rank, and its view type decides the result: FOOTER gives 1,
        // anything else gives 0.
        Rank player = (Rank) getDataItem(i);
        return player.getViewType() == SViewType.FOOTER ? 1 : 0;
    }

    public final boolean isViewVisible(View banner, AdSlotConfig ad) {
        // Reports every ad slot as not visible, whatever the view.
        return false;
    }

    @Override
    public final void recycleView(View banner) {
        UEBannerView v = banner.findViewById(R.id.bannerview);
    }

    public final void prepareView(ViewGroup parent, AdSlotConfig ad) {
    }

    @Override
    public final void detachView(View banner) {
        UEBannerView v = banner.findViewById(R.id.bannerview);
    }

    public final boolean shouldShowHueco(AdSlotConfig ad) {
        // Every ad slot is accepted here; hiding is decided later in bindView and createView.
        return true;
    }

    public final void bindView(View view, AdSlotConfig banner) {
        // A null controller, or one whose isSameBanner returns true for this slot, hides the view.
        // Otherwise AdManager loads the banner into the view, with this adapter passed along.
        if (filter == null || filter.isSameBanner(banner)) {
            view.setVisibility(View.GONE);
            return;
        }
        AdManager.getInstance().loadBanner(view, banner, this, false, null);
    }

    @Override
    public final void bindAllViews() {
        // The base binds first, and only then is the controller asked to show its banner.
        super.bindAllViews();
        if (filter != null) {
            filter.showBanner();
        }
    }

    public final View createView(int index, AdSlotConfig banner, ViewGroup bDuplicates) {
        // A fresh ad item is inflated on each call, without a parent.
        View v = View.inflate(context, R.layout.dfp_roba_list_item, null);
        View view = v.findViewById(R.id.banner_layout);
        // At index 0 only the inner banner_layout is hidden and the outer view stays visible. If
        // banner_layout is missing, index 0 goes through the controller checks like any other
        // index.
        if (view != null && index == 0) {
            view.setVisibility(View.GONE);
            return v;
        } else if (filter == null || filter.isSameBanner(banner)) {
            v.setVisibility(View.GONE);
            return v;
        } else {
            AdManager.getInstance().showAd(banner, v);
            return v;
        }
    }

    // HuecoAdapter hands rows and ad slots over as Object: these route them to the typed methods above.
    @Override
    public final boolean areDuplicates(Object item, Object nextItem) {
        return areDuplicates((Rank) item, (Rank) nextItem);
    }

    @Override
    public final void bindFixed(RecyclerView.ViewHolder holder, int position, Object item) {
        bindFixedViewHolder(holder, position, (Rank) item);
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int position, Object item) {
        bindViewHolder(holder, position, (Rank) item);
    }

    @Override
    public final boolean isViewVisible(View view, Object item) {
        return isViewVisible(view, (AdSlotConfig) item);
    }

    @Override
    public final void prepareView(ViewGroup view, Object item) {
        prepareView(view, (AdSlotConfig) item);
    }

    @Override
    public final boolean shouldShowHueco(Object item) {
        return shouldShowHueco((AdSlotConfig) item);
    }

    @Override
    public final void bindView(View view, Object item) {
        bindView(view, (AdSlotConfig) item);
    }

    @Override
    public final View createView(int position, Object item, ViewGroup parent) {
        return createView(position, (AdSlotConfig) item, parent);
    }
}

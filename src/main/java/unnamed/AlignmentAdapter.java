/*
 * Lays out both teams' substitutes in one list. Position 0 is the home header, position 1 is the
 * away header, then come the home substitute rows and after them the away rows. A team with up to
 * seven substitutes gets one player per row; with eight or more, players are paired two per row,
 * which halves its row count rounded up. getItemCount, getItemViewType and onBindViewHolder each
 * recompute this layout from lineups and must agree on it.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class AlignmentAdapter extends RecyclerView.Adapter {
    public LineupData lineups;
    public final Stateful itemConfig;
    public final int spanCount;
    public final LiveLineupFragment starterFactory;
    public final LiveLineupFragment substituteFactory;

    /**
     * The fourth argument is stored as substituteFactory, which goes to the header holders. The
     * fifth is stored as starterFactory, which goes to every player row holder.
     */
    public AlignmentAdapter(LineupData lineupData, int i, Stateful mMatchConfiguration, LiveLineupFragment substituteFactory, LiveLineupFragment liveLineupFragment) {
        this.lineups = lineupData;
        this.spanCount = i;
        this.itemConfig = mMatchConfiguration;
        this.substituteFactory = substituteFactory;
        this.starterFactory = liveLineupFragment;
    }

    @Override
    public final int getItemCount() {
        // Each team has as many rows as its substitute count up to 7, else half of it rounded up.
        // For example, 9 home and 5 away substitutes give 5 + 2 headers + 5 = 12 items.
        int sizeHome = this.lineups.getHomeLineup().getSubstitutesActualLineup().size();
        int sizeAway = this.lineups.getAwayLineup().getSubstitutesActualLineup().size();
        if (sizeHome > 7) {
            sizeHome = (int) Math.ceil(sizeHome / 2.0);
        }
        if (sizeAway > 7) {
            sizeAway = (int) Math.ceil(sizeAway / 2.0);
        }
        return sizeHome + 2 + sizeAway;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 1 and 2 both create header holders and differ only in the boolean passed to
        // create; any other type builds a player row.
        if (i == 1) {
            return LineupHeaderViewHolder.create(viewGroup, false, this.substituteFactory);
        }
        if (i == 2) {
            return LineupHeaderViewHolder.create(viewGroup, true, this.substituteFactory);
        }
        View view = Inflate.inflate(viewGroup.getContext(), R.layout.alignment_banquillo_item, viewGroup);
        PairViewHolder pairViewHolder = new PairViewHolder(view);
        pairViewHolder.nameATextView = (TextView) view.findViewById(R.id.name_a_tv);
        pairViewHolder.positionATextView = (TextView) view.findViewById(R.id.pos_a_tv);
        pairViewHolder.playerALayout = (LinearLayout) view.findViewById(R.id.player_a_layout);
        pairViewHolder.nameBTextView = (TextView) view.findViewById(R.id.name_b_tv);
        pairViewHolder.positionBTextView = (TextView) view.findViewById(R.id.pos_b_tv);
        pairViewHolder.playerBLayout = (LinearLayout) view.findViewById(R.id.player_b_layout);
        pairViewHolder.firstPlayerView = view.findViewById(R.id.primer_jugador);
        pairViewHolder.secondPlayerView = view.findViewById(R.id.segundo_jugador);
        pairViewHolder.sectionTitleView = (TextView) view.findViewById(R.id.sectionTitle);
        pairViewHolder.lineupFragment = this.starterFactory;
        return pairViewHolder;
    }

    public static void bindPairRow(RecyclerView.ViewHolder holder, int i, TeamLineup teamLineupWrapper) {
        // Row i shows the players at 2i and 2i+1. With 9 substitutes, row 4 finds only index 8 and
        // binds it with a null partner, and a row past the list is hidden.
        if (teamLineupWrapper.getSubstitutesActualLineup().size() > i * 2) {
            MatchPlayer mMatchPlayer1 = teamLineupWrapper.getSubstitutesActualLineup().get(i * 2);
            if (teamLineupWrapper.getSubstitutesActualLineup().size() > (i * 2) + 1) {
                MatchPlayer mMatchPlayer2 = teamLineupWrapper.getSubstitutesActualLineup().get((i * 2) + 1);
                ((PairViewHolder) holder).bindPair(mMatchPlayer1, mMatchPlayer2, teamLineupWrapper, i != 0);
                return;
            }
            ((PairViewHolder) holder).bindPair(mMatchPlayer1, null, teamLineupWrapper, i != 0);
            return;
        }
        ((PairViewHolder) holder).hideRow();
    }

    @Override
    public final int getItemViewType(int i) {
        // Position 0 maps to type 2, position 1 to type 1, and every later position to type 3.
        return i != 0 ? i != 1 ? 3 : 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int spanCount = this.spanCount;
        Stateful mMatchConfiguration = this.itemConfig;
        // Position 0 is bound with the home lineup and position 1 with the away lineup. Both
        // positions fall below the row ranges checked next, so nothing else binds them.
        if (i != 0) {
            if (i == 1) {
                LineupHeaderViewHolder headerViewHolder = (LineupHeaderViewHolder) holder;
                TeamLineup awayLineup = this.lineups.getAwayLineup();
                boolean isAway = true;
                headerViewHolder.bind(mMatchConfiguration, awayLineup, spanCount, isAway);
            }
        } else {
            LineupHeaderViewHolder headerViewHolder = (LineupHeaderViewHolder) holder;
            TeamLineup homeLineup = this.lineups.getHomeLineup();
            boolean isAway = false;
            headerViewHolder.bind(mMatchConfiguration, homeLineup, spanCount, isAway);
        }
        // The home row count is recomputed with the same rule as getItemCount, so the split
        // between home and away rows matches the item count.
        int playerSize = this.lineups.getHomeLineup().getSubstitutesActualLineup().size();
        if (playerSize > 7) {
            playerSize = (int) Math.ceil(playerSize / 2.0);
        }
        // With 9 home substitutes playerSize is 5, so positions 2 to 6 are home rows 0 to 4.
        if (i > 1 && i < playerSize + 2) {
            TeamLineup playersTeam = this.lineups.getHomeLineup();
            if (playersTeam.getSubstitutesActualLineup().size() < 8) {
                bindSingleRow(holder, i - 2, playersTeam);
            } else {
                bindPairRow(holder, i - 2, playersTeam);
            }
        }
        if (i >= playerSize + 2) {
            TeamLineup playersTeam = this.lineups.getAwayLineup();
            // Continuing the example, position 7 gives awayPosition 2, which is away row 0.
            int awayPosition = i - playerSize;
            if (playersTeam.getSubstitutesActualLineup().size() < 8) {
                bindSingleRow(holder, awayPosition - 2, playersTeam);
            } else {
                bindPairRow(holder, awayPosition - 2, playersTeam);
            }
        }
    }

    public static void bindSingleRow(RecyclerView.ViewHolder holder, int i, TeamLineup playersTeamWrapper) {
        // Row i shows substitute i with the second player slot hidden; an index past the list
        // hides the row.
        if (playersTeamWrapper.getSubstitutesActualLineup().size() > i) {
            MatchPlayer player = playersTeamWrapper.getSubstitutesActualLineup().get(i);
            boolean hideHeader = i != 0;
            PairViewHolder pairViewHolder = ((PairViewHolder) holder);
            // Only a team's first row shows the section title, built from the substitutes string
            // and the team name in upper case.
            if (!hideHeader) {
                pairViewHolder.sectionTitleView.setText(
                        pairViewHolder.itemView.getResources().getString(R.string.alignment_substitutes_title, playersTeamWrapper.getName().toUpperCase())
                );
                pairViewHolder.sectionTitleView.setVisibility(View.VISIBLE);
            } else {
                pairViewHolder.sectionTitleView.setVisibility(View.GONE);
            }
            pairViewHolder.firstPlayerView.setVisibility(View.VISIBLE);
            pairViewHolder.secondPlayerView.setVisibility(View.GONE);
            MatchPlayer player1 = pairViewHolder.bindPlayer(player, playersTeamWrapper, pairViewHolder.nameATextView, pairViewHolder.positionATextView, pairViewHolder.playerALayout);
            pairViewHolder.firstPlayerView.setOnClickListener(view -> pairViewHolder.openPlayer(view, player1));
        }
        else {
            ((PairViewHolder) holder).hideRow();
        }
    }
}

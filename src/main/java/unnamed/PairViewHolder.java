package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;

/**
 * Row of the substitutes list (the named BanquilloViewHolder for the app's lineup types). It shows one or two
 * player slots, each with a name, a position and an avatar, and can carry a section title above them. The
 * views and the fragment that opens a player's detail are set by AlignmentAdapter.onCreateViewHolder.
 */
public final class PairViewHolder extends RecyclerView.ViewHolder {
    public TextView nameATextView;
    public TextView positionATextView;
    public LinearLayout playerALayout;
    public TextView nameBTextView;
    public TextView positionBTextView;
    public LinearLayout playerBLayout;
    public View firstPlayerView;
    public View secondPlayerView;
    public TextView sectionTitleView;
    public LiveLineupFragment lineupFragment;

    public PairViewHolder(View view) {
        super(view);
    }

    /**
     * Binds an empty row by hiding the title and both slots. Nothing is cleared, so a later bind must set
     * every field again.
     */
    public void hideRow() {
        sectionTitleView.setVisibility(View.GONE);
        firstPlayerView.setVisibility(View.GONE);
        secondPlayerView.setVisibility(View.GONE);
    }

    /**
     * Two players in one row; playerB may be null. The title with the team name is shown only when
     * hideHeader is false.
     */
    public void bindPair(MatchPlayer playerA, MatchPlayer playerB, TeamLineup teamLineup, boolean hideHeader) {
        if (!hideHeader) {
            sectionTitleView.setText(itemView.getResources().getString(R.string.alignment_substitutes_title,
                    teamLineup.getName().toUpperCase()));
            sectionTitleView.setVisibility(View.VISIBLE);
        } else {
            sectionTitleView.setVisibility(View.GONE);
        }
        firstPlayerView.setVisibility(View.VISIBLE);

        final MatchPlayer shownA = bindPlayer(playerA, teamLineup, nameATextView, positionATextView, playerALayout);
        final MatchPlayer shownB = bindPlayer(playerB, teamLineup, nameBTextView, positionBTextView, playerBLayout);

        firstPlayerView.setOnClickListener(view -> openPlayer(view, shownA));

        secondPlayerView.setVisibility(playerB != null ? View.VISIBLE : View.INVISIBLE);
        secondPlayerView.setOnClickListener(view -> openPlayer(view, shownB));
    }

    /**
     * Fills one slot and returns the player it shows: the player itself, or for a player with a change the
     * one whose id matches the change (the actual lineup is searched first, then the substitutes, and the
     * last match in a list wins). With no match the slot stays empty and null is returned.
     */
    public MatchPlayer bindPlayer(MatchPlayer player, TeamLineup teamLineup, TextView nameView,
                                  TextView positionView, LinearLayout avatarLayout) {
        MatchPlayer substitute = null;

        // Clear the previous avatar first, even for a null player, so a recycled row never keeps a stale one.
        avatarLayout.removeAllViews();
        if (player == null) {
            nameView.setText("");
            positionView.setText("");
            return null;
        }

        Context context = itemView.getContext();
        int firstColor = parseColor(teamLineup.getMainColor(), "#FFFFFF");
        int secondColor = parseColor(teamLineup.getSecondColor(), "#FFFFFF");

        if (player.getChangeTo() != null) {
            String substitutionId = player.getChangeTo().getId();
            for (MatchPlayer lineupPlayer : teamLineup.getActualLineUp()) {
                if (TextUtils.equals(lineupPlayer.getId(), substitutionId)) {
                    substitute = lineupPlayer;
                }
            }
            if (substitute == null) {
                for (MatchPlayer lineupPlayer : teamLineup.getSubstitutesActualLineup()) {
                    if (TextUtils.equals(lineupPlayer.getId(), substitutionId)) {
                        substitute = lineupPlayer;
                    }
                }
            }
            if (substitute == null) {
                nameView.setText("");
                positionView.setText("");
                return null;
            }
            PlayerAlignmentView avatar = new PlayerAlignmentView(context, firstColor, secondColor, substitute, View.VISIBLE);
            // The avatar is marked with the starter this player replaced, found by id in the initial lineup.
            // It falls back to the replacement itself.
            MatchPlayer starter = findStarter(player.getId(), teamLineup);
            avatar.setSubstitute(starter != null ? starter : substitute);
            nameView.setText(substitute.getName());
            positionView.setText(substitute.getPosition());
            addAvatar(avatar, avatarLayout);
            return avatar.getPlayer();
        }

        PlayerAlignmentView avatar = new PlayerAlignmentView(context, firstColor, secondColor, player, View.VISIBLE);
        nameView.setText(player.getName());
        positionView.setText(player.getPosition());
        addAvatar(avatar, avatarLayout);
        return avatar.getPlayer();
    }

    /** The bench click (named OnSubstitutePlayerInteractionListener): the player's detail. */
    void openPlayer(View view, MatchPlayer player) {
        Utils.preventMultiClick(view);
        lineupFragment.openPlayerDetail(player);
    }

    private static void addAvatar(PlayerAlignmentView avatar, LinearLayout avatarLayout) {
        avatar.findViewById(R.id.txtName).setVisibility(View.GONE);
        avatar.findViewById(R.id.playerShadow).setVisibility(View.VISIBLE);
        avatarLayout.addView(avatar);
    }

    /** A missing or unparseable colour falls back, so the avatar colours never throw. */
    private static int parseColor(String color, String fallback) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
                // falls back below
            }
        }
        return Color.parseColor(fallback);
    }

    /** The first player in the initial lineup with this id, or null. */
    private static MatchPlayer findStarter(String playerId, TeamLineup teamLineup) {
        for (MatchPlayer lineupPlayer : teamLineup.getInitialLineUp()) {
            if (lineupPlayer.getId().equals(playerId)) {
                return lineupPlayer;
            }
        }
        return null;
    }
}

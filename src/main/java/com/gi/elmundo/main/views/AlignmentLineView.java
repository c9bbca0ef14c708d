/*
 * Lays out one horizontal row of a team's lineup, with one AlignmentPlayerView for each listed
 * player and team colours that default to white. For a player with a change set, getTitularWithId
 * finds the starter that the substitution chain leads back to. The cell shows that starter's entry
 * from the initial lineup, with the listed player attached as its substitute. Each cell reports
 * clicks through OnPlayerInteractionListener, and initAnimationChanges acts only on cells already
 * added that have a substitute.
 */
package com.gi.elmundo.main.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.PlayerLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.TeamLineup;

import java.util.Collections;
import java.util.List;

public class AlignmentLineView extends LinearLayout {

    public interface OnPlayerInteractionListener {
        void onPlayerClickListener(PlayerLineup player);
    }

    private OnPlayerInteractionListener mListener;

    private List<PlayerLineup> mPlayers;
    private TeamLineup mTeamLineup;


    public AlignmentLineView(Context context) {
        super(context);
    }

    public AlignmentLineView(Context context, TeamLineup teamLineup, List<PlayerLineup> players,
                             boolean invert, AttributeSet attrs,
                             OnPlayerInteractionListener listener) {
        super(context, attrs);

        mPlayers = players;
        mTeamLineup = teamLineup;
        mListener = listener;

        configureView(invert);
    }

    private void configureView(boolean isPortero) {
        setOrientation(LinearLayout.HORIZONTAL);

        // Zero height with weight 1 lets rows share a vertical LinearLayout parent's height
        // equally.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
        setLayoutParams(layoutParams);

        configureLayout(isPortero);
    }

    private void configureLayout(boolean isPortero) {
        // The caller's list is reversed in place, so building twice from the same list flips it
        // back.
        if (isPortero)
            Collections.reverse(mPlayers);

        PlayerLineup auxPlayer;
        for(final PlayerLineup player : mPlayers) {

            String mainColor = mTeamLineup.getMainColor();
            String secondColor = "#FFFFFF";

            // Null or empty colours fall back to white, so Color.parseColor only sees the team's
            // colour or "#FFFFFF".
            if(mainColor == null || TextUtils.isEmpty(mainColor)) {
                mainColor = "#FFFFFF";
            }
            if(mTeamLineup.getSecondColor() != null && !TextUtils.isEmpty(mTeamLineup.getSecondColor())) {
                secondColor = mTeamLineup.getSecondColor();
            }


            final AlignmentPlayerView alignmentPlayerView;

            if (player.getChangeTo() != null) {

                // The listed player came on for someone, and the chain is followed back to a
                // player marked titular.
                auxPlayer = getTitularWithId(player.getChangeTo().getSubstitutionId(), false);

                // A missing starter stops the whole row: this player and every later one in the
                // list get no cell.
                if (auxPlayer == null) // Error
                    return;

                // The matching initial-lineup entry replaces the chain's copy after receiving its
                // change and a titular flag, so that entry is changed for every later reader of
                // the team.
                for (PlayerLineup lineupPlayer : mTeamLineup.getInitialLineUp()) {
                    if(TextUtils.equals(lineupPlayer.getId(), auxPlayer.getId())) {
                        lineupPlayer.setChangeTo(auxPlayer.getChangeTo());
                        lineupPlayer.setTitular(true);
                        auxPlayer = lineupPlayer;
                    }
                }

                alignmentPlayerView = new AlignmentPlayerView(getContext(),
                        Color.parseColor(mainColor),
                        Color.parseColor(secondColor),
                        auxPlayer);
                alignmentPlayerView.setSubstitute(player);
            } else {
                alignmentPlayerView = new AlignmentPlayerView(getContext(),
                        Color.parseColor(mainColor),
                        Color.parseColor(secondColor),
                        player);
            }

            alignmentPlayerView.setGravity(Gravity.CENTER);
            // mListener is needed whenever cells exist. The visible player is read at click time,
            // not when the cell is built.
            alignmentPlayerView.setOnClickListener(view -> {
                Utils.preventMultiClick(view);
                mListener.onPlayerClickListener(alignmentPlayerView.getVisiblePlayer());
            });

            addView(alignmentPlayerView);
        }
    }

    /**
     * Each cell with a substitute runs its change animation now and again 2100 ms later, on a
     * Handler tied to the calling thread's looper.
     */
    public void initAnimationChanges() {
        for (int i = 0; i < getChildCount(); i++) {
            final AlignmentPlayerView view = (AlignmentPlayerView) getChildAt(i);
            if (view.getSubstitutePlayer() != null) {
                view.initAnimationChange();
                new Handler().postDelayed(view::initAnimationChange, 2100);
            }
        }

    }

    /**
     * Searches only the current substitutes list. With isSubsitute false, it finds the player with
     * this id and returns it if titular, otherwise it looks for whoever has a change pointing to
     * that id. With isSubsitute true, it finds a player whose change points to id and returns it
     * if titular, otherwise it continues from that player's id. For example, id B, with B not
     * titular and titular A changed to B, returns A. The result is null when a step finds nobody.
     */
    private PlayerLineup getTitularWithId(String id, boolean isSubsitute) {
        TeamLineup teamLineup = mTeamLineup;

        if (!isSubsitute) {
            for (PlayerLineup player : teamLineup.getSubstitutesActualLineup()) {
                if (TextUtils.equals(player.getId(), id) && player.isTitular())
                    return player;

                if (TextUtils.equals(player.getId(), id) && !player.isTitular())
                    return getTitularWithId(player.getId(), true);
            }
        } else {
            for (PlayerLineup player : teamLineup.getSubstitutesActualLineup()) {
                if (player.getChangeTo() != null
                        && TextUtils.equals(player.getChangeTo().getSubstitutionId(), id)
                        && player.isTitular())
                    return player;

                if (player.getChangeTo() != null
                        && TextUtils.equals(player.getChangeTo().getSubstitutionId(), id))
                    return getTitularWithId(player.getId(), false);
            }
        }

        return null;
    }
}

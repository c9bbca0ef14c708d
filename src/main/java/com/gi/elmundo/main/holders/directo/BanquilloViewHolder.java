/*
 * Binds one row of a team's bench list, holding one or two substitute slots and an optional
 * section title. Each onBind overload sets the title and slot visibility, then fills every slot
 * through addPlayer. addPlayer resolves team colours, follows the player's substitution to whoever
 * is on the pitch now, builds an AlignmentPlayerView avatar and returns the player that a tap on
 * that slot reports. Click handlers are bound again on every bind because the holder is recycled
 * between rows.
 */
package com.gi.elmundo.main.holders.directo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.views.AlignmentPlayerView;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.PlayerLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.TeamLineup;

public class BanquilloViewHolder extends RecyclerView.ViewHolder {
    private TextView nameTxt, posTxt;
    private TextView nameBTxt, posBTxt, sectionTitle;
    private LinearLayout playerLayout, playerBLayout;
    private View firstPlayer, secondPlayer;

    /**
     * Called by both slot click handlers with no null check, so the listener passed to onCreate
     * must be non-null.
     */
    private BanquilloViewHolder.OnSubstitutePlayerInteractionListener mListener;

    /**
     * Slot A views are the name_a, pos_a and player_a ids, slot B the matching _b ids; firstPlayer
     * and secondPlayer are the containers that get toggled and clicked.
     */
    private BanquilloViewHolder(View view, BanquilloViewHolder.OnSubstitutePlayerInteractionListener listener) {
        super(view);
        nameTxt = view.findViewById(R.id.name_a_tv);
        posTxt = view.findViewById(R.id.pos_a_tv);
        playerLayout = view.findViewById(R.id.player_a_layout);

        nameBTxt = view.findViewById(R.id.name_b_tv);
        posBTxt = view.findViewById(R.id.pos_b_tv);
        playerBLayout = view.findViewById(R.id.player_b_layout);

        firstPlayer = view.findViewById(R.id.primer_jugador);
        secondPlayer = view.findViewById(R.id.segundo_jugador);

        sectionTitle = view.findViewById(R.id.sectionTitle);
        mListener = listener;
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    public static BanquilloViewHolder onCreate(ViewGroup parent,
                                               BanquilloViewHolder.OnSubstitutePlayerInteractionListener listener) {
        return new BanquilloViewHolder(
                LayoutInflater.from(parent.getContext()).inflate
                        (R.layout.alignment_banquillo_item, parent, false), listener);
    }

    /**
     * Blank row: hides the title and both slots, and binds no listeners.
     */
    public void onBind() {
        sectionTitle.setVisibility(View.GONE);
        firstPlayer.setVisibility(View.GONE);
        secondPlayer.setVisibility(View.GONE);
    }

    public void onBind(final PlayerLineup playerLineup, TeamLineup teamLineup, boolean showTeamName) {

        // The substitutes title appears only when showTeamName is false, with the team name
        // upper-cased into the string resource.
        if (!showTeamName) {
            sectionTitle.setText(itemView.getResources().getString(R.string.alignment_substitutes_title, teamLineup.getName().toUpperCase()));
            sectionTitle.setVisibility(View.VISIBLE);
        } else {
            sectionTitle.setVisibility(View.GONE);
        }
        firstPlayer.setVisibility(View.VISIBLE);
        // With one player the second slot is GONE, so it takes no space.
        secondPlayer.setVisibility(View.GONE);

        // The returned player can differ from playerLineup when a substitution was followed, and
        // it is null if nothing could be shown.
        final PlayerLineup lineUpSubstitutePlayer = addPlayer(playerLineup, teamLineup, nameTxt, posTxt, playerLayout);

        firstPlayer.setOnClickListener(view -> {
            Utils.preventMultiClick(view);
            mListener.onSubstitutePlayerClickListener(lineUpSubstitutePlayer);
        });

    }

    public void onBind(final PlayerLineup playerLineup, final PlayerLineup playerLineupB, TeamLineup teamLineup, boolean showTeamName) {

        if (!showTeamName) {
            sectionTitle.setText(itemView.getResources().getString(R.string.alignment_substitutes_title, teamLineup.getName().toUpperCase()));
            sectionTitle.setVisibility(View.VISIBLE);
        } else {
            sectionTitle.setVisibility(View.GONE);
        }
        firstPlayer.setVisibility(View.VISIBLE);

        final PlayerLineup lineUpSubstitutePlayer = addPlayer(playerLineup, teamLineup, nameTxt, posTxt, playerLayout);
        final PlayerLineup lineUpSubstitutePlayerB = addPlayer(playerLineupB, teamLineup, nameBTxt, posBTxt, playerBLayout);

        firstPlayer.setOnClickListener(view -> {
            Utils.preventMultiClick(view);
            mListener.onSubstitutePlayerClickListener(lineUpSubstitutePlayer);
        });

        // INVISIBLE rather than GONE keeps the empty second slot's space, so a lone last player
        // stays in the first column.
        secondPlayer.setVisibility(playerLineupB != null ? View.VISIBLE : View.INVISIBLE);
        secondPlayer.setOnClickListener(view -> {
            Utils.preventMultiClick(view);
            mListener.onSubstitutePlayerClickListener(lineUpSubstitutePlayerB);
        });

    }

    /**
     * Fills one slot and returns the player a tap should report: the substituted-in player if
     * player has a changeTo that resolves, player itself if it has none, or null.
     */
    private PlayerLineup addPlayer(PlayerLineup player, TeamLineup teamLineup, TextView textViewName, TextView textViewPosition, LinearLayout linearLayout) {
        PlayerLineup lineupSubstitutePlayer = null;

        // Clears the avatar left from the previous bind of this recycled holder before any early
        // return.
        linearLayout.removeAllViews();
        if (player == null) {
            textViewName.setText("");
            textViewPosition.setText("");
            return null;
        }

        Context ctx = itemView.getContext();
        AlignmentPlayerView avatar;

        // Both colours are checked with Color.parseColor here, so the parseColor calls that build
        // the avatar below cannot throw; any bad or empty value becomes white.
        String firstTeamColor = teamLineup.getMainColor();
        String secondTeamColor = "#FFFFFF";

        if (firstTeamColor == null || TextUtils.isEmpty(firstTeamColor)) {
            firstTeamColor = "#FFFFFF";
        } else {
            // Validate the color; fall back to white when it cannot be parsed
            try {
                Color.parseColor(firstTeamColor);
            } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
                firstTeamColor = "#FFFFFF";
            }
        }

        // The second colour keeps the white default unless a non-empty value parses.
        String seconColorTxt = teamLineup.getSecondColor();

        if (seconColorTxt == null || TextUtils.isEmpty(seconColorTxt)) {
        } else {
            try {
                Color.parseColor(seconColorTxt);
                secondTeamColor = seconColorTxt;

            } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
            }
        }

        if (player.getChangeTo() != null) {
            // The loop does not break, so if several entries share the substitution id, the last
            // one wins.
            for (PlayerLineup playerLineup : teamLineup.getActualLineUp()){

                if (TextUtils.equals(playerLineup.getId(), player.getChangeTo().getSubstitutionId())) {
                    lineupSubstitutePlayer = playerLineup;
                }
            }

            if (lineupSubstitutePlayer == null) {
                // The substitutes' current list is searched only when the current lineup has no
                // match.
                for (PlayerLineup playerLineup : teamLineup.getSubstitutesActualLineup()) {

                    if (TextUtils.equals(playerLineup.getId(), player.getChangeTo().getSubstitutionId())) {
                        lineupSubstitutePlayer = playerLineup;
                    }
                }
            }

            if (lineupSubstitutePlayer != null) {

                avatar = new AlignmentPlayerView(ctx, Color.parseColor(firstTeamColor), Color.parseColor(secondTeamColor), lineupSubstitutePlayer, true);

                // Looks up the bench player's own id in the initial lineup; if it is not there,
                // the avatar's substitute is the incoming player itself.
                PlayerLineup initLineupPlayer = getTitular(player.getId(), teamLineup);

                if (initLineupPlayer != null) {
                    avatar.setSubstitute(initLineupPlayer);
                } else {
                    avatar.setSubstitute(lineupSubstitutePlayer);
                }

                textViewName.setText(lineupSubstitutePlayer.getName());

                textViewPosition.setText(lineupSubstitutePlayer.getPosition());

                // The avatar's own name label is hidden because the name is shown in textViewName.
                avatar.findViewById(R.id.txtName).setVisibility(View.GONE);
                avatar.findViewById(R.id.playerShadow).setVisibility(View.VISIBLE);

                linearLayout.addView(avatar);

                return avatar.getPlayer();
            }
        }else {
            avatar = new AlignmentPlayerView(ctx,
                    Color.parseColor(firstTeamColor),
                    Color.parseColor(secondTeamColor), player, true);

            textViewName.setText(player.getName());
            textViewPosition.setText(player.getPosition());
            avatar.findViewById(R.id.txtName).setVisibility(View.GONE);
            avatar.findViewById(R.id.playerShadow).setVisibility(View.VISIBLE);

            linearLayout.addView(avatar);
            return avatar.getPlayer();
        }

        // Reached when changeTo is set but its substitution id matches no one, so the slot is left
        // empty and the tap reports null.
        textViewName.setText("");
        textViewPosition.setText("");
        return null;
    }

    /**
     * Linear search of the starting lineup by id, returning the first match or null.
     */
    private PlayerLineup getTitular(String playerId, TeamLineup teamLineup) {

        for (PlayerLineup lineup : teamLineup.getInitialLineUp()) {
            if(lineup.getId().equals(playerId)) {
                return lineup;
            }
        }
        return null;
    }

    /**
     * Receives the player resolved by addPlayer for the tapped slot.
     */
    public interface OnSubstitutePlayerInteractionListener {
        void onSubstitutePlayerClickListener(PlayerLineup player);
    }
}

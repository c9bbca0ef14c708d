package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Draws one team's lineup on a pitch (the named AlineacionCampoViewHolder for the app's lineup types): one
 * row of PlayerAlignmentViews per formation line plus a data block with the team name, formation, coach and
 * crest. For the home side the rows are added in reverse order, keeper row last. A tap on a player opens
 * its detail through the lineup fragment.
 */
public final class LineupHeaderViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final LinearLayout alignmentContainer;
    private final LinearLayout pitchBackground;
    private final LiveLineupFragment lineupFragment;

    private LineupHeaderViewHolder(View itemView, LiveLineupFragment lineupFragment) {
        super(itemView);
        this.context = itemView.getContext();
        this.alignmentContainer = itemView.findViewById(R.id.alignment_container);
        this.pitchBackground = itemView.findViewById(R.id.fondo_campo);
        this.lineupFragment = lineupFragment;
    }

    /**
     * The item is inflated without attaching, because RecyclerView adds the view to its parent itself.
     */
    public static LineupHeaderViewHolder create(ViewGroup parent, boolean home, LiveLineupFragment lineupFragment) {
        int layout = home ? R.layout.directos_futbol_alineacion_campo_home_item
                : R.layout.directos_futbol_alineacion_campo_away_item;
        return new LineupHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false),
                lineupFragment);
    }

    /**
     * Fills the pitch. match supplies the crest (the other team's image, as the named holder); a minHeight
     * of zero or less keeps the layout's own minimum height.
     */
    public void bind(Stateful match, TeamLineup teamLineup, int minHeight, boolean home) {
        // Must run before fillFormation, because the slot indexes from getFormationPlaces refer to
        // positions in the sorted list.
        sortTeamLineup(teamLineup);
        if (minHeight > 0) {
            alignmentContainer.setMinimumHeight(minHeight);
            pitchBackground.setMinimumHeight(minHeight);
        }
        fillFormation(teamLineup, home, match);
    }

    /**
     * The lineup's refresh (as the named holder's): each pitch player with a substitute flips to the substitute and
     * back 2100 ms later; the data block holds no player and is skipped.
     */
    public void initAnimationChanges() {
        for (int i = 0; i < alignmentContainer.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) alignmentContainer.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) {
                View player = line.getChildAt(j);
                if (player instanceof PlayerAlignmentView && ((PlayerAlignmentView) player).getSubstitutePlayer() != null) {
                    ((PlayerAlignmentView) player).toggleSubstitute();
                    player.postDelayed(((PlayerAlignmentView) player)::toggleSubstitute, 2100L);
                }
            }
        }
    }

    /** Counts the digits in the formation, so "4-3-3" and "433" both give 3. */
    private static int getNumberLanes(String formation) {
        return formation.replaceAll("\\D+", "").length();
    }

    /** Columns index the digits of the string; past the end the result is -1. */
    private static int getFormationLane(String formation, int column) {
        char[] chars = formation.replaceAll("\\D+", "").toCharArray();
        if (column > getNumberLanes(formation) || column >= chars.length) {
            return -1;
        }
        return Character.getNumericValue(chars[column]);
    }

    /** For each slot on the field, the 1-based index of the player in the sorted lineup; null if unknown. */
    private static List<Integer> getFormationPlaces(String formationText) {
        int formation = 442;
        try {
            formation = Integer.parseInt(formationText.replaceAll("\\D+", ""));
        } catch (NumberFormatException e) {
            // no digits or too many: 442
        }
        switch (formation) {
            case 442:
            case 4411:
                return Arrays.asList(1, 2, 5, 6, 3, 7, 4, 8, 11, 10, 9);
            case 4312:
                return Arrays.asList(1, 2, 5, 6, 3, 7, 4, 11, 8, 9, 10);
            case 3412:
                return Arrays.asList(1, 6, 5, 4, 2, 7, 8, 3, 9, 10, 11);
            case 4231:
            case 4321:
                return Arrays.asList(1, 2, 5, 6, 3, 8, 4, 7, 10, 11, 9);
            case 4141:
                return Arrays.asList(1, 2, 5, 6, 3, 4, 7, 8, 10, 11, 9);
            case 41212:
                return Arrays.asList(1, 2, 5, 6, 3, 4, 7, 11, 8, 10, 9);
            case 4132:
                return Arrays.asList(1, 2, 5, 6, 3, 4, 7, 8, 11, 9, 10);
            case 4222:
                return Arrays.asList(1, 2, 5, 6, 3, 4, 8, 7, 11, 10, 9);
            case 4240:
                return Arrays.asList(1, 2, 5, 6, 3, 4, 8, 7, 9, 10, 11);
            case 3142:
                return Arrays.asList(1, 5, 4, 6, 8, 2, 7, 11, 3, 9, 10);
            case 3421:
                return Arrays.asList(1, 6, 5, 4, 2, 7, 8, 3, 10, 11, 9);
            case 3511:
                return Arrays.asList(1, 6, 5, 4, 2, 7, 11, 8, 3, 10, 9);
            case 3241:
                return Arrays.asList(1, 6, 5, 4, 2, 3, 10, 7, 8, 11, 9);
            case 433:
                return Arrays.asList(1, 2, 5, 6, 3, 7, 4, 8, 10, 9, 11);
            case 541:
                return Arrays.asList(1, 2, 6, 5, 4, 3, 7, 8, 10, 11, 9);
            case 532:
                return Arrays.asList(1, 2, 6, 5, 4, 3, 7, 8, 11, 10, 9);
            case 451:
                return Arrays.asList(1, 2, 5, 6, 3, 7, 4, 10, 8, 11, 9);
            case 343:
                return Arrays.asList(1, 6, 5, 4, 2, 7, 8, 3, 10, 9, 11);
            case 352:
                return Arrays.asList(1, 6, 5, 4, 2, 7, 11, 8, 3, 10, 9);
            default:
                return null;
        }
    }

    private void fillFormation(TeamLineup teamLineup, boolean home, Stateful match) {
        String formation = teamLineup.getFormation();
        List<MatchPlayer> players = teamLineup.getActualLineUp();

        List<Integer> formationPlaces = getFormationPlaces(formation);
        List<MatchPlayer> relocated = new ArrayList<>();
        if (formationPlaces != null) {
            // Slot numbers go up to 11, so a known formation needs at least 11 players.
            for (Integer place : formationPlaces) {
                relocated.add(players.get(place - 1));
            }
        } else {
            relocated.addAll(players);
        }

        alignmentContainer.removeAllViews();
        // The home view takes the visitor's crest and the away view the local team's.
        String logo = null;
        SportEvent2 event = match != null ? match.getState() : null;
        if (event instanceof MatchDetails2) {
            Team2 team = home ? ((MatchDetails2) event).getVisitante() : ((MatchDetails2) event).getLocal();
            if (team != null) {
                logo = team.getImageUrl();
            }
        }
        View dataView = createDataView(teamLineup, logo);
        // The away side shows its data block first and the home side last, so it sits at the outer edge.
        if (!home) {
            alignmentContainer.addView(dataView);
        }

        int total = 0;
        int lanes = getNumberLanes(formation);
        // lanes + 1 rows, because row 0 holds the keeper. For 433 the away rows are 1, 4, 3, 3 and the home
        // rows 3, 3, 4, 1.
        for (int i = 0; i <= lanes; i++) {
            int reverseIndex = home ? lanes - i : i;
            List<MatchPlayer> row = new ArrayList<>();
            if (reverseIndex == 0) {
                row.add(relocated.get(0));
                total += 1;
            } else {
                int lane = getFormationLane(formation, reverseIndex - 1);
                if (home) {
                    // Home takes its rows from the end of the list, forwards first.
                    row.addAll(relocated.subList(relocated.size() - total - lane, relocated.size() - total));
                } else {
                    row.addAll(relocated.subList(total, total + lane));
                }
                total += lane;
            }
            alignmentContainer.addView(createLine(teamLineup, row, home));
        }
        if (home) {
            alignmentContainer.addView(dataView);
        }
    }

    /** Team name, formation with dashes ("442" -> "4-4-2"), coach and the crest when there is one. */
    private View createDataView(TeamLineup teamLineup, String logo) {
        LinearLayout dataView = new LinearLayout(context);
        dataView.setOrientation(LinearLayout.VERTICAL);
        dataView.setGravity(Gravity.TOP);
        dataView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View view = View.inflate(context, R.layout.alignment_data_layout, null);
        ((TextView) view.findViewById(R.id.teamNameTextView)).setText(teamLineup.getName());
        StringBuilder formation = new StringBuilder();
        String text = teamLineup.getFormation();
        for (int i = 0; i < text.length(); i++) {
            if (formation.length() > 0) {
                formation.append('-');
            }
            formation.append(text.charAt(i));
        }
        ((TextView) view.findViewById(R.id.formationTextView)).setText(formation.toString());
        ((TextView) view.findViewById(R.id.coachNameTextView)).setText(teamLineup.getCoachName());
        if (!TextUtils.isEmpty(logo)) {
            UEImageLoader.loadImage(context, logo, (ImageView) view.findViewById(R.id.escudoImageView));
        }
        dataView.addView(view);
        return dataView;
    }

    /**
     * One horizontal row sharing the pitch height with its siblings. invert reverses the row (in place, as
     * the named line view). A player with a change is shown as the starter it replaced, with this player
     * as its substitute; if no starter is found, this and the later players of the row are left out.
     */
    private View createLine(TeamLineup teamLineup, List<MatchPlayer> row, boolean invert) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        if (invert) {
            Collections.reverse(row);
        }
        String mainColor = TextUtils.isEmpty(teamLineup.getMainColor()) ? "#FFFFFF" : teamLineup.getMainColor();
        String secondColor = TextUtils.isEmpty(teamLineup.getSecondColor()) ? "#FFFFFF" : teamLineup.getSecondColor();
        for (MatchPlayer player : row) {
            final PlayerAlignmentView playerView;
            if (player.getChangeTo() != null) {
                MatchPlayer starter = findStarter(teamLineup, player.getChangeTo().getId(), false);
                if (starter == null) {
                    return line;
                }
                // Swap in the matching initial lineup entry, copying the change onto it.
                for (MatchPlayer initial : teamLineup.getInitialLineUp()) {
                    if (TextUtils.equals(initial.getId(), starter.getId())) {
                        initial.setChangeTo(starter.getChangeTo());
                        initial.setTitular(true);
                        starter = initial;
                    }
                }
                playerView = new PlayerAlignmentView(context, Color.parseColor(mainColor),
                        Color.parseColor(secondColor), starter);
                playerView.setSubstitute(player);
            } else {
                playerView = new PlayerAlignmentView(context, Color.parseColor(mainColor),
                        Color.parseColor(secondColor), player);
            }
            playerView.setGravity(Gravity.CENTER);
            // The click reports whichever player the view is showing at that moment.
            playerView.setOnClickListener(view -> {
                Utils.preventMultiClick(view);
                lineupFragment.openPlayerDetail(playerView.getVisiblePlayer());
            });
            line.addView(playerView);
        }
        return line;
    }

    /**
     * Follows the substitution chain until it reaches a starter. With bySubstitute false it matches by
     * player id, with true the player whose change points to id. Null when no player matches.
     */
    private static MatchPlayer findStarter(TeamLineup teamLineup, String id, boolean bySubstitute) {
        for (MatchPlayer player : teamLineup.getSubstitutesActualLineup()) {
            if (!bySubstitute) {
                if (TextUtils.equals(player.getId(), id)) {
                    return player.isTitular() ? player : findStarter(teamLineup, player.getId(), true);
                }
            } else if (player.getChangeTo() != null && TextUtils.equals(player.getChangeTo().getId(), id)) {
                return player.isTitular() ? player : findStarter(teamLineup, player.getId(), false);
            }
        }
        return null;
    }

    /**
     * Sorts the lineup in place: goalkeepers first, then by numeric formation place. A missing or
     * non-numeric place leaves the pair equal.
     */
    private static void sortTeamLineup(TeamLineup teamLineup) {
        List<MatchPlayer> players = teamLineup.getActualLineUp();
        if (players.size() > 0) {
            Collections.sort(players, (o1, o2) -> {
                int value1 = TextUtils.equals(o1.getPosition(), "Goalkeeper") ? 0 : 3;
                int value2 = TextUtils.equals(o2.getPosition(), "Goalkeeper") ? 0 : 3;
                if (value1 == value2 && !TextUtils.isEmpty(o1.getFormationPlace())
                        && !TextUtils.isEmpty(o2.getFormationPlace())) {
                    try {
                        int place1 = Integer.parseInt(o1.getFormationPlace());
                        int place2 = Integer.parseInt(o2.getFormationPlace());
                        value1 = place1;
                        value2 = place2;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return value1 - value2;
            });
        }
        teamLineup.setActualLineUp(players);
    }
}

/*
 * Draws one team's lineup on a pitch inside a RecyclerView item, as rows of player views. onCreate
 * inflates a home or away layout. onBind first sorts the lineup so the goalkeeper comes first and
 * the rest follow their formation place. It then reorders players through a per-formation table
 * and splits them into rows whose sizes are the digits of the formation string. Home rows run from
 * the last digit down to the goalkeeper, with the team data view placed last; away rows run from
 * the goalkeeper up, with the data view first.
 */
package com.gi.elmundo.main.holders.directo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.views.AlignmentDataView;
import com.gi.elmundo.main.views.AlignmentLineView;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.PlayerLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.TeamLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AlineacionCampoViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private LinearLayout alingmentContainer;
    private LinearLayout fondoCampo;
    /**
     * Handed to every row view to handle player taps; the directos listener passed to onBind is
     * used only to look up a team logo.
     */
    private AlignmentLineView.OnPlayerInteractionListener mListener;

    private AlineacionCampoViewHolder(View itemView, AlignmentLineView.OnPlayerInteractionListener listener) {
        super(itemView);

        mContext = itemView.getContext();
        alingmentContainer = itemView.findViewById(R.id.alignment_container);
        fondoCampo = itemView.findViewById(R.id.fondo_campo);
        mListener = listener;
    }

    /**
     * The home flag here only picks the layout; onBind takes its own home flag, which sets the row
     * order.
     */
    public static AlineacionCampoViewHolder onCreate(ViewGroup viewGroup, boolean home,
                                                     AlignmentLineView.OnPlayerInteractionListener listener) {
        return new AlineacionCampoViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(getFormationLayout(home), viewGroup, false), listener);
    }

    /**
     * Counts digits, not separators: "4-2-3-1" gives 4 outfield rows, and fillFormation adds one
     * more row for the goalkeeper.
     */
    private static int getNumberLanes(String string) {
        String replace = string.replaceAll("\\D+", "");

        return replace.toCharArray().length;
    }

    /**
     * The lineup list is sorted in place before rows are built; a minHeight of zero or less leaves
     * the minimum heights unchanged.
     */
    public void onBind(OnDirectosInteractionListener listener, TeamLineup teamLineup, int minHeight, boolean home) {
        teamLineup = sortTeamLineup(teamLineup);
        if (minHeight > 0) {
            alingmentContainer.setMinimumHeight(minHeight);
            fondoCampo.setMinimumHeight(minHeight);
        }
        fillFormation(alingmentContainer, teamLineup, home, listener);
    }

    private int getFormationLane(String string, int column) {
        char[] chars = string.replaceAll("\\D+", "").toCharArray();
        // Columns index the digits of the string, so "4-3-3" with column 0 gives 4. Past the
        // end, the result is -1.
        if (column > getNumberLanes(string) || column >= chars.length) {
            return -1;
        }
        return Character.getNumericValue(chars[column]);
    }

    // Returns, for each slot on the field, the 1-based index of the player in the sorted lineup
    private List<Integer> getFormationPlaces(String string) {
        int formation = 442;
        try {
            // Separators are dropped and the digits are read as one number, so "4-2-3-1" matches
            // 4231 and "4-1-2-1-2" matches 41212; a string with no digits makes parseInt fail and
            // keeps 442.
            formation = Integer.parseInt(string.replaceAll("\\D+", ""));
        } catch (NumberFormatException e) {
        }
        List<Integer> lineup = new ArrayList<>();
        // Each table has 11 entries, which fillFormation reads as 1-based indices into the sorted
        // lineup, so the lineup needs at least 11 players.
        switch (formation) {
            case 442:
            case 4411:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 7, 4, 8, 11, 10, 9));
                break;
            case 4312:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 7, 4, 11, 8, 9, 10));
                break;
            case 3412:
                lineup.addAll(Arrays.asList(1, 6, 5, 4, 2, 7, 8, 3, 9, 10, 11));
                break;
            case 4231:
            case 4321:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 8, 4, 7, 10, 11, 9));
                break;
            case 4141:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 4, 7, 8, 10, 11, 9));
                break;
            case 41212:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 4, 7, 11, 8, 10, 9));
                break;
            case 4132:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 4, 7, 8, 11, 9, 10));
                break;
            case 4222:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 4, 8, 7, 11, 10, 9));
                break;
            case 4240:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 4, 8, 7, 9, 10, 11));
                break;
            case 3142:
                lineup.addAll(Arrays.asList(1, 5, 4, 6, 8, 2, 7, 11, 3, 9, 10));
                break;
            case 3421:
                lineup.addAll(Arrays.asList(1, 6, 5, 4, 2, 7, 8, 3, 10, 11, 9));
                break;
            case 3511:
                lineup.addAll(Arrays.asList(1, 6, 5, 4, 2, 7, 11, 8, 3, 10, 9));
                break;
            case 3241:
                lineup.addAll(Arrays.asList(1, 6, 5, 4, 2, 3, 10, 7, 8, 11, 9));
                break;
            case 433:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 7, 4, 8, 10, 9, 11));
                break;
            case 541:
                lineup.addAll(Arrays.asList(1, 2, 6, 5, 4, 3, 7, 8, 10, 11, 9));
                break;
            case 532:
                lineup.addAll(Arrays.asList(1, 2, 6, 5, 4, 3, 7, 8, 11, 10, 9));
                break;
            case 451:
                lineup.addAll(Arrays.asList(1, 2, 5, 6, 3, 7, 4, 10, 8, 11, 9));
                break;
            case 343:
                lineup.addAll(Arrays.asList(1, 6, 5, 4, 2, 7, 8, 3, 10, 9, 11));
                break;
            case 352:
                lineup.addAll(Arrays.asList(1, 6, 5, 4, 2, 7, 11, 8, 3, 10, 9));
                break;
            // An unmatched formation returns null, and fillFormation then keeps the sorted order
            // as it is.
            default:
                return null;
        }
        return lineup;
    }

    private void fillFormation(LinearLayout alingmentContainer, TeamLineup teamLineup,
                               boolean home, OnDirectosInteractionListener listener) {
        String formation = teamLineup.getFormation();
        List<PlayerLineup> jugadores = teamLineup.getActualLineUp();

        List<Integer> formationPlaces = getFormationPlaces(formation);
        List<PlayerLineup> relocatedJugadores = new ArrayList<>();
        if (formationPlaces != null) {
            // Slot i takes the sorted player at entry i minus one; for 4312, the eighth slot takes
            // the eleventh sorted player.
            for (Integer integer : formationPlaces) {
                relocatedJugadores.add(jugadores.get(integer - 1));
            }
        } else {
            relocatedJugadores.addAll(jugadores);
        }

        // Clearing first means a rebound holder does not stack new rows on top of rows from an
        // earlier bind.
        alingmentContainer.removeAllViews();
        String logo = null;

        // The logo passed to this team's data view is the opponent's: the away side's image when
        // home is true, and the home side's image otherwise.
        if (listener != null) {
            if (listener.onGetDirecto() instanceof PartidoFutbol) {
                PartidoFutbol partidoFutbol = (PartidoFutbol) listener.onGetDirecto();
                if (partidoFutbol != null) {
                    if (home) {
                        logo = partidoFutbol.getVisitante().getImageUrl();
                    } else {
                        logo = partidoFutbol.getLocal().getImageUrl();
                    }
                }
            }
        }
        AlignmentDataView dataView = new AlignmentDataView(mContext, teamLineup, logo);
        // The away data view goes above its rows, and the home one is added after them.
        if (!home) {
            alingmentContainer.addView(dataView);
        }

        // total counts the players already placed, taken from the front of the list for away and
        // from the back for home.
        int total = 0;
        int lanes = getNumberLanes(teamLineup.getFormation());
        // There are lanes + 1 passes, one for the goalkeeper at index 0 and one per digit; for
        // home the index is reversed, so rows run from the last digit down to the goalkeeper.
        for (int i = 0; i <= lanes; i++) {
            int reverseIndex = i;
            if (home) {
                reverseIndex = lanes-i;
            }

            List<PlayerLineup> lineUpPartial = new ArrayList<>();
            // Index 0 is the goalkeeper row, which holds only the first relocated player.
            if (reverseIndex == 0) {
                lineUpPartial.add(relocatedJugadores.get(0));
                total += 1;
            } else {
                // A row at index r uses digit r - 1. Home trace for "4-3-3" with 11 players: the
                // indices are 3, 2, 1, 0 with lanes 3, 3, 4, giving sublists [8,11), [5,8), [1,5)
                // and then element 0.
                int lane = getFormationLane(formation, reverseIndex-1);
                if (home) {
                    lineUpPartial.addAll(relocatedJugadores.subList(relocatedJugadores.size() - total - lane, relocatedJugadores.size() - total));
                } else {
                    // Away walks forward; for "4-3-3" the rows are [0], [1,5), [5,8), [8,11). If
                    // the digits add up to more than the players left, subList throws
                    // IndexOutOfBoundsException.
                    lineUpPartial.addAll(relocatedJugadores.subList(total, total + lane));
                }
                total += lane;
            }
            // Each row is its own AlignmentLineView and gets the player listener from the
            // constructor.
            alingmentContainer.addView(new AlignmentLineView(mContext, teamLineup, lineUpPartial, home, null, mListener));

        }
        if (home) {
            alingmentContainer.addView(dataView);
        }
    }

    /**
     * Sorts the list returned by getActualLineUp in place, then sets it back on the same
     * TeamLineup and returns it.
     */
    private TeamLineup sortTeamLineup(TeamLineup teamLineup) {
        List<PlayerLineup> lineups = teamLineup.getActualLineUp();

        // An empty lineup is left unsorted.
        if (lineups.size() > 0) {
            Collections.sort(lineups, (o1, o2) -> {
                // Goalkeepers rank 0 and everyone else ranks 3, so a goalkeeper always comes
                // before outfield players.
                int value1 = 3, value2 = 3;
                if (o1.getPosition() != null && TextUtils.equals(o1.getPosition(), "Goalkeeper")) {
                    value1 = 0;
                }
                if (o2.getPosition() != null && TextUtils.equals(o2.getPosition(), "Goalkeeper")) {
                    value2 = 0;
                }
                // Numeric formation places are compared only when both players have the same rank
                // and both places are non-empty. If either place is not a number, the equal ranks
                // stay and the pair compares as equal.
                if (value1 == value2 && !TextUtils.isEmpty(o1.getFormationPlace()) && !TextUtils.isEmpty(o2.getFormationPlace())) {
                    try {
                        int firstFormationValue = Integer.parseInt(o1.getFormationPlace());
                        int secondFormationValue = Integer.parseInt(o2.getFormationPlace());
                        value1 = firstFormationValue;
                        value2 = secondFormationValue;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Collections.sort is stable, so players that compare equal keep their incoming
                // order.
                return value1 - value2;
            });
        }

        teamLineup.setActualLineUp(lineups);
        return teamLineup;
    }

    public void initAnimationChanges() {
        initAnimationChanges(alingmentContainer);
    }

    private void initAnimationChanges(LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            // Only direct children that are row views are animated; the data view is skipped.
            if (view instanceof AlignmentLineView) {
                ((AlignmentLineView)view).initAnimationChanges();
            }
        }
    }

    private static int getFormationLayout(boolean home) {
        if (home) {
            return R.layout.directos_futbol_alineacion_campo_home_item;
        }
        return R.layout.directos_futbol_alineacion_campo_away_item;
    }

}

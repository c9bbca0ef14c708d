package unnamed;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.PosicionColor;

import java.util.ArrayList;

/**
 * A competition's groups with their classifications, and how its table colours positions: per
 * position from the feed (positionColors), or else the leader / extra / relegation counts.
 */
public class CompetitionGroups extends MatchRoundInfo {
    private ArrayList<Team> groups = new ArrayList<>();
    private ArrayList<PosicionColor> positionColors = new ArrayList<>();
    private int leaderPositions;
    private int extraPositions;
    private int relegationPositions;

    public CompetitionGroups(String id) {
        super(id);
    }

    /**
     * The competition id doubles as its slug: it names the sport (for example "baloncesto-acb"),
     * which decides the kind of team rows the classification parser builds.
     */
    public final String getSlug() {
        return this.id != null ? this.id : "";
    }

    public final ArrayList<Team> getGroups() {
        return this.groups;
    }

    public final void setGroups(ArrayList<Team> groups) {
        this.groups = groups;
    }

    public final ArrayList<PosicionColor> getPositionColors() {
        return this.positionColors;
    }

    public final void setPositions(ArrayList<PosicionColor> positionColors) {
        this.positionColors = positionColors;
    }

    public final int getLeaderPositions() {
        return this.leaderPositions;
    }

    public final void setLeaderPositions(int leaderPositions) {
        this.leaderPositions = leaderPositions;
    }

    public final int getExtraPositions() {
        return this.extraPositions;
    }

    public final void setExtraPositions(int extraPositions) {
        this.extraPositions = extraPositions;
    }

    public final int getRelegationPositions() {
        return this.relegationPositions;
    }

    public final void setRelegationPositions(int relegationPositions) {
        this.relegationPositions = relegationPositions;
    }
}

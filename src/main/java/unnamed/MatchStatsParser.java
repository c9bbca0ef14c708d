/*
 * Parses a match statistics JSON response into per-team lists of StatValue rows and stores them on
 * the home and away teams of a MatchDetails2. matchesType walks status, then
 * data.eventStats.stats, then each team's statsTeam, and builds each side's list with
 * parseTeamStats, which calls createStatItem for every non-empty field. The context saved by
 * matchesType is the one createStatItem uses for labels, so a null context yields the built-in
 * Spanish labels. matchesHost and matchesUrl always return false and change nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class MatchStatsParser extends AppUtils2
{
    /**
     * Replaced on every matchesType call and read by createStatItem. It stays null until the first
     * call, and while it is null the default labels are used.
     */
    public Context context;

    public MatchStatsParser() { }

    @Override
    public final boolean matchesHost(String jsonData, BasketballStatsItem basketballStatsItem)
    {
        return false;
    }

    @Override
    public final boolean matchesType(Context context, String jsonData, MatchDetails2 matchDetails)
    {
        this.context = context;
        JSONObject root;
        try {
            root = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        String status = root.optString("status");

        // A missing status gives "" from optString and fails. Otherwise only an exact,
        // case-sensitive "success" lets parsing go on.
        if (TextUtils.isEmpty(status) || !status.equals("success"))
            return false;

        JSONObject data = root.optJSONObject("data");
        if (data != null) {
            JSONObject eventStats = data.optJSONObject("eventStats");
            if (eventStats != null) {
                JSONObject stats = eventStats.optJSONObject("stats");
                if (stats != null) {
                    JSONObject homeTeam = stats.optJSONObject("homeTeam");
                    JSONObject awayTeam = stats.optJSONObject("awayTeam");
                    if (homeTeam != null && awayTeam != null) {
                        JSONObject homeStats = homeTeam.optJSONObject("statsTeam");
                        JSONObject awayStats = awayTeam.optJSONObject("statsTeam");
                        // Both statsTeam objects must be present. If either one is missing,
                        // neither team is updated.
                        if (homeStats != null && awayStats != null) {

                            // Each list is null when its side has no non-empty field, so
                            // setStatistics below can receive null.
                            ArrayList homeStatList = parseTeamStats(homeStats);
                            ArrayList awayStatList = parseTeamStats(awayStats);
                            // A team that is not a StandingsRow, including a null team, is
                            // silently skipped while the other side is still updated.
                            if (matchDetails.getLocal() instanceof StandingsRow)
                                ((StandingsRow)matchDetails.getLocal()).getEstadisticas().setStatistics(homeStatList);
                            if (matchDetails.getVisitante() instanceof StandingsRow)
                                ((StandingsRow)matchDetails.getVisitante()).getEstadisticas().setStatistics(awayStatList);
                            // True only when both sides produced at least one row. The teams may
                            // already be updated on a false result: home with {"shots":"9"} and
                            // away with no fields sets home's list and sets away to null, then
                            // returns false.
                            if (awayStatList != null && homeStatList != null)
                                return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean matchesUrl(String jsonData, TennisStats tennisStats)
    {
        return false;
    }

    /**
     * The order of the checks fixes the display order. Missing, null or empty fields are skipped,
     * since optStringOrEmpty gives "" for a missing key or a JSON null. Returns null rather than an
     * empty list.
     */
    public final ArrayList parseTeamStats(JSONObject statsTeam)
    {
        ArrayList statList = new ArrayList();
        String possPercentage = optStringOrEmpty("possPercentage", statsTeam);
        String duelsWon = optStringOrEmpty("duelsWon", statsTeam);
        String shots = optStringOrEmpty("shots", statsTeam);
        String shotsOnGoal = optStringOrEmpty("shotsOnGoal", statsTeam);
        String wonCorners = optStringOrEmpty("wonCorners", statsTeam);
        String totalOffsides = optStringOrEmpty("totalOffsides", statsTeam);
        String successPass = optStringOrEmpty("successPass", statsTeam);
        String lostPass = optStringOrEmpty("lostPass", statsTeam);
        String ballsRecovery = optStringOrEmpty("ballsRecovery", statsTeam);
        String saves = optStringOrEmpty("saves", statsTeam);
        String fouls = optStringOrEmpty("fouls", statsTeam);
        String yellowCard = optStringOrEmpty("yellowCards", statsTeam);
        String redCard = optStringOrEmpty("redCards", statsTeam);

        // Example: {"shots":"12","fouls":""} produces a single row, the shots label with "12",
        // because the empty fouls value is skipped.
        if (!TextUtils.isEmpty(possPercentage)) {
            statList.add(createStatItem(R.string.statistics_posesion, "Posesión", possPercentage));
        }
        if (!TextUtils.isEmpty(duelsWon)) {
            statList.add(createStatItem(R.string.statistics_duelos, "Duelos ganados", duelsWon));
        }
        if (!TextUtils.isEmpty(shots)) {
            statList.add(createStatItem(R.string.statistics_shots, "Remates", shots));
        }
        if (!TextUtils.isEmpty(shotsOnGoal)) {
            statList.add(createStatItem(R.string.statistics_a_puerta, "Remates a Puerta", shotsOnGoal));
        }
        if (!TextUtils.isEmpty(wonCorners)) {
            statList.add(createStatItem(R.string.statistics_corners, "Corners", wonCorners));
        }
        if (!TextUtils.isEmpty(totalOffsides)) {
            statList.add(createStatItem(R.string.statistics_offside, "Fuera de juego", totalOffsides));
        }
        if (!TextUtils.isEmpty(successPass)) {
            statList.add(createStatItem(R.string.statistics_pass, "Pases", successPass));
        }
        if (!TextUtils.isEmpty(lostPass)) {
            statList.add(createStatItem(R.string.statistics_balls_lost, "Balones Perdidos", lostPass));
        }
        if (!TextUtils.isEmpty(ballsRecovery)) {
            statList.add(createStatItem(R.string.statistics_balls_recovered, "Balones Recuperados", ballsRecovery));
        }
        if (!TextUtils.isEmpty(saves)) {
            statList.add(createStatItem(R.string.statistics_saves, "Paradas Portero", saves));
        }
        if (!TextUtils.isEmpty(fouls)) {
            statList.add(createStatItem(R.string.statistics_foults, "Faltas Cometidas", fouls));
        }
        if (!TextUtils.isEmpty(yellowCard)) {
            statList.add(createStatItem(R.string.statistics_yellow_cards, "Tarjetas Amarillas", yellowCard));
        }
        if (!TextUtils.isEmpty(redCard)) {
            statList.add(createStatItem(R.string.statistics_red_cards, "Tarjetas Rojas", redCard));
        }

        if (!statList.isEmpty())
            return statList;
        return null;
    }

    /**
     * Uses the string resource for id when a context has been saved, otherwise the given Spanish
     * default text. The value string is passed on unchanged.
     */
    public final StatValue createStatItem(int id, String defaultText, String value)
    {
        Context ctx = context;
        String text = ctx != null ? ctx.getString(id) : defaultText;
        return new StatValue(text, value);
    }
}

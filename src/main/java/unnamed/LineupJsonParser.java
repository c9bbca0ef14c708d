/*
 * Turns a team's lineup JSON into a TeamLineup. parseLineup first builds a map from player id to
 * power rating, then fills four player lists: the current and initial starting elevens through
 * parseHomePlayers, and the current and initial benches through parseSubstitutes. Both share the
 * ratings map, the player-details array and parseStats. Position names go through
 * getLocalizedName, which picks an alternate name for the device language. Missing JSON values
 * come back as the org.json defaults: "" for strings, false for booleans and 0 for ints.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LineupJsonParser {
    /**
     * Starts from "name" and replaces it with any alternate name whose key contains the current
     * language code; for {"name":"Defender","alternateNames":{"es":"Defensa"}} with language "es",
     * "Defensa" is returned.
     */
    public static String getLocalizedName(JSONObject json) {
        String name = json.optString("name");
        JSONObject alternateNames = json.optJSONObject("alternateNames");
        String language = LocaleUtils.getCurrent().getLanguage();
        if (alternateNames != null) {
            Iterator<String> keys = alternateNames.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // This is a substring test, so a key such as "es_ES" also matches "es"; the loop
                // never breaks, so when several keys match, the last one in iteration order wins.
                if (key.contains(language)) {
                    name = alternateNames.optString(key);
                }
            }
        }
        // With no alternate names or no matching key, the plain name is returned, which is "" when
        // it is absent.
        return name;
    }

    /**
     * Builds one MatchPlayer for each non-null object in players, for the starting lineups; unlike
     * parseSubstitutes it also reads formationPlace and the injury flag, and it joins physical
     * data from playerDetails.
     */
    public static ArrayList parseHomePlayers(JSONArray players, JSONArray playerDetails, HashMap powerById) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < players.length(); i++) {
            JSONObject playerJson = players.optJSONObject(i);
            if (playerJson != null) {
                MatchPlayer matchPlayer = new MatchPlayer();
                matchPlayer.setId(playerJson.optString("id"));
                matchPlayer.setFormationPlace(playerJson.optString("formationPlace"));
                matchPlayer.setShirtNumber(playerJson.optString("jerseyNumber"));
                matchPlayer.setName(playerJson.optString("name"));
                matchPlayer.setTitular(playerJson.optBoolean("titular"));
                // The injury flag defaults to false when the key is missing.
                matchPlayer.setLesionado(playerJson.optBoolean("lesionado", false));
                // A player with no entry in the ratings map gets no power ranking set.
                if (powerById.containsKey(matchPlayer.getId())) {
                    matchPlayer.setPowerRanking((Double) powerById.get(matchPlayer.getId()));
                }
                JSONObject positionJson = playerJson.optJSONObject("playerPosition");
                if (positionJson != null) {
                    String localizedName = getLocalizedName(positionJson);
                    // An empty localized name leaves the position unset instead of storing "".
                    if (!TextUtils.isEmpty(localizedName)) {
                        matchPlayer.setPosition(localizedName);
                    }
                }
                JSONObject changeJson = playerJson.optJSONObject("changeTo");
                if (changeJson != null) {
                    SubstitutionInfo substitutionInfo = new SubstitutionInfo();
                    substitutionInfo.setId(changeJson.optString("id"));
                    substitutionInfo.setName(changeJson.optString("name"));
                    substitutionInfo.setMinute(changeJson.optString("minute"));
                    // A missing reason reads as "Tactical"; only an exact match with the INJURY
                    // label gives INJURY, and any other text falls back to TACTICAL.
                    String reasonLabel = changeJson.optString("reason", "Tactical");
                    SubstitutionInfo.Reason reason = SubstitutionInfo.Reason.INJURY;
                    if (TextUtils.equals(reasonLabel, reason.getLabel())) {
                        substitutionInfo.setReason(reason);
                    } else {
                        substitutionInfo.setReason(SubstitutionInfo.Reason.TACTICAL);
                    }
                    matchPlayer.setChangeTo(substitutionInfo);
                }
                if (playerDetails != null) {
                    // Every detail entry is scanned for each player without breaking, so the cost
                    // is players times details, and a later entry with the same player id
                    // overwrites data from an earlier one.
                    for (int j = 0; j < playerDetails.length(); j++) {
                        JSONObject detailJson = playerDetails.optJSONObject(j);
                        if (detailJson != null) {
                            JSONObject detailPlayerJson = detailJson.optJSONObject("player");
                            // Here the id sits in the nested "player" object of each detail entry.
                            if (detailPlayerJson != null && TextUtils.equals(matchPlayer.getId(), detailPlayerJson.optString("id"))) {
                                String weight = detailPlayerJson.optString("weight");
                                String height = detailPlayerJson.optString("height");
                                String birthDate = detailPlayerJson.optString("birthDate");
                                String country = detailPlayerJson.optString("country");
                                matchPlayer.setWeight(weight);
                                matchPlayer.setHeight(height);
                                matchPlayer.setDateOfBirth(birthDate);
                                matchPlayer.setNationality(country);
                                JSONObject statsJson = detailJson.optJSONObject("statsPlayer");
                                if (statsJson != null) {
                                    // Stats come from the detail entry itself, next to its player
                                    // object, not from inside that object.
                                    matchPlayer.setMatchPlayerStats(parseStats(statsJson));
                                }
                            }
                        }
                    }
                }
                result.add(matchPlayer);
            }
        }
        return result;
    }

    /**
     * Reads fourteen counters and stores each as a decimal string; a missing or non-numeric value
     * becomes "0".
     */
    public static PlayerStats parseStats(JSONObject statsJson) {
        PlayerStats playerStats = new PlayerStats();
        playerStats.setLostPass(String.valueOf(statsJson.optInt("lostPass")));
        playerStats.setSuccessPass(String.valueOf(statsJson.optInt("successPass")));
        playerStats.setRedCards(String.valueOf(statsJson.optInt("redCards")));
        playerStats.setYellowCards(String.valueOf(statsJson.optInt("yellowCards")));
        playerStats.setFoulsReceived(String.valueOf(statsJson.optInt("foulsReceived")));
        playerStats.setFouls(String.valueOf(statsJson.optInt("fouls")));
        playerStats.setShotsOnGoal(String.valueOf(statsJson.optInt("shotsOnGoal")));
        playerStats.setShots(String.valueOf(statsJson.optInt("shots")));
        playerStats.setPlayedTime(String.valueOf(statsJson.optInt("playedTime")));
        playerStats.setOwnGoals(String.valueOf(statsJson.optInt("ownGoals")));
        playerStats.setGoals(String.valueOf(statsJson.optInt("goals")));
        playerStats.setGoalsConceded(String.valueOf(statsJson.optInt("goalsConceded")));
        playerStats.setClearances(String.valueOf(statsJson.optInt("clearances")));
        playerStats.setSaves(String.valueOf(statsJson.optInt("saves")));
        return playerStats;
    }

    /**
     * Builds the bench lists; it reads fewer fields than parseHomePlayers and matches details on a
     * different key.
     */
    public static ArrayList parseSubstitutes(JSONArray players, JSONArray playerDetails, HashMap powerById) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < players.length(); i++) {
            JSONObject playerJson = players.optJSONObject(i);
            if (playerJson != null) {
                MatchPlayer matchPlayer = new MatchPlayer();
                matchPlayer.setId(playerJson.optString("id"));
                matchPlayer.setName(playerJson.optString("name"));
                JSONObject positionJson = playerJson.optJSONObject("playerPosition");
                if (positionJson != null) {
                    String localizedName = getLocalizedName(positionJson);
                    if (!TextUtils.isEmpty(localizedName)) {
                        matchPlayer.setPosition(localizedName);
                    }
                }
                matchPlayer.setShirtNumber(playerJson.optString("jerseyNumber"));
                matchPlayer.setTitular(playerJson.optBoolean("titular"));
                JSONObject changeJson = playerJson.optJSONObject("changeTo");
                if (changeJson != null) {
                    SubstitutionInfo substitutionInfo = new SubstitutionInfo();
                    substitutionInfo.setId(changeJson.optString("id"));
                    substitutionInfo.setName(changeJson.optString("name"));
                    substitutionInfo.setMinute(changeJson.optString("minute"));
                    // The power ranking is looked up only for players that carry a changeTo
                    // object, so a benched player without one gets none.
                    if (powerById.containsKey(matchPlayer.getId())) {
                        matchPlayer.setPowerRanking((Double) powerById.get(matchPlayer.getId()));
                    }
                    String reasonLabel = changeJson.optString("reason", "Tactical");
                    SubstitutionInfo.Reason reason = SubstitutionInfo.Reason.INJURY;
                    if (TextUtils.equals(reasonLabel, reason.getLabel())) {
                        substitutionInfo.setReason(reason);
                    } else {
                        substitutionInfo.setReason(SubstitutionInfo.Reason.TACTICAL);
                    }
                    matchPlayer.setChangeTo(substitutionInfo);
                }
                if (playerDetails != null) {
                    for (int j = 0; j < playerDetails.length(); j++) {
                        JSONObject detailJson = playerDetails.optJSONObject(j);
                        // Detail entries are matched on their own top-level "id", not on a nested
                        // player object as in parseHomePlayers, and only stats are taken from
                        // them.
                        if (detailJson != null && TextUtils.equals(matchPlayer.getId(), detailJson.optString("id"))) {
                            JSONObject statsJson = detailJson.optJSONObject("statsPlayer");
                            if (statsJson != null) {
                                matchPlayer.setMatchPlayerStats(parseStats(statsJson));
                            }
                        }
                    }
                }
                result.add(matchPlayer);
            }
        }
        return result;
    }

    /**
     * Returns null when any of the four lineup arrays is missing; playerDetails and playerRatings
     * may be null.
     */
    public static TeamLineup parseLineup(JSONObject teamJson, JSONArray playerDetails, JSONArray playerRatings) {
        String formation = teamJson.optString("formationTeam");
        String manager = teamJson.optString("manager");
        JSONObject teamInfo = teamJson.optJSONObject("teamInfo");
        String teamId = teamInfo.optString("id");
        String fullName = teamInfo.optString("fullName");
        String commonName = teamInfo.optString("commonName");
        // Maps player id to power rating and is shared by all four list parses below.
        HashMap powerById = new HashMap();
        if (playerRatings != null) {
            for (int i = 0; i < playerRatings.length(); i++) {
                JSONObject ratingJson = playerRatings.optJSONObject(i);
                if (ratingJson != null) {
                    JSONObject ratedPlayerJson = ratingJson.optJSONObject("player");
                    JSONObject statsJson = ratingJson.optJSONObject("statsPlayer");
                    if (ratedPlayerJson != null && statsJson != null) {
                        String playerId = ratedPlayerJson.optString("id");
                        // A rating with no power value counts as 0.0.
                        double power = statsJson.optDouble("power", 0.0d);
                        // Ratings with no player id are skipped, and a repeated id keeps the last
                        // power seen.
                        if (!TextUtils.isEmpty(playerId)) {
                            powerById.put(playerId, Double.valueOf(power));
                        }
                    }
                }
            }
        }
        // The ratings map is built before these checks, so that work is discarded when an array is
        // missing; the keys, including "substitutesInicialLineup" and "inicialLineup", must match
        // the JSON exactly as spelled here.
        JSONArray substitutesActual = teamJson.optJSONArray("substitutesActualLineup");
        if (substitutesActual == null) {
            return null;
        }
        JSONArray actualLineup = teamJson.optJSONArray("actualLineup");
        if (actualLineup == null) {
            return null;
        }
        JSONArray substitutesInitial = teamJson.optJSONArray("substitutesInicialLineup");
        if (substitutesInitial == null) {
            return null;
        }
        JSONArray initialLineup = teamJson.optJSONArray("inicialLineup");
        if (initialLineup == null) {
            return null;
        }
        ArrayList substitutesActualPlayers = parseSubstitutes(substitutesActual, playerDetails, powerById);
        ArrayList actualPlayers = parseHomePlayers(actualLineup, playerDetails, powerById);
        ArrayList substitutesInitialPlayers = parseSubstitutes(substitutesInitial, playerDetails, powerById);
        ArrayList initialPlayers = parseHomePlayers(initialLineup, playerDetails, powerById);
        TeamLineup teamLineup = new TeamLineup();
        teamLineup.setId(teamId);
        teamLineup.setFormation(formation);
        teamLineup.setName(fullName);
        teamLineup.setShortName(commonName);
        teamLineup.setSubstitutesActualLineup(substitutesActualPlayers);
        teamLineup.setActualLineUp(actualPlayers);
        teamLineup.setSubstitutesInitialLineup(substitutesInitialPlayers);
        teamLineup.setInitialLineUp(initialPlayers);
        teamLineup.setCoachName(manager);
        JSONObject teamKit = teamJson.optJSONObject("teamKit");
        if (teamKit != null) {
            // colour1 defaults to "#FFFFFF" and colour2 defaults to the resolved main colour, so a
            // kit with only colour1 gets the same colour twice; without teamKit neither colour is
            // set.
            String mainColor = teamKit.optString("colour1", "#FFFFFF");
            teamLineup.setMainColor(mainColor);
            teamLineup.setSecondColor(teamKit.optString("colour2", mainColor));
        }
        return teamLineup;
    }
}

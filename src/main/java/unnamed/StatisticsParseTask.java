/*
 * Background task that parses one sports JSON response into the SportEvent2 passed to the
 * constructor and hands that same object to the callback. The mode picks the event kind: 1 casts
 * to BasketballStatsItem, 2 to MatchDetails2, 4 to TennisStats, and 3 and 5 to RaceResults. In
 * modes 1, 2 and 4 the remote flag hands the data to the AppUtils2 parser and returns early;
 * otherwise the task reads the JSON itself and then builds a narration. Results are written by
 * mutating the request, so the callback still receives it when the JSON is invalid, the data is
 * null or the mode is unknown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticsParseTask extends AsyncTaskBase3 {
    /**
     * Built with createForMode(2) when remote and createForMode(1) otherwise. Only the remote
     * branches of modes 1, 2 and 4 read it; the local mode 2 path builds its own mode-1 parser.
     */
    public final AppUtils2 parser;
    public final SportEvent2 request;
    public final Context context;
    public final String sportCode;
    public final boolean isLive;
    public final boolean useRemoteParser;
    /**
     * Picks the doInBackground branch: 1, 2, 3, 4 or 5. Any other value returns the request
     * unchanged.
     */
    public final int mode;
    public final ResultCallback13 callback;
    /**
     * Built with 24 in both constructor branches. The remote race branch only checks that it is
     * non-null, and parseRacer is called statically.
     */
    public final AppCodecHelper cache;

    public StatisticsParseTask(Context context, SportEvent2 request,
                               boolean useRemoteParser, boolean isLive,
                               String sportCode, int parserMode,
                               ResultCallback13 callback
                               ) {
        super("ParseStatisticsAsync");
        this.context = context;
        this.request = request;
        this.useRemoteParser = useRemoteParser;
        this.isLive = isLive;
        this.sportCode = sportCode;
        this.callback = callback;

        // Only the parser mode depends on useRemoteParser; the cache is built the same way on both
        // paths.
        if (useRemoteParser) {
            this.parser = AppUtils2.createForMode(2);
            this.cache = new AppCodecHelper(24);
        } else {
            this.parser = AppUtils2.createForMode(1);
            this.cache = new AppCodecHelper(24);
        }
        this.mode = parserMode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first parameter is read, and params must really be a String[] or the cast
        // throws.
        String data = ((String[]) params)[0];
        SportEvent2 r = this.request;
        // Null data skips every mode, and the untouched request is returned at the end.
        if (data != null) {
            AppUtils2 p = parser;
            boolean live = isLive;
            String code = sportCode;
            boolean remote = useRemoteParser;

            // Each case starts the same way: getClass throws NullPointerException for a null
            // request, then the cast throws ClassCastException if the request is not the type that
            // mode expects. Neither exception is caught.
            switch (mode) {
                case 1:
                    r.getClass();
                    BasketballStatsItem statsItem = (BasketballStatsItem) r;
                    r = statsItem;

                    // The remote path returns right after the parser runs, so no narration is
                    // built for it. A null parser simply leaves the item as it was.
                    if (remote) {
                        if (p != null) {
                            p.matchesHost(data, statsItem);
                        }
                        return r;
                    } else {
                        try {
                            JSONObject root = new JSONObject(data);

                            String status = root.optString("status");
                            // A missing or empty status stops the local parse; otherwise the
                            // status must match "success" via StringUtils3.areEqual.
                            if (!TextUtils.isEmpty(status) && StringUtils3.areEqual(status, "success")) {
                                JSONObject dataObj = root.optJSONObject("data");

                                if (dataObj != null) {
                                    JSONObject eventStats = dataObj.optJSONObject("eventStats");

                                    if (eventStats != null) {
                                        JSONObject stats = eventStats.optJSONObject("stats");
                                        if (stats != null) {
                                            JSONObject homeTeam = stats.optJSONObject("homeTeam");
                                            JSONObject awayTeam = stats.optJSONObject("awayTeam");

                                            ArrayList homeStats = RuntimeHelpers.parseStatsPlayers(homeTeam);
                                            ArrayList awayStats = RuntimeHelpers.parseStatsPlayers(awayTeam);

                                            // An empty list leaves the team's previous player
                                            // stats in place. A team that is not
                                            // TeamModel throws ClassCastException.
                                            if (!homeStats.isEmpty()) {
                                                Team2 home = statsItem.getLocal();
                                                // A null team throws NullPointerException here. Only
                                                // JSONException is caught, so this ends the task
                                                // with an exception.
                                                home.getClass();
                                                ((TeamModel) home).setPlayerStats(homeStats);
                                            }

                                            if (!awayStats.isEmpty()) {
                                                Team2 away = statsItem.getVisitante();
                                                away.getClass();
                                                ((TeamModel) away).setPlayerStats(awayStats);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Invalid JSON leaves the player stats as they were, but the narration
                            // step below still runs on the same data.
                            e.printStackTrace();
                        }
                    }

                    // Declared in case 1 but still in scope for the later cases of this switch,
                    // and each of those cases assigns it before use.
                    AppUtils4 m;

                    // Only the first element of the mapping array is read. When it is 1,
                    // SportEventParser builds the narration; otherwise SportsXmlParser does.
                    switch (NarrationWhenMappings.$EnumSwitchMapping$0[0]) {
                        case 1:
                            m = new SportEventParser();
                            break;
                        default:
                            m = new SportsXmlParser();
                            break;
                    }

                    // A null narration leaves any narration already on the request in place.
                    NewsArticle r2 = m.openStream(data, code, live, false);
                    if (r2 != null)
                        r.setNarracion(r2);
                    break;

                case 2:
                    r.getClass();
                    MatchDetails2 matchDetail = (MatchDetails2) r;
                    r = matchDetail;

                    Context ctx = context;
                    if (remote) {
                        if (p != null) {
                            p.matchesType(ctx, data, matchDetail);
                        }
                        return r;
                    } else {
                        LineupData lineupData;
                        // The local path first lets a fresh mode-1 parser fill the team stats and
                        // ignores its boolean result. The same JSON is then parsed a second time
                        // here for lineups.
                        AppUtils2.createForMode(1).matchesType(ctx, data, matchDetail);
                        try {
                            JSONObject root = new JSONObject(data);

                            String status = root.optString("status");
                            // Every required level must be present: status "success", data,
                            // lineup, lineups, awayTeam and homeTeam. A missing level sets
                            // lineupData to null and the match keeps its previous lineup.
                            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                                JSONObject dataObj = root.optJSONObject("data");

                                if (dataObj != null) {
                                    JSONObject lineup = dataObj.optJSONObject("lineup");

                                    if (lineup != null) {
                                        JSONObject lineups = lineup.optJSONObject("lineups");

                                        if (lineups != null) {
                                            JSONObject away = lineups.optJSONObject("awayTeam");
                                            if (away != null) {
                                                JSONObject home = lineups.optJSONObject("homeTeam");
                                                if (home != null) {

                                                    // The stats and power ranking blocks are optional.
                                                    // Example: a response with lineups but no eventStats
                                                    // calls parseLineup(away, null, null) and
                                                    // parseLineup(home, null, null), and tournamentId
                                                    // stays null.
                                                    JSONObject eventStats = dataObj.optJSONObject("eventStats");
                                                    JSONObject stats = null;

                                                    if (eventStats != null) {
                                                        stats = eventStats.optJSONObject("stats");
                                                    }

                                                    JSONObject awayStats = null;
                                                    JSONObject homeStats = null;

                                                    if (stats != null) {
                                                        awayStats = stats.optJSONObject("awayTeam");
                                                        homeStats = stats.optJSONObject("homeTeam");
                                                    }

                                                    JSONArray awayStatsPlayers = null;
                                                    JSONArray homeStatsPlayers = null;

                                                    if (awayStats != null) {
                                                        awayStatsPlayers = awayStats.optJSONArray("statsPlayers");
                                                    }

                                                    if (homeStats != null) {
                                                        homeStatsPlayers = homeStats.optJSONArray("statsPlayers");
                                                    }

                                                    JSONObject powerRanking = null;
                                                    JSONObject tournament = null;
                                                    String tournamentId = null;

                                                    if (eventStats != null) {
                                                        powerRanking = eventStats.optJSONObject("powerRanking");
                                                        tournament = eventStats.optJSONObject("tournament");
                                                    }

                                                    if (tournament != null) {
                                                        // A tournament object without an "id" key gives ""
                                                        // from optString rather than null.
                                                        tournamentId = tournament.optString("id");
                                                    }

                                                    JSONObject homeRanking = null;
                                                    JSONObject awayRanking = null;

                                                    if (powerRanking != null) {
                                                        homeRanking = powerRanking.optJSONObject("homeTeam");
                                                        awayRanking = powerRanking.optJSONObject("awayTeam");
                                                    }

                                                    JSONArray homeRankingPlayers = null;
                                                    JSONArray awayRankingPlayers = null;

                                                    if (homeRanking != null) {
                                                        homeRankingPlayers = homeRanking.optJSONArray("statsPlayers");
                                                    }

                                                    if (awayRanking != null) {
                                                        awayRankingPlayers = awayRanking.optJSONArray("statsPlayers");
                                                    }

                                                    TeamLineup awayLineup = LineupJsonParser.parseLineup(away, awayStatsPlayers, awayRankingPlayers);
                                                    TeamLineup homeLineup = LineupJsonParser.parseLineup(home, homeStatsPlayers, homeRankingPlayers);

                                                    // Lineup data is built only when both sides parse.
                                                    // One null lineup discards the other.
                                                    if (awayLineup != null && homeLineup != null) {
                                                        lineupData = new LineupData();
                                                        lineupData.setAwayLineup(awayLineup);
                                                        lineupData.setHomeLineup(homeLineup);
                                                        lineupData.setTournamentId(tournamentId);
                                                    } else {
                                                        lineupData = null;
                                                    }
                                                } else {
                                                    lineupData = null;
                                                }
                                            } else {
                                                lineupData = null;
                                            }
                                        } else {
                                            lineupData = null;
                                        }
                                    } else {
                                        lineupData = null;
                                    }
                                } else {
                                    lineupData = null;
                                }
                            } else {
                                lineupData = null;
                            }
                        } catch (JSONException e) {
                            // A JSON error discards the lineup, but the narration is still
                            // attempted below.
                            e.printStackTrace();
                            lineupData = null;
                        }
                        // Only a parsed lineup replaces the match's existing one, so any failure
                        // above keeps the previous data.
                        if (lineupData != null)
                            matchDetail.setAlineacion(lineupData);
                    }

                    // Same narration choice as mode 1, based on the first mapping entry.
                    switch (NarrationWhenMappings.$EnumSwitchMapping$0[0]) {
                        case 1:
                            m = new SportEventParser();
                            break;
                        default:
                            m = new SportsXmlParser();
                            break;
                    }

                    NewsArticle newsArticle = m.openStream(data, code, live, false);
                    if (newsArticle != null)
                        r.setNarracion(newsArticle);
                    break;

                case 4:
                    r.getClass();
                    TennisStats tennisStats = (TennisStats) r;
                    r = tennisStats;
                    if (remote) {
                        if (p != null) {
                            p.matchesUrl(data, tennisStats);
                        }
                        return r;
                    } else {
                        try {
                            JSONObject root = new JSONObject(data);
                            String status = root.optString("status");

                            if (!TextUtils.isEmpty(status) && StringUtils3.areEqual(status, "success")) {
                                JSONObject dataObj = root.optJSONObject("data");

                                if (dataObj != null) {
                                    JSONObject eventStats = dataObj.optJSONObject("eventStats");

                                    if (eventStats != null) {
                                        JSONObject stats = eventStats.optJSONObject("stats");

                                        if (stats != null) {
                                            JSONObject homeTeam = stats.optJSONObject("homeTeam");
                                            JSONObject awayTeam = stats.optJSONObject("awayTeam");

                                            // Both teams and both statsTeam objects are required;
                                            // otherwise neither side is updated.
                                            if (homeTeam != null && awayTeam != null) {
                                                JSONObject homeStats = homeTeam.optJSONObject("statsTeam");
                                                JSONObject awayStats = awayTeam.optJSONObject("statsTeam");

                                                if (homeStats != null && awayStats != null) {
                                                    // Both lists are built before either team is
                                                    // updated. Each list always has 13 rows, with "" for
                                                    // missing fields, so unlike the football parser
                                                    // nothing is skipped.
                                                    ArrayList homeList = parsePlayerStats(homeStats);
                                                    ArrayList awayList = parsePlayerStats(awayStats);
                                                    Team2 home = tennisStats.getLocal();
                                                    // A null team throws NullPointerException and a team
                                                    // that is not a StandingsRow throws
                                                    // ClassCastException. Neither is caught, and if the
                                                    // away side fails after the home side is set, home
                                                    // keeps its new statistics.
                                                    home.getClass();
                                                    ((StandingsRow) home).getEstadisticas().setStatistics(homeList);
                                                    Team2 away = tennisStats.getVisitante();
                                                    away.getClass();
                                                    ((StandingsRow) away).getEstadisticas().setStatistics(awayList);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    switch (NarrationWhenMappings.$EnumSwitchMapping$0[0]) {
                        case 1:
                            m = new SportEventParser();
                            break;
                        default:
                            m = new SportsXmlParser();
                            break;
                    }

                    NewsArticle r3 = m.openStream(data, code, live, false);
                    if (r3 != null)
                        r.setNarracion(r3);
                    break;

                // Modes 3 and 5 share the race handling. Unlike the other modes, neither branch
                // here uses the AppUtils2 parser, and the remote branch builds no narration.
                case 3:
                case 5:
                    r.getClass();
                    RaceResults raceResults = (RaceResults) r;
                    r = raceResults;

                    if (remote) {
                        // Data is already known to be non-null here, and cache is never null after
                        // the constructor, so in practice only an empty data string skips the
                        // parse.
                        if (cache != null && !TextUtils.isEmpty(data)) {
                            try {
                                JSONObject root = new JSONObject(data);

                                // isNull is true for a missing key as well as a JSON null. An
                                // absent "estado" therefore clears the estado to null, and absent
                                // lap counts or weather become "".
                                r.setEstado(root.isNull("estado") ? null : new NamedEntry(root.optString("estado"), ""));

                                String vueltaActual = root.isNull("vuelta-actual") ? "" : root.optString("vuelta-actual");
                                raceResults.setVueltaActual(vueltaActual);

                                String vueltasTotal = root.isNull("vueltas-totales") ? "" : root.optString("vueltas-totales");
                                raceResults.setVueltaTotal(vueltasTotal);

                                String tiempoAtmosferico = root.isNull("tiempo-atmosferico") ? "" : root.optString("tiempo-atmosferico");
                                r.setClima(tiempoAtmosferico);

                                // The race id is applied only when a competition is already set;
                                // otherwise "id-prueba" is ignored.
                                MatchRoundInfo competicion = r.getCompeticion();
                                if (competicion != null) {
                                    Classification race = root.isNull("id-prueba") ? null : new Classification(root.optString("id-prueba"), "");
                                    competicion.setFase(race);
                                }

                                JSONArray pilotosArray = root.optJSONArray("pilotos");

                                // A missing "pilotos" array keeps the previous results, while a
                                // present one replaces them. Example: [{...}, "x", {...}] skips
                                // the non-object entry and yields at most two racers, fewer if
                                // parseRacer returns null.
                                if (pilotosArray != null) {
                                    ArrayList racers = new ArrayList();

                                    for (int i = 0; i < pilotosArray.length(); i++) {
                                        JSONObject pilotoObj = pilotosArray.optJSONObject(i);
                                        if (pilotoObj != null) {
                                            RaceDriver item = AppCodecHelper.parseRacer(pilotoObj);
                                            if (item != null) {
                                                racers.add(item);
                                            }
                                        }
                                    }
                                    raceResults.setResultados(racers);
                                }
                            } catch (Exception e) {
                                // Any exception stops the parse, and fields set before the failure
                                // keep their new values.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        String circuito = "";

                        // Four separate SportEventParser instances each parse the same data: one
                        // for the narration, one for the competition, one for circuit info and one
                        // for lap counts.
                        NewsArticle res = new SportEventParser().openStream(data, code, live, false);
                        MatchRoundInfo competition = new SportEventParser().getLegacyProvider(data);

                        String[] infoCircuito = new SportEventParser().getSupportedNames(data);

                        // Null arrays become empty, so the length checks below fall through to the
                        // "" defaults.
                        if (infoCircuito == null)
                            infoCircuito = new String[0];

                        String[] laps = new SportEventParser().listKeys(data);

                        if (laps == null)
                            laps = new String[0];

                        String vuelta;
                        String vueltas;
                        // Index 0 is the current lap and index 1 the total. Example: {"12","58"}
                        // gives vueltaActual "12" and vueltaTotal "58", while a one-element array
                        // gives "" for both.
                        if (laps.length >= 2) {
                            vuelta = laps[0];
                            if (vuelta == null)
                                vuelta = "";

                            vueltas = laps[1];
                            if (vueltas == null)
                                vueltas = "";
                        } else {
                            vueltas = "";
                            vuelta = "";
                        }

                        String sportName;
                        // Index 0 is the circuit and index 1 the sport name. Fewer than two
                        // elements leaves both as "", and null elements also become "".
                        if (infoCircuito.length >= 2) {
                            sportName = infoCircuito[1];
                            if (sportName == null)
                                sportName = "";

                            String circ = infoCircuito[0];
                            if (circ != null)
                                circuito = circ;
                        } else {
                            sportName = "";
                        }

                        // The narration is set whether or not a competition was found.
                        if (res != null)
                            r.setNarracion(res);

                        // Lap counts, circuit and sport name are stored only when a competition
                        // was parsed; otherwise they are discarded.
                        if (competition != null) {
                            r.setCompeticion(competition);
                            raceResults.setVueltaTotal(vueltas);
                            raceResults.setVueltaActual(vuelta);
                            raceResults.circuito = circuito;
                            r.setSportName(sportName);
                        }
                    }
                    break;

            }
        }
        // Always the request object itself, mutated in place by whichever branch ran.
        return r;
    }

    @Override
    public final void onPostExecute(Object result) {
        SportEvent2 r = (SportEvent2) result;
        // The callback receives the same object the task was built with, not a copy.
        callback.onResult(r);
    }

    /**
     * Static and independent of the task's state. It always returns 13 rows in a fixed display
     * order that differs from the order the fields are read, since optString gives "" for a
     * missing key and every row is added regardless.
     */
    public static ArrayList parsePlayerStats(JSONObject data) {
        ArrayList list = new ArrayList();
        String firstServicesOk = data.optString("firstServicesOk");
        String firstServicesOkAv = data.optString("firstServicesOkAv");
        String firstServicesWon = data.optString("firstServicesWon");
        String firstServicesWonAv = data.optString("firstServicesWonAv");
        String aces = data.optString("aces");
        String doubleFault = data.optString("doubleFoult");
        String unforcedErrors = data.optString("unforcedErrors");
        String secondServicesWon = data.optString("secondServicesWon");
        String secondServicesWonAv = data.optString("secondServicesWonAv");
        String pointsWon = data.optString("pointsWon");
        String breakPointsWon = data.optString("breakPointsWon");
        String breakPointsWonAv = data.optString("breakPointsWonAv");
        String netApproachAv = data.optString("netApproachAv");

        list.add(new StatValue("Primer servicio", firstServicesOk));
        list.add(new StatValue("Porcentaje primer servicio", firstServicesOkAv));
        list.add(new StatValue("Aces", aces));
        list.add(new StatValue("Doble falta", doubleFault));
        list.add(new StatValue("Errores no forzados", unforcedErrors));
        list.add(new StatValue("Ganados primer servicio", firstServicesWon));
        list.add(new StatValue("Porcentaje ganados primer servicio", firstServicesWonAv));
        list.add(new StatValue("Ganados segundo servicio", secondServicesWon));
        list.add(new StatValue("Porcentaje ganados segundo servicio", secondServicesWonAv));
        list.add(new StatValue("Breaks", breakPointsWon));
        list.add(new StatValue("Porcentaje breaks", breakPointsWonAv));
        list.add(new StatValue("Porcentaje subidas a red", netApproachAv));
        list.add(new StatValue("Total puntos ganados", pointsWon));
        list.size();

        return list;
    }
}

/*
 * Fills a live event from the text of a statistics or live feed and passes that same event object
 * to the listener. doInBackground routes by mode and by the remote flag: football goes to
 * parseFootball, which reads JSON statistics and lineups or, for remote feeds, parseXmlTeamStats,
 * and remote races go to parseRace. For non-remote feeds the narration is then parsed with
 * JSONDirectoParser. The constructor's event is edited in place and returned, so the listener
 * always receives that instance or null.
 */
package com.gi.elmundo.main.parsertasks;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.parser.directo.JSONDirectoParser;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EstadoEvento;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Narracion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.MatchLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.MatchPlayerStats;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.PlayerLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.SubstitutePlayerLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.TeamLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Piloto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.Estadistica;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Completes a live event in the background with its statistics feed and hands it to the listener.
 * The mode tells the sport: 1 basketball, 2 football (team statistics, lineups with the players'
 * statistics), 4 tennis, 3 and 5 races (state, laps, weather and drivers of the live feed). The
 * feed is JSON, or for the "remote" statistics services XML (team statistics) and, for races, the
 * live JSON. The JSON feeds also carry the narration of the event, which replaces the event's one.
 */
public class ParseStatisticsTask extends CoroutinesTask<String, Void, EventoDeportivo> {

    /**
     * Receives the event returned by doInBackground, which is null when the task was given no
     * event.
     */
    public interface OnParseStatisticsTaskListener {
        void onFinish(EventoDeportivo evento);
    }

    /**
     * Values of mMode. Any other value gets no statistics, only the narration when the feed is not
     * remote.
     */
    public static final int MODE_BALONCESTO = 1;
    public static final int MODE_FUTBOL = 2;
    public static final int MODE_CARRERA = 3;
    public static final int MODE_TENIS = 4;
    public static final int MODE_CARRERA_DIRECTO = 5;

    private final Context mContext;
    private final EventoDeportivo mEvento;
    /**
     * When true, football is read as XML, races go through parseRace, and no narration is parsed.
     */
    private final boolean mRemote;
    private final boolean mHybridLives;
    private final String mRules;
    private final int mMode;
    private final OnParseStatisticsTaskListener mListener;

    public ParseStatisticsTask(Context context, EventoDeportivo evento, boolean remote, boolean hybridLives,
                               String rules, int mode, OnParseStatisticsTaskListener listener) {
        super("ParseStatisticsAsync");
        // Holds the application context so the task does not keep the caller alive. Without a
        // context addStat adds nothing, so the JSON team statistics stay unset.
        mContext = context != null ? context.getApplicationContext() : null;
        mEvento = evento;
        mRemote = remote;
        mHybridLives = hybridLives;
        mRules = rules;
        mMode = mode;
        mListener = listener;
    }

    @Override
    public EventoDeportivo doInBackground(String... params) {
        // Only the first parameter is the feed; a missing feed or event returns the event
        // unchanged.
        String data = params != null && params.length > 0 ? params[0] : null;
        if (data == null || mEvento == null) {
            return mEvento;
        }
        switch (mMode) {
            case MODE_FUTBOL:
                // A football mode with another event type gets no statistics but still reaches the
                // narration below.
                if (mEvento instanceof PartidoFutbol) {
                    parseFootball(data, (PartidoFutbol) mEvento);
                }
                break;
            case MODE_CARRERA:
            case MODE_CARRERA_DIRECTO:
                // Remote races return here and never reach the narration. A non-remote race, or a
                // remote event that is not a GranPremio, falls through to the narration step,
                // which itself runs only for non-remote feeds.
                if (mRemote && mEvento instanceof GranPremio) {
                    parseRace(data, (GranPremio) mEvento);
                    return mEvento;
                }
                break;
            default:
                // Basketball and tennis keep no statistics of their own; their feed brings the
                // narration.
                break;
        }
        if (!mRemote) {
            // The narration replaces the event's own only when one is parsed, so a feed without
            // narration keeps the current one.
            Narracion narracion = JSONDirectoParser.getInstance().parseNarration(data, mRules, mHybridLives, false);
            if (narracion != null) {
                mEvento.setNarracion(narracion);
            }
        }
        return mEvento;
    }

    @Override
    public void onPostExecute(EventoDeportivo evento) {
        // Without a listener the result is dropped.
        if (mListener != null) {
            mListener.onFinish(evento);
        }
    }

    private void parseFootball(String data, PartidoFutbol partido) {
        // Remote football feeds carry team statistics only, as XML, and no lineups.
        if (mRemote) {
            parseXmlTeamStats(data, partido);
            return;
        }
        try {
            JSONObject root = new JSONObject(data);
            // Any status other than success leaves the match untouched.
            if (!"success".equals(root.optString("status"))) {
                return;
            }
            JSONObject dataObj = root.optJSONObject("data");
            if (dataObj == null) {
                return;
            }
            JSONObject eventStats = dataObj.optJSONObject("eventStats");
            JSONObject stats = eventStats != null ? eventStats.optJSONObject("stats") : null;
            JSONObject homeStats = stats != null ? stats.optJSONObject("homeTeam") : null;
            JSONObject awayStats = stats != null ? stats.optJSONObject("awayTeam") : null;
            // Both teams' statsTeam objects must be present before either side is set.
            if (homeStats != null && awayStats != null) {
                JSONObject homeTeam = homeStats.optJSONObject("statsTeam");
                JSONObject awayTeam = awayStats.optJSONObject("statsTeam");
                if (homeTeam != null && awayTeam != null) {
                    setTeamStats(partido.getLocal(), parseTeamStats(homeTeam));
                    setTeamStats(partido.getVisitante(), parseTeamStats(awayTeam));
                }
            }
            JSONObject lineup = dataObj.optJSONObject("lineup");
            JSONObject lineups = lineup != null ? lineup.optJSONObject("lineups") : null;
            JSONObject away = lineups != null ? lineups.optJSONObject("awayTeam") : null;
            JSONObject home = lineups != null ? lineups.optJSONObject("homeTeam") : null;
            // Lineups need both teams. The statsPlayers arrays of eventStats give each player's
            // details; a null array just leaves the details out.
            if (away != null && home != null) {
                JSONObject powerRanking = eventStats != null ? eventStats.optJSONObject("powerRanking") : null;
                JSONObject homeRanking = powerRanking != null ? powerRanking.optJSONObject("homeTeam") : null;
                JSONObject awayRanking = powerRanking != null ? powerRanking.optJSONObject("awayTeam") : null;
                TeamLineup awayLineup = parseLineup(away, awayStats != null ? awayStats.optJSONArray("statsPlayers") : null,
                        awayRanking != null ? awayRanking.optJSONArray("statsPlayers") : null);
                TeamLineup homeLineup = parseLineup(home, homeStats != null ? homeStats.optJSONArray("statsPlayers") : null,
                        homeRanking != null ? homeRanking.optJSONArray("statsPlayers") : null);
                // Set only when both lineups have all four player lists; otherwise the match keeps
                // its current lineup.
                if (awayLineup != null && homeLineup != null) {
                    partido.setAlineacion(new MatchLineup(homeLineup, awayLineup));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void setTeamStats(Competidor team, ArrayList<Estadistica> estadisticas) {
        // Non-football competitors and empty lists are ignored, so existing statistics stay when
        // the feed has none or mContext is null.
        if (team instanceof EquipoFutbol && estadisticas != null && !estadisticas.isEmpty()) {
            ((EquipoFutbol) team).getEstadisticasFutbol().setEstadisticas(estadisticas);
        }
    }

    /**
     * The statistics of a team, in display order; missing values are left out.
     */
    private ArrayList<Estadistica> parseTeamStats(JSONObject statsTeam) {
        ArrayList<Estadistica> list = new ArrayList<>();
        // optString gives an empty string for a missing key and the text null for a JSON null, and
        // addStat filters out both. A possPercentage of 55 becomes the possession label paired
        // with 55.
        addStat(list, R.string.statistics_posesion, statsTeam.optString("possPercentage"));
        addStat(list, R.string.statistics_duelos, statsTeam.optString("duelsWon"));
        addStat(list, R.string.statistics_shots, statsTeam.optString("shots"));
        addStat(list, R.string.statistics_a_puerta, statsTeam.optString("shotsOnGoal"));
        addStat(list, R.string.statistics_corners, statsTeam.optString("wonCorners"));
        addStat(list, R.string.statistics_offside, statsTeam.optString("totalOffsides"));
        addStat(list, R.string.statistics_pass, statsTeam.optString("successPass"));
        addStat(list, R.string.statistics_balls_lost, statsTeam.optString("lostPass"));
        addStat(list, R.string.statistics_balls_recovered, statsTeam.optString("ballsRecovery"));
        addStat(list, R.string.statistics_saves, statsTeam.optString("saves"));
        addStat(list, R.string.statistics_foults, statsTeam.optString("fouls"));
        addStat(list, R.string.statistics_yellow_cards, statsTeam.optString("yellowCards"));
        addStat(list, R.string.statistics_red_cards, statsTeam.optString("redCards"));
        return list;
    }

    private void addStat(List<Estadistica> list, int name, String value) {
        // The context check guards the label lookup; the literal null test catches JSON nulls that
        // optString returns as text.
        if (!TextUtils.isEmpty(value) && !"null".equals(value) && mContext != null) {
            list.add(new Estadistica(mContext.getString(name), value));
        }
    }

    /**
     * The XML statistics service: an "equipoLocal" and an "equipoVisitante" with their
     * "estadistica" (nombre, valor) entries.
     */
    private static void parseXmlTeamStats(String data, PartidoFutbol partido) {
        StringReader reader = new StringReader(data);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(reader);
            // Scans the whole document, so every equipoLocal or equipoVisitante element is read,
            // and a repeated side is applied again with its own list.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) continue;
                String tag = parser.getName();
                if (TextUtils.equals(tag, "equipoLocal") || TextUtils.equals(tag, "equipoVisitante")) {
                    ArrayList<Estadistica> estadisticas = new ArrayList<>();
                    parser.next();
                    // Walks to the end tag with the same name, parsing estadistica entries and
                    // stepping over other nodes. parseXmlStat ends past </estadistica>, so no
                    // next() follows it here.
                    while (!TextUtils.equals(parser.getName(), tag)) {
                        if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), "estadistica")) {
                            Estadistica estadistica = parseXmlStat(parser);
                            if (estadistica != null) {
                                estadisticas.add(estadistica);
                            }
                        } else {
                            parser.next();
                        }
                    }
                    // The tag name picks the side, and setTeamStats ignores an empty list.
                    setTeamStats(TextUtils.equals(tag, "equipoLocal") ? partido.getLocal() : partido.getVisitante(), estadisticas);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            reader.close();
        }
    }

    /**
     * An "estadistica": its name and value ("0" when missing); null without name.
     */
    private static Estadistica parseXmlStat(XmlPullParser parser) throws XmlPullParserException, IOException {
        String name = "";
        // A missing valor keeps 0, but an empty valor element reads as an empty string and drops
        // the entry, just as an empty nombre does.
        String value = "0";
        parser.next();
        while (!TextUtils.equals(parser.getName(), "estadistica")) {
            String key = parser.getName();
            if (key != null && parser.getEventType() != XmlPullParser.END_TAG) {
                if (TextUtils.equals(key, "nombre")) {
                    name = readText(parser);
                } else if (TextUtils.equals(key, "valor")) {
                    value = readText(parser);
                } else {
                    parser.next();
                }
            } else {
                parser.next();
            }
        }
        // Moves past </estadistica> for the loop of parseXmlTeamStats.
        parser.next();
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value) ? new Estadistica(name, value) : null;
    }

    /**
     * Reads text the same way as XMLResultadosParser.readText: it skips to the first text, CDATA
     * or end tag, then joins text until the first END_TAG, stays on that END_TAG and trims the
     * result.
     */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        int next = parser.nextToken();
        while (next != XmlPullParser.TEXT && next != XmlPullParser.END_TAG && next != XmlPullParser.CDSECT) {
            next = parser.nextToken();
        }
        StringBuilder sb = new StringBuilder();
        while (next != XmlPullParser.END_TAG) {
            sb.append(parser.getText());
            next = parser.nextToken();
        }
        return sb.toString().trim();
    }

    /**
     * The live feed of a race: state, laps, weather and the drivers.
     */
    private static void parseRace(String data, GranPremio granPremio) {
        try {
            JSONObject root = new JSONObject(data);
            // isNull is true both for a missing key and for a JSON null. The state then becomes
            // null, replacing any previous one, while laps and weather become empty strings. A
            // present estado becomes the state id with an empty name.
            granPremio.setEstado(root.isNull("estado") ? null : new EstadoEvento(root.optString("estado"), ""));
            granPremio.setVueltaActual(root.isNull("vuelta-actual") ? "" : root.optString("vuelta-actual"));
            granPremio.setVueltaTotal(root.isNull("vueltas-totales") ? "" : root.optString("vueltas-totales"));
            granPremio.setClima(root.isNull("tiempo-atmosferico") ? "" : root.optString("tiempo-atmosferico"));
            // Driver results are replaced only when pilotos is an array; without one the previous
            // list stays. Entries that are not objects are skipped.
            JSONArray pilotos = root.optJSONArray("pilotos");
            if (pilotos != null) {
                ArrayList<Piloto> resultados = new ArrayList<>();
                for (int i = 0; i < pilotos.length(); i++) {
                    JSONObject pilotoJson = pilotos.optJSONObject(i);
                    if (pilotoJson == null) {
                        continue;
                    }
                    // Missing driver fields come through optString as empty strings. The team is a
                    // Competidor with an empty id and the team name.
                    Piloto piloto = new Piloto(pilotoJson.optString("id"), pilotoJson.optString("nombre"));
                    piloto.setEquipo(new Competidor("", pilotoJson.optString("equipo")));
                    piloto.setNacionalidad(pilotoJson.optString("pais"));
                    piloto.setPaisUnificado(pilotoJson.optString("codigoPaisUnificado"));
                    piloto.getEstadisticas().setPuesto(pilotoJson.optString("posicion"));
                    piloto.getEstadisticas().setTiempo(pilotoJson.optString("tiempo"));
                    piloto.getEstadisticas().setAbandono(pilotoJson.optString("abandono"));
                    piloto.getEstadisticas().setMotivo(pilotoJson.optString("motivo"));
                    resultados.add(piloto);
                }
                granPremio.setResultados(resultados);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A team lineup: formation, coach, names, shirt colours, the starting and current eleven and
     * their substitutes, with each player's statistics when the feed has them. Null when a list
     * is missing.
     */
    private static TeamLineup parseLineup(JSONObject teamJson, JSONArray playerDetails, JSONArray playerRatings) {
        JSONArray substitutesActual = teamJson.optJSONArray("substitutesActualLineup");
        JSONArray actual = teamJson.optJSONArray("actualLineup");
        JSONArray substitutesInitial = teamJson.optJSONArray("substitutesInicialLineup");
        JSONArray initial = teamJson.optJSONArray("inicialLineup");
        if (substitutesActual == null || actual == null || substitutesInitial == null || initial == null) {
            return null;
        }
        TeamLineup teamLineup = new TeamLineup();
        JSONObject teamInfo = teamJson.optJSONObject("teamInfo");
        if (teamInfo != null) {
            teamLineup.setId(teamInfo.optString("id"));
            teamLineup.setName(teamInfo.optString("fullName"));
            teamLineup.setShortName(teamInfo.optString("commonName"));
        }
        teamLineup.setFormation(teamJson.optString("formationTeam"));
        teamLineup.setCouchtName(teamJson.optString("manager"));
        // Only the two elevens (true) read formationPlace; the substitute lists are parsed without
        // it.
        teamLineup.setSubstitutesActualLineup(parsePlayers(substitutesActual, playerDetails, false));
        teamLineup.setActualLineUp(parsePlayers(actual, playerDetails, true));
        teamLineup.setSubstitutesInicialLineup(parsePlayers(substitutesInitial, playerDetails, false));
        teamLineup.setInitialLineUp(parsePlayers(initial, playerDetails, true));
        JSONObject teamKit = teamJson.optJSONObject("teamKit");
        if (teamKit != null) {
            // colour1 defaults to #FFFFFF when the key is missing, and colour2 defaults to the
            // main colour. A kit with only colour1 #C00 gets #C00 for both, and without teamKit no
            // colour is set.
            String mainColor = teamKit.optString("colour1", "#FFFFFF");
            teamLineup.setMainColor(mainColor);
            teamLineup.setSecondColor(teamKit.optString("colour2", mainColor));
        }
        return teamLineup;
    }

    private static List<PlayerLineup> parsePlayers(JSONArray players, JSONArray playerDetails, boolean lineup) {
        List<PlayerLineup> result = new ArrayList<>();
        for (int i = 0; i < players.length(); i++) {
            JSONObject playerJson = players.optJSONObject(i);
            if (playerJson == null) {
                continue;
            }
            PlayerLineup player = new PlayerLineup();
            player.setId(playerJson.optString("id"));
            player.setName(playerJson.optString("name"));
            player.setShirtNumber(playerJson.optString("jerseyNumber"));
            // optBoolean is false when titular is missing.
            player.setTitular(playerJson.optBoolean("titular"));
            if (lineup) {
                player.setFormationPlace(playerJson.optString("formationPlace"));
            }
            JSONObject position = playerJson.optJSONObject("playerPosition");
            // The position is set only when the localized name is non-empty.
            if (position != null && !TextUtils.isEmpty(getLocalizedName(position))) {
                player.setPosition(getLocalizedName(position));
            }
            JSONObject change = playerJson.optJSONObject("changeTo");
            if (change != null) {
                SubstitutePlayerLineup substitution = new SubstitutePlayerLineup();
                substitution.setSubstitutionId(change.optString("id"));
                substitution.setSubstitutionName(change.optString("name"));
                // A missing reason is read as Tactical before fromValue maps it.
                substitution.setReason(SubstitutePlayerLineup.Reason.fromValue(change.optString("reason", "Tactical")));
                player.setChangeTo(substitution);
            }
            // Linear search of the details for each player. An entry matches by player.id when it
            // has a player object, else by its own id, and every match is applied in order, so
            // later ones overwrite earlier values. Ids compare as text, and two missing ids both
            // read as empty and match.
            if (playerDetails != null) {
                for (int j = 0; j < playerDetails.length(); j++) {
                    JSONObject detail = playerDetails.optJSONObject(j);
                    if (detail == null) {
                        continue;
                    }
                    JSONObject detailPlayer = detail.optJSONObject("player");
                    String detailId = detailPlayer != null ? detailPlayer.optString("id") : detail.optString("id");
                    if (!TextUtils.equals(player.getId(), detailId)) {
                        continue;
                    }
                    if (detailPlayer != null) {
                        player.setWeight(detailPlayer.optString("weight"));
                        player.setHeight(detailPlayer.optString("height"));
                        player.setDateOfBirth(detailPlayer.optString("birthDate"));
                        player.setNationality(detailPlayer.optString("country"));
                    }
                    JSONObject statsJson = detail.optJSONObject("statsPlayer");
                    if (statsJson != null) {
                        player.setMatchPlayerStats(parsePlayerStats(statsJson));
                    }
                }
            }
            result.add(player);
        }
        return result;
    }

    private static MatchPlayerStats parsePlayerStats(JSONObject statsJson) {
        // optInt gives 0 for missing or non-numeric values and converts numeric text, so every
        // field is a whole number as text: goals 2 gives 2, 2.5 gives 2, and a missing saves gives
        // 0.
        MatchPlayerStats stats = new MatchPlayerStats();
        stats.setLostPass(String.valueOf(statsJson.optInt("lostPass")));
        stats.setSuccessPass(String.valueOf(statsJson.optInt("successPass")));
        stats.setRedCards(String.valueOf(statsJson.optInt("redCards")));
        stats.setYellowCards(String.valueOf(statsJson.optInt("yellowCards")));
        stats.setFoulsReceived(String.valueOf(statsJson.optInt("foulsReceived")));
        stats.setFouls(String.valueOf(statsJson.optInt("fouls")));
        stats.setShotsOnGoal(String.valueOf(statsJson.optInt("shotsOnGoal")));
        stats.setShots(String.valueOf(statsJson.optInt("shots")));
        stats.setPlayedTime(String.valueOf(statsJson.optInt("playedTime")));
        stats.setOwnGoals(String.valueOf(statsJson.optInt("ownGoals")));
        stats.setGoals(String.valueOf(statsJson.optInt("goals")));
        stats.setClearances(String.valueOf(statsJson.optInt("clearances")));
        stats.setSaves(String.valueOf(statsJson.optInt("saves")));
        return stats;
    }

    /**
     * "name", replaced by the "alternateNames" entry whose key holds the current language.
     */
    private static String getLocalizedName(JSONObject json) {
        String name = json.optString("name");
        JSONObject alternateNames = json.optJSONObject("alternateNames");
        String language = Locale.getDefault().getLanguage();
        if (alternateNames != null) {
            Iterator<String> keys = alternateNames.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A substring test against the current language code: with language es, keys such
                // as es or es_ES match. When several keys match, the last one visited wins; with
                // no match, name stays as read, which is empty when missing.
                if (key.contains(language)) {
                    name = alternateNames.optString(key);
                }
            }
        }
        return name;
    }
}

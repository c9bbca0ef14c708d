/*
 * Turns JSON strings into sports data objects: calendar headers, competition groups with position
 * colours, events with phases, and calendars with races. Each parsing method returns null for
 * empty text or when "id" is absent or JSON null. Otherwise it creates the object from "id" and
 * fills it field by field. Missing strings become "" and missing numbers 0. On any exception it
 * logs the trace and returns whatever it had built, so an object can come back partly filled.
 */
package unnamed;

import android.text.TextUtils;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.PosicionColor;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SportsJsonParser extends MediaUtil {
    /**
     * For {"id":"7"} this returns CalendarData "7" with an empty event URL pattern, current URL
     * and standings URL, and a total event count of 0.
     */
    @Override
    public final CalendarData lookupEntry(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        CalendarData scoreboard = null;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // isNull is true both for a missing key and for an explicit JSON null, so either one
            // makes the method return null.
            if (!jSONObject.isNull("id")) {
                scoreboard = new CalendarData(jSONObject.optString("id"));
                // The standings URL uses this "" default unless "url_clasificacion" holds a value.
                String str2 = "";
                scoreboard.setEventUrlPattern(jSONObject.isNull("patron_url_eventos") ? "" : jSONObject.optString("patron_url_eventos"));
                scoreboard.setCurrentUrl(jSONObject.isNull("url_jornada_actual") ? "" : jSONObject.optString("url_jornada_actual"));
                if (!jSONObject.isNull("url_clasificacion")) {
                    str2 = jSONObject.optString("url_clasificacion");
                }
                scoreboard.setStandingsUrl(str2);
                scoreboard.setTotalEvents(jSONObject.optInt("numTotalEventos", 0));
            }
            return scoreboard;
        } catch (Exception e) {
            e.printStackTrace();
            return scoreboard;
        }
    }

    /**
     * Reads the standings URL, the leader, extra and relegation position counts (each defaulting
     * to 0), the total event count and an optional colour map.
     */
    @Override
    public final CompetitionGroups lookupMetadata(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        CompetitionGroups competition2 = null;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.isNull("id")) {
                competition2 = new CompetitionGroups(jSONObject.optString("id"));
                competition2.setStandingsUrl(jSONObject.isNull("url_clasificacion") ? "" : jSONObject.optString("url_clasificacion"));
                competition2.setLeaderPositions(jSONObject.optInt("posiciones_lider", 0));
                competition2.setExtraPositions(jSONObject.optInt("posiciones_extras", 0));
                competition2.setRelegationPositions(jSONObject.optInt("posiciones_descenso", 0));
                competition2.setTotalEvents(jSONObject.optInt("numTotalEventos", 0));
                JSONObject optJSONObject = jSONObject.optJSONObject("posiciones");
                // Positions are set only when "posiciones" is an object; an empty object sets an
                // empty list. Each key and its string value become one PosicionColor.
                if (optJSONObject != null) {
                    Iterator<String> keys = optJSONObject.keys();
                    ArrayList arrayList = new ArrayList();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        arrayList.add(new PosicionColor(next, optJSONObject.getString(next)));
                    }
                    competition2.setPositions(arrayList);
                }
            }
            return competition2;
        } catch (Exception e) {
            e.printStackTrace();
            return competition2;
        }
    }

    /**
     * Reads the current event URL, the URL pattern, the hasGenero flag (default false), the event
     * total and the list of phases.
     */
    @Override
    public final EventInfo lookupHolder(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        EventInfo scoreboardSummary = null;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.isNull("id")) {
                scoreboardSummary = new EventInfo(jSONObject.optString("id"));
                scoreboardSummary.setCurrentUrl(jSONObject.isNull("url_evento_actual") ? "" : jSONObject.optString("url_evento_actual"));
                scoreboardSummary.setEventUrlPattern(jSONObject.isNull("patron_url_eventos") ? "" : jSONObject.optString("patron_url_eventos"));
                scoreboardSummary.setHasGender(jSONObject.optBoolean("hasGenero", false));
                scoreboardSummary.setTotalEvents(jSONObject.optInt("numTotalEventos", 0));
                JSONArray optJSONArray = jSONObject.optJSONArray("fases");
                if (optJSONArray != null) {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        // Phases need both an id and a name. For
                        // [{"id":"1","nombre":"A"},{"id":"2"}], only the first becomes a
                        // Classification.
                        if (optJSONObject != null && !optJSONObject.isNull("id") && !optJSONObject.isNull("nombre")) {
                            arrayList.add(new Classification(optJSONObject.optString("id"), optJSONObject.optString("nombre")));
                        }
                    }
                    scoreboardSummary.setPhases(arrayList);
                }
            }
            return scoreboardSummary;
        } catch (Exception e) {
            e.printStackTrace();
            return scoreboardSummary;
        }
    }

    /**
     * Unlike lookupEntry, this reads "url_evento_actual" rather than "url_jornada_actual". It
     * fills races from "fases" and does not set the standings URL or the total.
     */
    @Override
    public final CalendarData findEntry(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        CalendarData scoreboard = null;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.isNull("id")) {
                scoreboard = new CalendarData(jSONObject.optString("id"));
                scoreboard.setCurrentUrl(jSONObject.isNull("url_evento_actual") ? "" : jSONObject.optString("url_evento_actual"));
                scoreboard.setEventUrlPattern(jSONObject.isNull("patron_url_eventos") ? "" : jSONObject.optString("patron_url_eventos"));
                JSONArray optJSONArray = jSONObject.optJSONArray("fases");
                if (optJSONArray != null) {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        // A race only needs an id. Other missing fields become "", except the name
                        // fields, which come from JSONResultadosParser.extractName.
                        if (optJSONObject != null && !optJSONObject.isNull("id")) {
                            RaceResults raceScoreboard = new RaceResults(optJSONObject.optString("id"));
                            raceScoreboard.setSportName(com.gi.elmundo.main.parser.resultados.JSONResultadosParser.extractName(optJSONObject));
                            raceScoreboard.circuito = optJSONObject.isNull("nombre") ? "" : optJSONObject.optString("nombre");
                            raceScoreboard.classificationType = com.gi.elmundo.main.parser.resultados.JSONResultadosParser.extractName(optJSONObject.optJSONObject("classificationType"));
                            // This is the same race "id" that was passed to the RaceResults
                            // constructor.
                            raceScoreboard.classificationTypeId = optJSONObject.optString("id");
                            raceScoreboard.setPais(optJSONObject.isNull("flagV2") ? "" : optJSONObject.optString("flagV2"));
                            raceScoreboard.setFecha(optJSONObject.isNull("fecha") ? "" : optJSONObject.optString("fecha"));
                            arrayList.add(raceScoreboard);
                        }
                    }
                    scoreboard.setRaces(arrayList);
                }
            }
            return scoreboard;
        } catch (Exception e) {
            e.printStackTrace();
            return scoreboard;
        }
    }

    @Override
    public final CalendarData mergeEntry(String str, CalendarData scoreboard) {
        return null;
    }

    @Override
    public final CalendarData putEntry(String str, CalendarData scoreboard) {
        return null;
    }

    @Override
    public final CompetitionGroups replaceEntry(String str, CompetitionGroups competition2) {
        return null;
    }
}

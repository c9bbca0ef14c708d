/*
 * Reads the agenda JSON feeds into Tournament and EventoDeportivo models. parseTournaments gives
 * the preset list with positions and native ids, and parseEvents later takes that list as a filter
 * to place each tournament found in a day feed. parseEvents groups items by tournament id and
 * builds each event with createEvent, which picks the model class from the sport id and fills
 * score, state, competition, TV channel and editorial links. countEvents scans the same day feed
 * only for live state ids. The helpers getLocalizedName and optText turn absent values into empty
 * strings rather than null.
 */
package com.ue.projects.framework.ueeventosdeportivos.parser.agenda;

import android.text.TextUtils;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.NativeIds;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.Tournament;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Fase;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Grupo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EstadoEvento;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventType;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoBaloncesto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Parser of the agenda feeds: the tournaments of a preset and the events of a day ("status" and a
 * "data" array of events, each with its sport, tournament, competitors, score, state, date, TV
 * channels and editorial links).
 */
public class AgendaEventsParser {

    /** Sport ids of the agenda feed whose events are not matches between two teams. */
    public static final int AGENDA_SPORT_TENIS = 4634;
    /**
     * Compared with the sport id parsed as an int in createEvent, and checked before the EventType
     * sets.
     */
    public static final int AGENDA_SPORT_MOTOR = 4635;
    public static final int AGENDA_SPORT_CICLISMO = 4636;

    /** States of an event that is being played. */
    private static final String STATE_LIVE = "1";
    private static final String STATE_LIVE_BREAK = "7";

    /**
     * The tournaments of the agenda, in feed order (each group of the feed holds "tournaments").
     * Returns null for malformed JSON.
     */
    public static List<Tournament> parseTournaments(String json) {
        // Empty input returns null here, while parseEvents returns an empty list for the same
        // input.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray groups = new JSONArray(json);
            ArrayList<Tournament> tournaments = new ArrayList<>();
            // The counter runs across all groups, so positions follow feed order over the whole
            // array: two groups of two tournaments give 0, 1, 2, 3.
            int position = -1;
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.optJSONObject(i);
                // A group that is not an object, or has no tournaments array, is skipped without
                // using a position.
                JSONArray items = group != null ? group.optJSONArray("tournaments") : null;
                if (items == null) {
                    continue;
                }
                for (int j = 0; j < items.length(); j++) {
                    JSONObject item = items.optJSONObject(j);
                    if (item == null) {
                        continue;
                    }
                    Tournament tournament = new Tournament();
                    tournament.setPosition(++position);
                    tournament.setId(item.optString("id"));
                    JSONObject nativeId = item.optJSONObject("nativeid");
                    if (nativeId != null) {
                        // Every native id of the tournament gets the same parent id, taken once
                        // from the enclosing nativeid object.
                        String idParent = nativeId.optString("idparent");
                        JSONArray nativeItems = nativeId.optJSONArray("items");
                        if (nativeItems != null) {
                            ArrayList<NativeIds> nativeIds = new ArrayList<>();
                            for (int k = 0; k < nativeItems.length(); k++) {
                                // Unlike the opt calls around it, getJSONObject throws for an
                                // entry that is not an object, and the whole call then returns
                                // null.
                                JSONObject nativeItem = nativeItems.getJSONObject(k);
                                nativeIds.add(new NativeIds(nativeItem.optString("id"), nativeItem.optString("name"), idParent));
                            }
                            tournament.setNativeIds(nativeIds);
                        }
                    }
                    tournaments.add(tournament);
                }
            }
            return tournaments;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The events of a day grouped by tournament. A tournament found in the filter takes its place
     * there; another one goes after the last filter tournament of its sport (or at the end).
     * Returns an empty list when the status is not "success", null for malformed JSON.
     */
    public static List<Tournament> parseEvents(String json, List<Tournament> filter) {
        List<Tournament> result = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            JSONObject root = new JSONObject(json);
            // Any other status, or none, gives an empty list without reading data.
            if (!"success".equals(root.optString("status"))) {
                return result;
            }
            // A success status with no data array throws here, and the method returns null.
            JSONArray data = root.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                JSONObject sport = item != null ? item.optJSONObject("sport") : null;
                JSONObject tournamentJson = item != null ? item.optJSONObject("tournament") : null;
                if (sport == null || tournamentJson == null) {
                    continue;
                }
                String sportId = sport.optString("id");
                String tournamentId = tournamentJson.optString("id");
                Tournament tournament = null;
                // Linear lookup by id among tournaments already collected, so events of one
                // tournament gather in one entry in feed order.
                for (Tournament collected : result) {
                    if (TextUtils.equals(collected.getId(), tournamentId)) {
                        tournament = collected;
                        break;
                    }
                }
                // The event is built before any tournament is created, so an item that yields no
                // event leaves no empty tournament behind.
                EventoDeportivo event = createEvent(sportId, item);
                if (event == null) {
                    continue;
                }
                event.setNombre(getLocalizedName(item.optJSONObject("sportEvent")));
                if (tournament == null) {
                    tournament = new Tournament();
                    tournament.setId(tournamentId);
                    tournament.setName(getLocalizedName(tournamentJson));
                    tournament.setSportId(sportId);
                    tournament.setSportName(getLocalizedName(sport));
                    tournament.setEventosDeportivos(new ArrayList<EventoDeportivo>());
                    // The position comes from the filter, not from feed order; result itself stays
                    // in the order tournaments first appear.
                    tournament.setPosition(positionInFilter(tournament, sportId, filter));
                    result.add(tournament);
                }
                // createEvent sets a competition only when the item has sportEvent; otherwise one
                // is made here from the tournament id.
                Competicion competicion = event.getCompeticion();
                if (competicion == null) {
                    competicion = new Competicion(tournamentId);
                    event.setCompeticion(competicion);
                }
                // The localized tournament name overrides the name of every event's competition,
                // so all events of a tournament share it.
                competicion.setNombre(tournament.getName());
                tournament.getEventosDeportivos().add(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Number of events of the feed that are being played now (0 for an unreadable feed).
     */
    public static int countEvents(String json) {
        int count = 0;
        if (TextUtils.isEmpty(json)) {
            return count;
        }
        try {
            // Only the root parse can throw, since the reads below use opt methods; a root that is
            // not an object counts 0.
            JSONObject root = new JSONObject(json);
            JSONArray data = root.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    JSONObject sportEvent = item != null ? item.optJSONObject("sportEvent") : null;
                    JSONObject status = sportEvent != null ? sportEvent.optJSONObject("status") : null;
                    if (status != null) {
                        String id = status.optString("id");
                        // Both the playing state and the paused state count as live.
                        if (STATE_LIVE.equals(id) || STATE_LIVE_BREAK.equals(id)) {
                            count++;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return count;
    }

    private static int positionInFilter(Tournament tournament, String sportId, List<Tournament> filter) {
        if (filter == null) {
            return 0;
        }
        // indexOf matches through Tournament.equals, so an entry counts as found by whatever
        // fields that method compares.
        int pos = filter.indexOf(tournament);
        if (pos != -1) {
            return pos;
        }
        Tournament parent = null;
        for (Tournament t : filter) {
            // The loop keeps the last filter entry whose id starts with the sport id. With filter
            // ids "4634-a", "4634-b" and "500" and sport "4634", an unknown tennis tournament gets
            // index 1.
            if (t.getId() != null && sportId != null && t.getId().startsWith(sportId)) {
                parent = t;
            }
        }
        // With no entry of the sport, the tournament gets filter.size(), one past the last filter
        // index.
        return parent == null ? filter.size() : filter.indexOf(parent);
    }

    /**
     * The event of an agenda item, typed by its sport (the agenda's sport id or a unified sport
     * code): a match (football, basketball, tennis and the other team sports) or a race (motor,
     * cycling). Items without id give null.
     */
    public static EventoDeportivo createEvent(String sportId, JSONObject item) {
        // optString gives "" for a missing id, so items without id yield null and parseEvents
        // skips them.
        String id = item.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // A sport id that is not a number keeps -1 and, unless an EventType set holds -1, ends up
        // as a plain Encuentro.
        int codigo = -1;
        try {
            codigo = Integer.parseInt(sportId);
        } catch (NumberFormatException ignored) {
        }
        JSONObject sportEvent = item.optJSONObject("sportEvent");
        EventoDeportivo event;
        // The order of tests decides the type: motor sports first, then cycling, and only then the
        // match types.
        if (codigo == AGENDA_SPORT_MOTOR || EventType.FORMULA1.contains(codigo) || EventType.MOTOGP.contains(codigo)) {
            event = new GranPremio(id);
        } else if (codigo == AGENDA_SPORT_CICLISMO || EventType.CICLISMO.contains(codigo)) {
            event = new Etapa(id);
        } else {
            JSONObject competitors = sportEvent != null ? sportEvent.optJSONObject("competitors") : null;
            JSONObject score = item.optJSONObject("score");
            boolean tenis = codigo == AGENDA_SPORT_TENIS || EventType.TENIS.contains(codigo);
            // Both competitors are always built, even with no competitors object, and then carry
            // empty id and name.
            Competidor local = parseCompetitor(competitors != null ? competitors.optJSONObject("homeTeam") : null, tenis);
            Competidor visitante = parseCompetitor(competitors != null ? competitors.optJSONObject("awayTeam") : null, tenis);
            Encuentro encuentro;
            if (tenis) {
                encuentro = new PartidoTenis(id, local, visitante);
            } else if (EventType.BALONCESTO.contains(codigo)) {
                encuentro = new PartidoBaloncesto(id, local, visitante);
            } else if (EventType.FUTBOL.contains(codigo) || EventType.BALONMANO.contains(codigo) || EventType.RUGBY.contains(codigo)) {
                encuentro = new PartidoFutbol(id, local, visitante);
            } else {
                encuentro = new Encuentro(id, local, visitante);
            }
            // Without a score object the match keeps its default score, sub-score and period.
            if (score != null) {
                JSONObject home = score.optJSONObject("homeTeam");
                JSONObject away = score.optJSONObject("awayTeam");
                if (home != null) {
                    encuentro.setResultadoLocal(optText(home, "totalScore"));
                    encuentro.setSubResultadoLocal(optText(home, "subScore"));
                }
                if (away != null) {
                    encuentro.setResultadoVisitante(optText(away, "totalScore"));
                    encuentro.setSubResultadoVisitante(optText(away, "subScore"));
                }
                JSONObject period = score.optJSONObject("period");
                if (period != null) {
                    encuentro.setPeriodo(getLocalizedName(period));
                }
                // For tennis the partial score joins both totals with a dash, so totals 2 and 1
                // give "2-1".
                if (encuentro instanceof PartidoTenis && home != null && away != null) {
                    ((PartidoTenis) encuentro).setParcial(optText(home, "totalScore") + "-" + optText(away, "totalScore"));
                }
            }
            event = encuentro;
        }
        event.setEventoIdApi(id);
        // The same number is stored as both the unified sport code and the sport type.
        event.setCodigoDeporteUnificado(codigo);
        event.setTipoDeporte(codigo);
        event.setFecha(optText(item, "startDate"));
        event.setDateConfirmed(item.optBoolean("startDateConfirmed", false));
        // The item's matchDay comes first; the sportEvent value below fills it only when this one
        // is empty.
        event.setMatchDay(optText(item, "matchDay"));
        if (sportEvent != null) {
            JSONObject status = sportEvent.optJSONObject("status");
            if (status != null) {
                event.setEstado(new EstadoEvento(status.optString("id"), getLocalizedName(status)));
            }
            // Built whenever sportEvent exists, so it replaces any competition set earlier and
            // carries the item's tournament id, or null without one.
            Competicion competicion = new Competicion(item.optJSONObject("tournament") != null
                    ? item.optJSONObject("tournament").optString("id") : null);
            JSONObject phase = sportEvent.optJSONObject("phase");
            if (phase != null) {
                competicion.setFase(new Fase(phase.optString("id"), getLocalizedName(phase)));
                event.setPhase(getLocalizedName(phase));
            }
            JSONObject group = sportEvent.optJSONObject("group");
            if (group != null) {
                competicion.setGrupo(new Grupo(group.optString("id"), getLocalizedName(group)));
            }
            JSONObject season = sportEvent.optJSONObject("season");
            if (season != null) {
                competicion.setTemporada(getLocalizedName(season));
                event.setSeason(getLocalizedName(season));
            }
            event.setCompeticion(competicion);
            if (TextUtils.isEmpty(event.getMatchDay())) {
                event.setMatchDay(optText(sportEvent, "matchDay"));
            }
        }
        JSONArray tv = item.optJSONArray("tv");
        // Only the first TV entry is used, and only when it is an object.
        if (tv != null && tv.length() > 0 && tv.optJSONObject(0) != null) {
            event.setCanalTv(getLocalizedName(tv.optJSONObject(0)));
        }
        JSONObject editorialInfo = item.optJSONObject("editorialInfo");
        if (editorialInfo != null) {
            event.setUrlWeb(optText(editorialInfo, "url"));
            JSONArray otherUrls = editorialInfo.optJSONArray("otherUrls");
            if (otherUrls != null) {
                for (int j = 0; j < otherUrls.length(); j++) {
                    JSONObject url = otherUrls.optJSONObject(j);
                    if (url == null) {
                        continue;
                    }
                    // When several entries share a tag, the last one wins.
                    String tag = url.optString("tag");
                    if ("cronica".equals(tag)) {
                        event.setEditorialInfoUrlCronica(url.optString("url"));
                    } else if ("previa".equals(tag)) {
                        event.setEditorialInfoUrlPrevia(url.optString("url"));
                    } else if ("directo".equals(tag)) {
                        event.setEditorialInfoUrlDirecto(url.optString("url"));
                    }
                }
            }
        }
        return event;
    }

    private static Competidor parseCompetitor(JSONObject team, boolean player) {
        // A null team gives empty id and name; fullName is preferred and commonName fills in when
        // it is empty.
        String id = team != null ? optText(team, "id") : "";
        String name = team != null ? optText(team, "fullName") : "";
        if (team != null && TextUtils.isEmpty(name)) {
            name = optText(team, "commonName");
        }
        Competidor competidor;
        if (player) {
            // Tennis competitors are players and carry a country; other sports get a plain
            // Competidor.
            JugadorTenis jugador = new JugadorTenis(id, name);
            if (team != null) {
                jugador.setNacionalidad(optText(team, "country"));
            }
            competidor = jugador;
        } else {
            competidor = new Competidor(id, name);
        }
        if (team != null) {
            competidor.setShortName(optText(team, "abbName"));
            competidor.setImageUrl(optText(team, "imageUrl"));
        }
        return competidor;
    }

    /**
     * "name", replaced by the entry of "alternateNames" whose key holds the current language.
     */
    public static String getLocalizedName(JSONObject json) {
        if (json == null) {
            return "";
        }
        // A missing name gives "", and a null json returns "" above, so callers never get null.
        String name = json.optString("name");
        JSONObject alternateNames = json.optJSONObject("alternateNames");
        String language = Locale.getDefault().getLanguage();
        if (alternateNames != null) {
            Iterator<String> keys = alternateNames.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Matching is by substring, so language "es" matches keys such as "es-ES"; when
                // several keys match, the last one the iterator returns wins.
                if (key.contains(language)) {
                    name = alternateNames.optString(key);
                }
            }
        }
        return name;
    }

    private static String optText(JSONObject json, String key) {
        // A missing key and a JSON null both give an empty string, so feed nulls never reach the
        // models as text.
        return json.isNull(key) ? "" : json.optString(key);
    }
}

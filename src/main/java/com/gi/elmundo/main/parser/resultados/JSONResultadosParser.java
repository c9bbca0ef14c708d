/*
 * Turns JSON feed text into the sports data types: events of a competition, group tables with
 * position colours, lists of phases, and race calendars built from GranPremio entries. Each parse
 * method reads one top-level object, builds its result only once that object has a usable "id",
 * then fills fields with defaults through optInt, optBoolean and the optUrl helper. The three
 * overrides that take an existing result return null without reading their input. Both helpers are
 * stateless, so the parser holds no state between calls.
 */
package com.gi.elmundo.main.parser.resultados;

import android.text.TextUtils;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Fase;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.PosicionColor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Parser of the JSON competition feeds. Each parse returns null for empty input and for a
 * document without "id"; on a parse error it returns what was built so far. Missing or JSON-null
 * URLs become "".
 */
public class JSONResultadosParser extends ResultadosParser {

    @Override
    public CompeticionEventos parseCompeticionEventos(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        CompeticionEventos competicionEventos = null;
        try {
            JSONObject json = new JSONObject(data);
            // isNull is true both for an absent key and for a JSON null, so both leave the result
            // null; an "id" of 0 still counts and is stored as "0".
            if (!json.isNull("id")) {
                competicionEventos = new CompeticionEventos();
                competicionEventos.setId(json.optString("id"));
                competicionEventos.setUrlJornada(optUrl(json, "patron_url_eventos"));
                competicionEventos.setUrlActual(optUrl(json, "url_jornada_actual"));
                competicionEventos.setUrlClasificacion(optUrl(json, "url_clasificacion"));
                // Missing or non-numeric values fall back to 0; org.json coerces a numeric string,
                // so "12" gives 12.
                competicionEventos.setNumTotalEventos(json.optInt("numTotalEventos", 0));
            }
        } catch (Exception e) {
            // A malformed document throws in the JSONObject constructor before anything is built,
            // so null comes back.
            e.printStackTrace();
        }
        return competicionEventos;
    }

    @Override
    public CompeticionGrupos parseCompeticionGrupos(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        CompeticionGrupos competicionGrupos = null;
        try {
            JSONObject json = new JSONObject(data);
            if (!json.isNull("id")) {
                competicionGrupos = new CompeticionGrupos();
                competicionGrupos.setId(json.optString("id"));
                competicionGrupos.setUrlClasificacion(optUrl(json, "url_clasificacion"));
                competicionGrupos.setPosicionesLider(json.optInt("posiciones_lider", 0));
                competicionGrupos.setPosicionesExtra(json.optInt("posiciones_extras", 0));
                competicionGrupos.setPosicionesDescenso(json.optInt("posiciones_descenso", 0));
                competicionGrupos.setNumTotalEventos(json.optInt("numTotalEventos", 0));
                // optJSONObject gives null when the key is missing or holds a non-object, and then
                // setPosicionColor is never called.
                JSONObject posiciones = json.optJSONObject("posiciones");
                if (posiciones != null) {
                    // Each key is a position and its value the colour of that position.
                    Iterator<String> keys = posiciones.keys();
                    ArrayList<PosicionColor> colores = new ArrayList<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // If getString throws here, the catch skips the setter below, so the
                        // result comes back with every scalar field set but no colour list.
                        colores.add(new PosicionColor(key, posiciones.getString(key)));
                    }
                    competicionGrupos.setPosicionColor(colores);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return competicionGrupos;
    }

    @Override
    public CompeticionFases parseCompeticionFaseList(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        CompeticionFases competicionFases = null;
        try {
            JSONObject json = new JSONObject(data);
            if (!json.isNull("id")) {
                competicionFases = new CompeticionFases();
                competicionFases.setId(json.optString("id"));
                competicionFases.setUrlActual(optUrl(json, "url_evento_actual"));
                competicionFases.setUrlJornada(optUrl(json, "patron_url_eventos"));
                competicionFases.setHasGenero(json.optBoolean("hasGenero", false));
                competicionFases.setNumTotalEventos(json.optInt("numTotalEventos", 0));
                // Same rule as "posiciones": a missing or non-array "fases" leaves setFases
                // uncalled, while an empty array gives an empty list.
                JSONArray fasesJson = json.optJSONArray("fases");
                if (fasesJson != null) {
                    ArrayList<Fase> fases = new ArrayList<>();
                    for (int i = 0; i < fasesJson.length(); i++) {
                        // optJSONObject gives null for entries that are not objects, such as
                        // strings or numbers, and the check below drops them.
                        JSONObject faseJson = fasesJson.optJSONObject(i);
                        // Entries without id or name are skipped.
                        if (faseJson != null && !faseJson.isNull("id") && !faseJson.isNull("nombre")) {
                            // Feed order is kept; for example,
                            // [{"id":"1","nombre":"Grupos"},{"id":"2"}] yields one Fase,
                            // "1"/"Grupos".
                            fases.add(new Fase(faseJson.optString("id"), faseJson.optString("nombre")));
                        }
                    }
                    competicionFases.setFases(fases);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return competicionFases;
    }

    @Override
    public CompeticionEventos parseGranPremioList(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        CompeticionEventos competicionEventos = null;
        try {
            JSONObject json = new JSONObject(data);
            if (!json.isNull("id")) {
                competicionEventos = new CompeticionEventos();
                competicionEventos.setId(json.optString("id"));
                competicionEventos.setUrlActual(optUrl(json, "url_evento_actual"));
                competicionEventos.setUrlJornada(optUrl(json, "patron_url_eventos"));
                // Races are read from the same "fases" key that the phase list uses.
                JSONArray carreras = json.optJSONArray("fases");
                if (carreras != null) {
                    ArrayList<EventoDeportivo> granPremios = new ArrayList<>();
                    for (int i = 0; i < carreras.length(); i++) {
                        JSONObject carrera = carreras.optJSONObject(i);
                        // A race only needs an id.
                        if (carrera != null && !carrera.isNull("id")) {
                            GranPremio granPremio = new GranPremio(carrera.optString("id"));
                            // The name prefers "name" and the circuit always comes from "nombre".
                            // With {"name":"GP A","nombre":"Circuit B"} they become "GP A" and
                            // "Circuit B"; without "name", both become "Circuit B".
                            granPremio.setNombre(extractName(carrera));
                            granPremio.setCircuito(optUrl(carrera, "nombre"));
                            JSONObject tipo = carrera.optJSONObject("classificationType");
                            if (tipo != null) {
                                // The Competicion takes the top-level document id, not the race's
                                // own id, and holds the classification type as its phase.
                                Competicion competicion = new Competicion(json.optString("id"));
                                // optString gives "" for a missing "id" here, and extractName
                                // falls back from "name" to "nombre".
                                competicion.setFase(new Fase(tipo.optString("id"), extractName(tipo)));
                                granPremio.setCompeticion(competicion);
                            }
                            // Country and date pass through optUrl, so a missing or null value
                            // becomes "" rather than null.
                            granPremio.setPais(optUrl(carrera, "flagV2"));
                            granPremio.setFecha(optUrl(carrera, "fecha"));
                            granPremios.add(granPremio);
                        }
                    }
                    // Races without an id were dropped above; the rest keep feed order in the
                    // list.
                    competicionEventos.setEventos(granPremios);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return competicionEventos;
    }

    /**
     * The passed competicionGrupos is neither read nor changed, and callers always get null from
     * this parser.
     */
    @Override
    public CompeticionGrupos parseClasificaciones(String data, CompeticionGrupos competicionGrupos) {
        // The classification tables are XML feeds.
        return null;
    }

    @Override
    public CompeticionEventos parseEncuentros(String data, CompeticionEventos competicionEventos) {
        // The match days are XML feeds.
        return null;
    }

    @Override
    public CompeticionEventos parseEncuentrosTenis(String data, CompeticionEventos competicionEventos) {
        // The tennis rounds are XML feeds.
        return null;
    }

    /**
     * A text value, "" when missing or JSON null (optString alone would give "null").
     */
    private static String optUrl(JSONObject json, String key) {
        // Non-string values are converted to text, so 5 becomes "5" and true becomes "true".
        return json.isNull(key) ? "" : json.optString(key);
    }

    /**
     * The display name of an entry: "name", or "nombre" when there is no "name".
     */
    public static String extractName(JSONObject json) {
        // A null object gives "", the same result as an entry that has neither key.
        if (json == null) {
            return "";
        }
        if (!json.isNull("name")) {
            // "name" wins whenever it is present and not JSON null, even when it is empty:
            // {"name":"","nombre":"X"} gives "".
            return json.optString("name");
        }
        // The fallback goes through optUrl, so a missing or null "nombre" also gives "".
        return optUrl(json, "nombre");
    }
}

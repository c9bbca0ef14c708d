/*
 * Each public entry point wraps the feed in a StringReader, builds a pull parser with newParser
 * and walks the events until it meets the start tag it wants. It then hands the parser to a
 * private reader (parseEvent, parseRace or parseStage) that consumes the whole element. These
 * readers and their helpers share one convention. They start on their element's start tag and loop
 * until the current name equals their own tag again, which is its end tag. Every case must advance
 * the parser, and all but parseOdds finish by stepping one event past that end tag.
 */
package com.gi.elmundo.main.parser.directo;

import android.text.TextUtils;
import android.util.Xml;

import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EstadoEvento;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventType;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Goleador;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Narracion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoBaloncesto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Ciclista;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Piloto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoBaloncesto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Comentario;

/**
 * Parser of the XML live feeds: an "evento" document (a match: teams, state, scores, goals,
 * comments, odds and the URLs of its statistics and lineups) or a "marcador" document (a race: its
 * results and classification, or a cycling stage). The circuit, laps, competition and narration
 * come in the JSON feeds only, so this parser has none of them. Parse and I/O errors are printed
 * and what was read until then is returned.
 */
public class XMLLivesDetailParser extends LivesDetailParser {

    /**
     * Root tags of the entry points: parseEventItem reads an evento as a match and a marcador as a
     * race, while parseEtapaItem reads a marcador as a stage.
     */
    private static final String EVENTO = "evento";
    private static final String MARCADOR = "marcador";

    /** Classification titles that tell drivers from teams in a race feed. */
    private static final String CLASIFICACION_EQUIPOS = "Clasificación de equipos";

    /**
     * Returns null here; the competition id of a race or stage is attached to its GranPremio or
     * Etapa by parseRace and parseStage instead.
     */
    @Override
    public Competicion parseCompetition(String data) {
        return null;
    }

    @Override
    public Object parseEventItem(String data, HashMap<String, List<Regla>> hashMapRules) {
        // A null or empty feed gives null without building a parser.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Each evento or marcador start tag overwrites result, so with several root elements the
        // one parsed last is returned. If an exception stops the walk, an element finished before
        // it is still returned.
        EventoDeportivo result = null;
        StringReader reader = new StringReader(data);
        try {
            XmlPullParser parser = newParser(reader);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) continue;
                if (TextUtils.equals(parser.getName(), EVENTO)) {
                    result = parseEvent(parser);
                } else if (TextUtils.equals(parser.getName(), MARCADOR)) {
                    result = parseRace(parser);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            reader.close();
        }
        return result;
    }

    @Override
    public ArrayList<Object> parseEventsList(String data, HashMap<String, List<Regla>> hashMapRules) {
        // Returned as it is on an empty feed or after a parse error, so events completed before
        // the error are kept.
        ArrayList<Object> events = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return events;
        }
        StringReader reader = new StringReader(data);
        try {
            XmlPullParser parser = newParser(reader);
            // Moves off START_DOCUMENT so the loop starts on the first real event.
            parser.next();
            // The parser advances only in the else branch because parseEvent already leaves it on
            // the event after the evento end tag. Advancing there too would skip an evento that
            // follows directly. Events that come back null (no id or a missing team) are left out.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), EVENTO)) {
                    EventoDeportivo event = parseEvent(parser);
                    if (event != null) {
                        events.add(event);
                    }
                } else {
                    parser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            reader.close();
        }
        return events;
    }

    @Override
    public String[] parseNLaps(String data) {
        return null;
    }

    @Override
    public String[] parseCircuit(String data) {
        return null;
    }

    /**
     * The stage of the last "marcador" of the document: its results and general classification.
     */
    @Override
    public Etapa parseEtapaItem(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        Etapa etapa = null;
        StringReader reader = new StringReader(data);
        try {
            XmlPullParser parser = newParser(reader);
            // Each marcador start tag replaces etapa, so the last one in the document is returned.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), MARCADOR)) {
                    etapa = parseStage(parser);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            reader.close();
        }
        return etapa;
    }

    @Override
    public Narracion parseNarration(String data, String rules, boolean hybridLives, boolean editorialLives) {
        return null;
    }

    private static XmlPullParser newParser(StringReader reader) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing off, tag names are compared exactly as written, prefix
        // included, and attributes are looked up with a null namespace.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(reader);
        return parser;
    }

    /**
     * A match. The type comes from the unified sport code, or else from the sections present:
     * goals, statistics or lineups make a football match, basketball statistics a basketball one,
     * tennis statistics a tennis one. A match without id or either team gives null.
     */
    private static EventoDeportivo parseEvent(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Throws XmlPullParserException unless the parser sits on an evento start tag; both
        // callers only get here on one and catch the exception.
        parser.require(XmlPullParser.START_TAG, null, EVENTO);
        // Attributes are readable only while the parser is on the start tag, so they are taken
        // before the first next().
        String id = parser.getAttributeValue(null, "id");
        String idApi = parser.getAttributeValue(null, "idapisportevent");
        // Holds the trimmed text of each known leaf element by tag name. A repeated tag keeps its
        // last text, and an empty element is stored as "", which still counts for the containsKey
        // checks below.
        HashMap<String, String> texts = new HashMap<>();
        HashMap<String, Competidor> teams = new HashMap<>();
        EstadoEvento estado = null;
        ArrayList<HashMap<String, String>> goles = new ArrayList<>();
        ArrayList<Object> comentarios = new ArrayList<>();
        HashMap<String, String> cuotas = null;
        parser.next();
        // Ends when the current name is evento again, that is on the closing tag.
        while (!TextUtils.equals(parser.getName(), EVENTO)) {
            String name = parser.getName();
            // Text, whitespace and end tags have a null name or the END_TAG type and are stepped
            // over one event at a time.
            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                parser.next();
                continue;
            }
            switch (name) {
                case "equipolocal":
                case "equipovisitante": {
                    String teamId = parser.getAttributeValue(null, "id");
                    // readText leaves the parser on the team's end tag, which the next round steps
                    // over. A team without an id attribute is not stored, and the whole event then
                    // gives null further down.
                    String teamName = readText(parser);
                    if (teamId != null) {
                        teams.put(name, new Competidor(teamId, teamName));
                    }
                    break;
                }
                case "estado": {
                    String statusId = parser.getAttributeValue(null, "id");
                    String statusName = readText(parser);
                    // A state without an id attribute leaves estado null, and applyEventTexts
                    // still sets that null on the event.
                    if (statusId != null) {
                        estado = new EstadoEvento(statusId, statusName);
                    }
                    break;
                }
                case "goles":
                    // Reads gol elements until the goles end tag; parseGoal already steps past
                    // each gol, so next is called here only for anything else.
                    parser.next();
                    while (!TextUtils.equals(parser.getName(), "goles")) {
                        if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), "gol")) {
                            goles.add(parseGoal(parser));
                        } else {
                            parser.next();
                        }
                    }
                    break;
                case "comentarios":
                    // Same pattern as goles: parseComment consumes each comentario whole, and the
                    // ones it returns as null are not added.
                    parser.next();
                    while (!TextUtils.equals(parser.getName(), "comentarios")) {
                        if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), "comentario")) {
                            Comentario comentario = parseComment(parser);
                            if (comentario != null) {
                                comentarios.add(comentario);
                            }
                        } else {
                            parser.next();
                        }
                    }
                    break;
                case "cuotas":
                    // parseOdds returns while still on the cuotas end tag; the END_TAG branch
                    // above steps over it on the next round.
                    cuotas = parseOdds(parser);
                    break;
                // Besides plain values, these include the statistics, lineups and summary URLs.
                // The mere presence of estadisticas, alineaciones, estadisticasbaloncesto or
                // estadisticastenis later picks the match type.
                case "codigoDeporteUnificado":
                case "tipodeporte":
                case "previacronica":
                case "parcial":
                case "escudoLocal":
                case "escudoVisitante":
                case "resultadolocal":
                case "resultadovisitante":
                case "temporada":
                case "nombre":
                case "arbitro":
                case "fotoRedactor":
                case "nombreRedactor":
                case "infoNoticiaOrigenPrevia":
                case "infoNoticiaOrigenCronica":
                case "comentariosLectores":
                case "tv":
                case "totales":
                case "pathDirecto":
                case "enlaceDirecto":
                case "fecha":
                case "estadisticas":
                case "alineaciones":
                case "resumen":
                case "estadio":
                case "estadisticasbaloncesto":
                case "estadisticastenis":
                    texts.put(name, readText(parser));
                    break;
                default:
                    // An unknown element is entered, not skipped, so its children pass through
                    // this same loop and a known tag nested inside it is still read.
                    parser.next();
                    break;
            }
        }
        // Steps past the evento end tag, leaving the parser on the following event for the caller.
        parser.next();

        Competidor local = teams.get("equipolocal");
        Competidor visitante = teams.get("equipovisitante");
        // Checked only after the whole element has been consumed, so the caller still finds the
        // parser past it even when null is returned.
        if (id == null || local == null || visitante == null) {
            return null;
        }
        // A missing or non-numeric sport code becomes -1 through toInt.
        int codigo = toInt(texts.get("codigoDeporteUnificado"));
        Encuentro encuentro;
        // Branches are tried in order and the first match wins. A feed with both goals and
        // estadisticasbaloncesto becomes a PartidoFutbol. One with no matching code and none of
        // these sections becomes a plain Encuentro holding the parsed competitors.
        if (EventType.FUTBOL.contains(codigo) || EventType.BALONMANO.contains(codigo) || EventType.RUGBY.contains(codigo)
                || !goles.isEmpty() || texts.containsKey("estadisticas") || texts.containsKey("alineaciones")) {
            PartidoFutbol partido = new PartidoFutbol(id, new EquipoFutbol(local.getId(), local.getNombre()),
                    new EquipoFutbol(visitante.getId(), visitante.getNombre()));
            partido.setEstadisticasUrl(texts.get("estadisticas"));
            partido.setAlineacionesUrl(texts.get("alineaciones"));
            partido.setResumenUrl(texts.get("resumen"));
            partido.setEstadio(texts.get("estadio"));
            for (HashMap<String, String> gol : goles) {
                Goleador goleador = new Goleador();
                goleador.setName(gol.get("jugador"));
                goleador.setTime(gol.get("minuto"));
                goleador.setParcialScore(gol.get("resultadoparcial"));
                // A goal of neither side is dropped.
                if (TextUtils.equals(gol.get("equipo"), local.getId())) {
                    goleador.setLocal(true);
                    partido.getGolesLocal().add(goleador);
                } else if (TextUtils.equals(gol.get("equipo"), visitante.getId())) {
                    partido.getGolesVisitante().add(goleador);
                }
            }
            encuentro = partido;
        } else if (EventType.BALONCESTO.contains(codigo) || texts.containsKey("estadisticasbaloncesto")) {
            PartidoBaloncesto partido = new PartidoBaloncesto(id, new EquipoBaloncesto(local.getId(), local.getNombre()),
                    new EquipoBaloncesto(visitante.getId(), visitante.getNombre()));
            partido.setEstadisticasUrl(texts.get("estadisticasbaloncesto"));
            encuentro = partido;
        } else if (EventType.TENIS.contains(codigo) || texts.containsKey("estadisticastenis")) {
            PartidoTenis partido = new PartidoTenis(id, new JugadorTenis(local.getId(), local.getNombre()),
                    new JugadorTenis(visitante.getId(), visitante.getNombre()));
            partido.setParcial(texts.get("parcial"));
            encuentro = partido;
        } else {
            encuentro = new Encuentro(id, local, visitante);
        }
        // Crests are set only when their element was present; otherwise the competitors keep the
        // image they were built with.
        if (texts.containsKey("escudoLocal")) encuentro.getLocal().setImageUrl(texts.get("escudoLocal"));
        if (texts.containsKey("escudoVisitante")) encuentro.getVisitante().setImageUrl(texts.get("escudoVisitante"));
        encuentro.setResultadoLocal(texts.get("resultadolocal"));
        encuentro.setResultadoVisitante(texts.get("resultadovisitante"));
        encuentro.setArbitro(texts.get("arbitro"));
        // Odds are set only when a cuotas element was read; any odd or link missing inside it is
        // then set as null.
        if (cuotas != null) {
            encuentro.setCuotaLocal(cuotas.get("local"));
            encuentro.setCuotaEmpate(cuotas.get("empate"));
            encuentro.setCuotaVisitante(cuotas.get("visitante"));
            encuentro.setCuotasLink(cuotas.get("enlace"));
        }
        // Shared with parseRace; it sets the state, the sport code and the optional common fields.
        applyEventTexts(encuentro, texts, estado, codigo);
        // The API id is kept only when the attribute is present and not empty.
        if (!TextUtils.isEmpty(idApi)) {
            encuentro.setEventoIdApi(idApi);
        }
        Narracion narracion = encuentro.getNarracion();
        // Comments go into the match's own narration in document order, next to the referee and
        // writer fields read above.
        narracion.setComentarios(comentarios);
        narracion.setNombreArbitro(texts.get("arbitro"));
        narracion.setNombreRedactor(texts.get("nombreRedactor"));
        narracion.setFotoRedactor(texts.get("fotoRedactor"));
        narracion.setUrlComentariosLectores(texts.get("comentariosLectores"));
        narracion.setInfoNoticiaOrigenPrevia(texts.get("infoNoticiaOrigenPrevia"));
        narracion.setInfoNoticiaOrigenCronica(texts.get("infoNoticiaOrigenCronica"));
        return encuentro;
    }

    private static void applyEventTexts(EventoDeportivo event, HashMap<String, String> texts, EstadoEvento estado, int codigo) {
        // State and sport code are always set, even as null or -1. The other fields are set only
        // when their element was present, so absent ones leave the event's values untouched.
        event.setEstado(estado);
        event.setCodigoDeporteUnificado(codigo);
        // A non-numeric or empty sport type gives -1 from toInt and is raised to 0; for example ""
        // becomes 0 and "7" stays 7.
        if (texts.containsKey("tipodeporte")) event.setTipoDeporte(Math.max(toInt(texts.get("tipodeporte")), 0));
        if (texts.containsKey("fecha")) event.setFecha(texts.get("fecha"));
        if (texts.containsKey("nombre")) event.setNombre(texts.get("nombre"));
        if (texts.containsKey("tv")) event.setCanalTv(texts.get("tv"));
        if (texts.containsKey("temporada")) event.setSeason(texts.get("temporada"));
        if (texts.containsKey("pathDirecto")) event.setUrlWeb(texts.get("pathDirecto"));
        if (texts.containsKey("enlaceDirecto")) event.setUrl(texts.get("enlaceDirecto"));
        if (texts.containsKey("infoNoticiaOrigenPrevia")) event.setEditorialInfoUrlPrevia(texts.get("infoNoticiaOrigenPrevia"));
        if (texts.containsKey("infoNoticiaOrigenCronica")) event.setEditorialInfoUrlCronica(texts.get("infoNoticiaOrigenCronica"));
    }

    /**
     * A "gol": id, minute, part, score after it, scorer and the id of the team.
     */
    private static HashMap<String, String> parseGoal(XmlPullParser parser) throws XmlPullParserException, IOException {
        HashMap<String, String> gol = new HashMap<>();
        // Read while still on the gol start tag, before the first next().
        String id = parser.getAttributeValue(null, "id");
        if (id != null) gol.put("id", id);
        parser.next();
        // Runs until the gol end tag; as in parseEvent, each case must move the parser forward.
        while (!TextUtils.equals(parser.getName(), "gol")) {
            String name = parser.getName();
            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                parser.next();
                continue;
            }
            switch (name) {
                case "minuto":
                case "parte":
                case "resultadoparcial":
                case "jugador":
                    gol.put(name, readText(parser));
                    break;
                case "equipo": {
                    // The team is identified by the id attribute; any text of the element is
                    // stepped over by the null-name branch of the loop.
                    String team = parser.getAttributeValue(null, "id");
                    parser.next();
                    if (team != null) gol.put(name, team);
                    break;
                }
                default:
                    parser.next();
                    break;
            }
        }
        // Steps past the gol end tag so the goles loop in parseEvent sees the following event.
        parser.next();
        return gol;
    }

    /**
     * A comment of the narration: its minute and icon. A comment without id is dropped.
     */
    private static Comentario parseComment(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Taken before next() moves off the start tag.
        String id = parser.getAttributeValue(null, "id");
        String minuto = null;
        String icono = null;
        parser.next();
        while (!TextUtils.equals(parser.getName(), "comentario")) {
            String name = parser.getName();
            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                parser.next();
                continue;
            }
            if (TextUtils.equals(name, "minuto")) {
                minuto = readText(parser);
            } else if (TextUtils.equals(name, "icono")) {
                icono = readText(parser);
            } else {
                parser.next();
            }
        }
        // Steps past the end tag before the id check, so a comment that is dropped has still been
        // fully consumed.
        parser.next();
        if (id == null) {
            return null;
        }
        Comentario comentario = new Comentario(id);
        // Null when the comment had no minuto element.
        comentario.setHora(minuto);
        // A missing or empty icon is stored as "".
        comentario.setIcono(TextUtils.isEmpty(icono) ? "" : icono);
        return comentario;
    }

    private static HashMap<String, String> parseOdds(XmlPullParser parser) throws XmlPullParserException, IOException {
        HashMap<String, String> cuotas = new HashMap<>();
        parser.next();
        // Runs until the cuotas end tag, reading the three odds as text and the link from an
        // attribute.
        while (!TextUtils.equals(parser.getName(), "cuotas")) {
            String name = parser.getName();
            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                parser.next();
                continue;
            }
            switch (name) {
                case "local":
                case "empate":
                case "visitante":
                    cuotas.put(name, readText(parser));
                    break;
                case "enlace": {
                    // The link is the url attribute, not the element text.
                    String url = parser.getAttributeValue(null, "url");
                    parser.next();
                    if (!TextUtils.isEmpty(url)) cuotas.put(name, url);
                    break;
                }
                default:
                    parser.next();
                    break;
            }
        }
        // Returns while still on the cuotas end tag, unlike the other readers.
        return cuotas;
    }

    /**
     * A race ("marcador" with a "carrera"): its name, circuit, date, live times URL, the results of
     * the drivers and the classification of the drivers (used as results when the race has none).
     */
    private static GranPremio parseRace(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, MARCADOR);
        String id = null;
        String competicionId = null;
        // Starts true and is reset by each nombreClasificacion. It affects only classification
        // entries read after it, so its place in the feed matters.
        boolean drivers = true;
        HashMap<String, String> texts = new HashMap<>();
        ArrayList<Piloto> resultados = new ArrayList<>();
        ArrayList<Piloto> clasificacion = new ArrayList<>();
        ArrayList<Object> comentarios = new ArrayList<>();
        parser.next();
        while (!TextUtils.equals(parser.getName(), MARCADOR)) {
            String name = parser.getName();
            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                parser.next();
                continue;
            }
            switch (name) {
                case "competicion":
                    competicionId = parser.getAttributeValue(null, "id");
                    parser.next();
                    break;
                case "carrera":
                case "etapa":
                    // Both carrera and etapa supply the id and keep their own text; whichever is
                    // read last wins the id.
                    id = parser.getAttributeValue(null, "id");
                    texts.put(name, readText(parser));
                    break;
                case "codigoDeporteUnificado":
                case "tipodeporte":
                case "nombre":
                case "nombreCircuitoCarrera":
                case "tiemposDirecto":
                case "fecha":
                    texts.put(name, readText(parser));
                    break;
                case "nombreClasificacion":
                    // "Clasificación de equipos" sets drivers to false; any other title, including
                    // an empty one, sets it to true.
                    drivers = !TextUtils.equals(readText(parser), CLASIFICACION_EQUIPOS);
                    break;
                case "resultados":
                    parser.next();
                    while (!TextUtils.equals(parser.getName(), "resultados")) {
                        if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), "resultado")) {
                            // Each resultado is read as a driver with parseDriver ending on the
                            // resultado tag.
                            resultados.add(parseDriver(parser, "resultado"));
                        } else {
                            parser.next();
                        }
                    }
                    break;
                case "comentarios":
                    parser.next();
                    while (!TextUtils.equals(parser.getName(), "comentarios")) {
                        if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), "comentario")) {
                            Comentario comentario = parseComment(parser);
                            if (comentario != null) comentarios.add(comentario);
                        } else {
                            parser.next();
                        }
                    }
                    break;
                case "clasificacion":
                    parser.next();
                    while (!TextUtils.equals(parser.getName(), "clasificacion")) {
                        if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), "piloto")) {
                            // Here parseDriver ends on the piloto tag instead.
                            Piloto piloto = parseDriver(parser, "piloto");
                            // A team classification lists the team itself as the competitor.
                            if (!drivers) {
                                piloto.setEquipo(new Competidor("", piloto.getNombre()));
                            }
                            clasificacion.add(piloto);
                        } else {
                            parser.next();
                        }
                    }
                    break;
                default:
                    parser.next();
                    break;
            }
        }
        // Steps past the marcador end tag for the caller.
        parser.next();
        // The id stays null when neither carrera nor etapa appeared.
        GranPremio granPremio = new GranPremio(id);
        int codigo = toInt(texts.get("codigoDeporteUnificado"));
        // A race has no state element here, so null is passed.
        applyEventTexts(granPremio, texts, null, codigo);
        granPremio.setCircuito(texts.get("nombreCircuitoCarrera"));
        granPremio.setTiemposUrl(texts.get("tiemposDirecto"));
        // nombre becomes the phase and the carrera text the race name, each only when present.
        if (texts.containsKey("nombre")) granPremio.setPhase(texts.get("nombre"));
        if (texts.containsKey("carrera")) granPremio.setNombre(texts.get("carrera"));
        // With no resultado entries the classification is used instead: three pilots in
        // clasificacion and none in resultados give three results.
        granPremio.setResultados(!resultados.isEmpty() ? resultados : clasificacion);
        // The competition carries only its id; a race without a competicion element keeps whatever
        // GranPremio was built with.
        if (competicionId != null) {
            granPremio.setCompeticion(new Competicion(competicionId));
        }
        granPremio.getNarracion().setComentarios(comentarios);
        return granPremio;
    }

    /**
     * A driver of a result or a classification: name, team, country, position, points, time and
     * why he retired.
     */
    private static Piloto parseDriver(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        // Taken while still on the start tag.
        String id = parser.getAttributeValue(null, "id");
        HashMap<String, String> texts = new HashMap<>();
        parser.next();
        // Ends at the first element named by tag, which callers pass as resultado or piloto.
        while (!TextUtils.equals(parser.getName(), tag)) {
            String name = parser.getName();
            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                parser.next();
                continue;
            }
            switch (name) {
                case "piloto":
                case "name":
                case "equipo":
                case "rank":
                case "puntos":
                case "tiempo":
                case "pais":
                case "codigoPaisUnificado":
                case "abandono":
                case "motivo":
                    texts.put(name, readText(parser));
                    break;
                default:
                    parser.next();
                    break;
            }
        }
        parser.next();
        // The name comes from a piloto child, else from name; it is null when neither appeared.
        String nombre = texts.containsKey("piloto") ? texts.get("piloto") : texts.get("name");
        // A missing id attribute becomes "".
        Piloto piloto = new Piloto(id != null ? id : "", nombre);
        // The team is a Competidor with an empty id and only the team's name, which parseRace
        // replaces for team classifications.
        piloto.setEquipo(new Competidor("", texts.get("equipo")));
        piloto.setNacionalidad(texts.get("pais"));
        piloto.setPaisUnificado(texts.get("codigoPaisUnificado"));
        piloto.getEstadisticas().setPuesto(texts.get("rank"));
        // Missing or non-digit points count as 0: "25" gives 25, while "12.5" gives -1 from toInt,
        // raised to 0.
        piloto.getEstadisticas().setPuntos(Math.max(toInt(texts.get("puntos")), 0));
        piloto.getEstadisticas().setTiempo(texts.get("tiempo"));
        piloto.getEstadisticas().setAbandono(texts.get("abandono"));
        piloto.getEstadisticas().setMotivo(texts.get("motivo"));
        return piloto;
    }

    /**
     * A cycling stage ("marcador" with an "etapa"): the stage results and the general
     * classification.
     */
    private static Etapa parseStage(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, MARCADOR);
        String id = null;
        String competicionId = null;
        String nombre = null;
        String etapaName = null;
        ArrayList<Ciclista> resultados = new ArrayList<>();
        ArrayList<Ciclista> clasificacion = new ArrayList<>();
        parser.next();
        while (!TextUtils.equals(parser.getName(), MARCADOR)) {
            String name = parser.getName();
            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                parser.next();
                continue;
            }
            switch (name) {
                case "competicion":
                    competicionId = parser.getAttributeValue(null, "id");
                    parser.next();
                    break;
                case "nombre":
                    nombre = readText(parser);
                    break;
                case "etapa":
                    id = parser.getAttributeValue(null, "id");
                    etapaName = readText(parser);
                    break;
                case "clasificacion":
                case "resultados": {
                    // The same reading serves both lists; only the target changes with the tag
                    // name.
                    ArrayList<Ciclista> target = TextUtils.equals(name, "clasificacion") ? clasificacion : resultados;
                    parser.next();
                    // Ends on the end tag of the same name the block started with.
                    while (!TextUtils.equals(parser.getName(), name)) {
                        if (parser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), "resultado")) {
                            target.add(parseCyclist(parser));
                        } else {
                            parser.next();
                        }
                    }
                    break;
                }
                default:
                    parser.next();
                    break;
            }
        }
        parser.next();
        // The id stays null when no etapa element appeared.
        Etapa etapa = new Etapa(id);
        etapa.setNombre(etapaName);
        // The marcador's nombre serves both as the stage phase and as the competition name.
        etapa.setPhase(nombre);
        etapa.setResultados(resultados);
        etapa.setClasificacionGeneral(clasificacion);
        if (competicionId != null) {
            Competicion competicion = new Competicion(competicionId);
            competicion.setNombre(nombre);
            etapa.setCompeticion(competicion);
        }
        return etapa;
    }

    private static Ciclista parseCyclist(XmlPullParser parser) throws XmlPullParserException, IOException {
        String id = parser.getAttributeValue(null, "id");
        HashMap<String, String> texts = new HashMap<>();
        parser.next();
        while (!TextUtils.equals(parser.getName(), "resultado")) {
            String name = parser.getName();
            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                parser.next();
                continue;
            }
            switch (name) {
                case "ciclista":
                case "equipo":
                case "rank":
                case "tiempo":
                case "puntos":
                case "pais":
                    texts.put(name, readText(parser));
                    break;
                default:
                    parser.next();
                    break;
            }
        }
        parser.next();
        // A missing id becomes ""; unlike a driver's, a cyclist's points are kept as text.
        Ciclista ciclista = new Ciclista(id != null ? id : "", texts.get("ciclista"));
        ciclista.setNacionalidad(texts.get("pais"));
        ciclista.setTeam(new Competidor("", texts.get("equipo")));
        ciclista.getStatistics().setPlace(texts.get("rank"));
        ciclista.getStatistics().setTime(texts.get("tiempo"));
        ciclista.getStatistics().setPoints(texts.get("puntos"));
        return ciclista;
    }

    /**
     * A number of the feed; -1 when missing or not only digits.
     */
    private static int toInt(String text) {
        // isDigitsOnly rejects signs, spaces and decimals, so "-5", " 5" and "2.5" all give -1.
        if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
            return -1;
        }
        try {
            // A digit string beyond the int range, such as "3000000000", still throws here and
            // also gives -1.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The text of the current element, trimmed; the parser ends on its end tag.
     */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        // nextToken, unlike next, reports CDATA sections and entity references as their own
        // tokens. Tokens before the content are skipped until text, CDATA, an entity reference or
        // the end tag.
        int next = parser.nextToken();
        while (next != XmlPullParser.TEXT && next != XmlPullParser.END_TAG && next != XmlPullParser.CDSECT
                && next != XmlPullParser.ENTITY_REF) {
            next = parser.nextToken();
        }
        StringBuilder sb = new StringBuilder();
        // Pieces are joined until the end tag: "Real &amp; Co" arrives as "Real ", "&" and " Co"
        // and gives "Real & Co". An empty element reaches END_TAG at once and gives "".
        while (next != XmlPullParser.END_TAG) {
            sb.append(parser.getText());
            next = parser.nextToken();
        }
        return sb.toString().trim();
    }
}

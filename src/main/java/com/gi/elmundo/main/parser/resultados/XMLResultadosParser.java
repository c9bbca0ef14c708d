/*
 * Turns the XML results feeds into the objects of the results screens: classification tables into
 * a CompeticionGrupos, and football or tennis match days into a CompeticionEventos. Each public
 * entry point hands parseDocument one MarcadorReader. parseDocument pulls through the document and
 * calls that reader on each marcador start tag, feeding it what the previous block returned. The
 * caller's object, or the one the first block creates, therefore gathers the whole document. The
 * nested readers (standings, team, event) consume one element each, and readText takes the text of
 * a leaf element.
 */
package com.gi.elmundo.main.parser.resultados;

import android.text.TextUtils;
import android.util.Xml;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Fase;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Grupo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EstadoEvento;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoBaloncesto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parser of the XML results feeds ("marcador" documents) with a pull parser. Each element reader
 * starts on its own start tag, walks until the end tag of the same name and steps past it (the
 * marcador readers stop on it and parseDocument steps on). Parse
 * and I/O errors are printed and what was built up to then is returned. A document with several
 * "marcador" blocks builds on the same result.
 */
public class XMLResultadosParser extends ResultadosParser {

    /**
     * Root element of a block, and also the stop condition of both marcador readers, which walk
     * until they meet a node with this name.
     */
    private static final String MARCADOR = "marcador";

    /**
     * Called with the parser on a marcador START_TAG and the result so far, which is null for the
     * first block when the caller passed null. It returns the object to carry into the next block;
     * the readers here return current itself whenever it is not null.
     */
    private interface MarcadorReader<T> {
        T read(XmlPullParser parser, T current);
    }

    /**
     * Null or empty data gives null even when current is not null, so the caller's object is not
     * handed back in that case. Otherwise the result is whatever the last reader returned, or
     * current unchanged when the document has no marcador element.
     */
    private static <T> T parseDocument(String data, T current, MarcadorReader<T> reader) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        StringReader input = new StringReader(data);
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces off, getName returns the tag as written, prefix included, so the
            // plain name comparisons below match it.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(input);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only start tags matter here; text, comments and the end tags the readers stop on
                // are passed over by the next() of the loop header.
                if (parser.getEventType() != XmlPullParser.START_TAG) continue;
                if (TextUtils.equals(parser.getName(), MARCADOR)) {
                    // The reader leaves the parser on </marcador>, and the loop header's next()
                    // moves past it, so the scan resumes after the block and any later marcador
                    // block is read too.
                    current = reader.read(parser, current);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A malformed document stops the scan, but blocks read before the error keep their
            // effect on current, which is still returned.
            e.printStackTrace();
        } finally {
            input.close();
        }
        return current;
    }

    @Override
    public CompeticionGrupos parseClasificaciones(String data, CompeticionGrupos competicionGrupos) {
        // The method reference fixes the block reader; the three XML entry points share
        // parseDocument and differ only in this argument.
        return parseDocument(data, competicionGrupos, XMLResultadosParser::parseCompetition);
    }

    @Override
    public CompeticionEventos parseEncuentros(String data, CompeticionEventos competicionEventos) {
        return parseDocument(data, competicionEventos, XMLResultadosParser::parseRoundScoreboard);
    }

    @Override
    public CompeticionEventos parseEncuentrosTenis(String data, CompeticionEventos competicionEventos) {
        // Same walk as parseEncuentros; only the reader of each evento differs (parseTennisEvent
        // instead of parseEvent).
        return parseDocument(data, competicionEventos, XMLResultadosParser::parseTennisScoreboard);
    }

    @Override
    public CompeticionGrupos parseCompeticionGrupos(String data) {
        // The competition descriptions are JSON feeds.
        return null;
    }

    /**
     * Like parseCompeticionGrupos, this and the next two answer null for any input.
     */
    @Override
    public CompeticionEventos parseCompeticionEventos(String data) {
        return null;
    }

    @Override
    public CompeticionFases parseCompeticionFaseList(String data) {
        return null;
    }

    @Override
    public CompeticionEventos parseGranPremioList(String data) {
        return null;
    }

    /**
     * The groups of a marcador block, each with its name and classification. A group without id,
     * name or classification is dropped. A new CompeticionGrupos takes the competicion id.
     */
    private static CompeticionGrupos parseCompetition(XmlPullParser parser, CompeticionGrupos competicionGrupos) {
        try {
            // Throws, caught below, unless the parser stands on <marcador>; parseDocument only
            // calls it there.
            parser.require(XmlPullParser.START_TAG, null, MARCADOR);
            ArrayList<Grupo> grupos = new ArrayList<>();
            String id = null;
            String name;
            parser.next();
            // Ends on the first node named marcador, normally </marcador>. Text nodes have a null
            // name, and end tags of other elements are stepped over.
            while (!TextUtils.equals(parser.getName(), MARCADOR)) {
                name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "grupo": {
                        // Attributes are readable only on the START_TAG, so the id is taken before
                        // next() moves off it.
                        String groupId = parser.getAttributeValue(null, "id");
                        String groupName = null;
                        ArrayList<Competidor> clasificacion = null;
                        parser.next();
                        // The inner walk runs until </grupo>; the outer loop then meets that
                        // END_TAG and steps past it.
                        while (!TextUtils.equals(parser.getName(), "grupo")) {
                            name = parser.getName();
                            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                                parser.next();
                                continue;
                            }
                            switch (name) {
                                case "nombre":
                                    groupName = readText(parser);
                                    break;
                                case "clasificacion":
                                    // The id decides basketball or football in parseTeam. A passed
                                    // CompeticionGrupos wins; otherwise only a competicion element
                                    // met earlier in the block counts, so with <grupo> before
                                    // <competicion> the id is still null and every team reads as
                                    // football.
                                    clasificacion = parseStandings(parser, competicionGrupos != null ? competicionGrupos.getId() : id);
                                    break;
                                default:
                                    parser.next();
                                    break;
                            }
                        }
                        // parseStandings returns an empty list rather than null, so a group
                        // without team rows is kept; only a missing clasificacion element, id or
                        // name drops it.
                        if (clasificacion != null && groupId != null && groupName != null) {
                            Grupo grupo = new Grupo(groupId, groupName);
                            grupo.setClasificacion(clasificacion);
                            grupos.add(grupo);
                        }
                        break;
                    }
                    case "competicion":
                        // Only the id attribute is read. It is used for a CompeticionGrupos made
                        // here and for the standings of later groups, and is never written into a
                        // passed object.
                        id = parser.getAttributeValue(null, "id");
                        parser.next();
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            // Stays on </marcador>: the loop of parseDocument steps past it.
            if (competicionGrupos == null) {
                competicionGrupos = new CompeticionGrupos();
                competicionGrupos.setId(id);
            }
            // Gets the groups of this block alone; if a parse error occurs earlier, this line is
            // skipped and the object returns without them.
            competicionGrupos.setGrupos(grupos);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return competicionGrupos;
    }

    /**
     * Collects the team rows of a clasificacion element in document order and skips other
     * children. If an error stops the walk, the rows read until then are still returned.
     */
    private static ArrayList<Competidor> parseStandings(XmlPullParser parser, String competitionId) {
        ArrayList<Competidor> equipos = new ArrayList<>();
        try {
            parser.require(XmlPullParser.START_TAG, null, "clasificacion");
            parser.next();
            while (!TextUtils.equals(parser.getName(), "clasificacion")) {
                String name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG || !TextUtils.equals(name, "team")) {
                    parser.next();
                    continue;
                }
                // parseTeam leaves the parser past </team>, so the loop goes on to the next
                // sibling without calling next() itself.
                Competidor equipo = parseTeam(parser, competitionId);
                if (equipo != null) {
                    equipos.add(equipo);
                }
            }
            // Steps past </clasificacion>, so the group walk in parseCompetition continues on the
            // node that follows.
            parser.next();
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return equipos;
    }

    /**
     * A team row: its text children go into a map, then into a basketball team when the
     * competition id names basketball, else into a football team.
     */
    private static Competidor parseTeam(XmlPullParser parser, String competitionId) {
        try {
            parser.require(XmlPullParser.START_TAG, null, "team");
            // Only the listed child tags are kept, each read with readText; a tag that appears
            // twice keeps its last text.
            HashMap<String, String> map = new HashMap<>();
            parser.next();
            while (!TextUtils.equals(parser.getName(), "team")) {
                String name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "rank":
                    case "name":
                    case "average":
                    case "points":
                    case "goals_scored":
                    case "goals_conceded":
                    case "played":
                    case "won":
                    case "drawn":
                    case "lost":
                        map.put(name, readText(parser));
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            // Moves off </team> before the object is built, as the loop of parseStandings expects.
            parser.next();
            // A substring test: any id containing baloncesto picks basketball, and a null id picks
            // football.
            if (competitionId != null && competitionId.contains("baloncesto")) {
                // Basketball rows need a name and are dropped without one, while the football
                // branch builds a team even with a null name. Points, average and drawn are not
                // copied for basketball.
                if (!map.containsKey("name")) {
                    return null;
                }
                // Built with an empty id, since the row walk reads no team id.
                EquipoBaloncesto equipo = new EquipoBaloncesto("", map.get("name"));
                equipo.getEstadisticas().setPuesto(map.get("rank"));
                equipo.getEstadisticas().setJugados(map.get("played"));
                equipo.getEstadisticas().setGanados(map.get("won"));
                equipo.getEstadisticas().setPerdidos(map.get("lost"));
                equipo.getEstadisticas().setGolesMetidos(map.get("goals_scored"));
                equipo.getEstadisticas().setGolesEncajados(map.get("goals_conceded"));
                return equipo;
            }
            // Any field missing from the row reaches its setter as null.
            EquipoFutbol equipo = new EquipoFutbol("", map.get("name"));
            equipo.getEstadisticasFutbol().setPuesto(map.get("rank"));
            equipo.getEstadisticasFutbol().setPuntos(map.get("points"));
            equipo.getEstadisticasFutbol().setPromedio(map.get("average"));
            equipo.getEstadisticasFutbol().setJugados(map.get("played"));
            equipo.getEstadisticasFutbol().setGanados(map.get("won"));
            equipo.getEstadisticasFutbol().setEmpates(map.get("drawn"));
            equipo.getEstadisticasFutbol().setPerdidos(map.get("lost"));
            equipo.getEstadisticasFutbol().setGolesMetidos(map.get("goals_scored"));
            equipo.getEstadisticasFutbol().setGolesEncajados(map.get("goals_conceded"));
            return equipo;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        // Null after a parse error; parseStandings then leaves the row out.
        return null;
    }

    /**
     * A match day: the header (competicion, fase, grupo, temporada, nombre, jornada) and the
     * matches under "eventos". A new CompeticionEventos takes the competicion id.
     */
    private static CompeticionEventos parseRoundScoreboard(XmlPullParser parser, CompeticionEventos competicionEventos) {
        return parseScoreboard(parser, competicionEventos, false);
    }

    private static CompeticionEventos parseTennisScoreboard(XmlPullParser parser, CompeticionEventos competicionEventos) {
        return parseScoreboard(parser, competicionEventos, true);
    }

    /**
     * Shared body of both scoreboard readers; tennis only selects parseTennisEvent over parseEvent
     * for each evento. Header values read here replace those of a passed CompeticionEventos only
     * when present, so values from an earlier block or from the caller survive when this block
     * lacks them.
     */
    private static CompeticionEventos parseScoreboard(XmlPullParser parser, CompeticionEventos competicionEventos, boolean tennis) {
        try {
            parser.require(XmlPullParser.START_TAG, null, MARCADOR);
            ArrayList<EventoDeportivo> eventos = new ArrayList<>();
            String id = null;
            Fase fase = null;
            Grupo grupo = null;
            String temporada = null;
            String nombre = null;
            String jornada = null;
            parser.next();
            while (!TextUtils.equals(parser.getName(), MARCADOR)) {
                String name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "competicion":
                        // Used for the events' Competicion and for a CompeticionEventos created
                        // here; the id of a passed object is not changed.
                        id = parser.getAttributeValue(null, "id");
                        parser.next();
                        break;
                    case "fase": {
                        String idFase = parser.getAttributeValue(null, "id");
                        // The id is taken before readText moves off the start tag; the phase is
                        // kept only with an id, and the element text becomes its name.
                        String faseName = readText(parser);
                        if (idFase != null) {
                            fase = new Fase(idFase, faseName);
                        }
                        break;
                    }
                    case "grupo": {
                        String idGrupo = parser.getAttributeValue(null, "id");
                        if (idGrupo != null) {
                            // Only the id is kept, with an empty name; the element's content is
                            // stepped through by the main walk.
                            grupo = new Grupo(idGrupo, "");
                        }
                        parser.next();
                        break;
                    }
                    case "temporada":
                        temporada = readText(parser);
                        break;
                    case "nombre":
                        nombre = readText(parser);
                        break;
                    case "jornada": {
                        String idJornada = parser.getAttributeValue(null, "id");
                        String jornadaName = readText(parser);
                        if (idJornada != null) {
                            // Element text wins and the id is the fallback: id 12 with text
                            // Jornada 12 gives Jornada 12, while id 12 with empty text gives 12.
                            // Without an id the element is ignored even if it has text.
                            jornada = !TextUtils.isEmpty(jornadaName) ? jornadaName : idJornada;
                        }
                        break;
                    }
                    case "eventos":
                        parser.next();
                        // Only evento start tags are parsed, and each event reader ends past
                        // </evento>. The walk stops on </eventos>, which the outer loop then steps
                        // over.
                        while (!TextUtils.equals(parser.getName(), "eventos")) {
                            String child = parser.getName();
                            if (child == null || parser.getEventType() == XmlPullParser.END_TAG
                                    || !TextUtils.equals(child, "evento")) {
                                parser.next();
                                continue;
                            }
                            EventoDeportivo evento = tennis ? parseTennisEvent(parser) : parseEvent(parser);
                            // Events without an id or without either side come back null and are
                            // left out.
                            if (evento != null) {
                                eventos.add(evento);
                            }
                        }
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            // Stays on </marcador>: the loop of parseDocument steps past it.
            if (competicionEventos == null) {
                competicionEventos = new CompeticionEventos();
                competicionEventos.setId(id);
            }
            if (fase != null) competicionEventos.setFase(fase);
            if (grupo != null) competicionEventos.setGrupo(grupo);
            if (temporada != null) competicionEventos.setTemporada(temporada);
            if (nombre != null) competicionEventos.setNombre(nombre);
            if (jornada != null) competicionEventos.setJornada(jornada);
            // Every event of the day belongs to the competition of the header.
            Competicion competicion = new Competicion(id != null ? id : competicionEventos.getId());
            // These values are read after the merge above, so a header field missing from this
            // block carries the value stored earlier.
            competicion.setNombre(competicionEventos.getNombre());
            competicion.setFase(competicionEventos.getFase());
            competicion.setGrupo(competicionEventos.getGrupo());
            competicion.setTemporada(competicionEventos.getTemporada());
            competicion.setJornada(competicionEventos.getJornada());
            // The same Competicion instance is set on every event of this block, so a later change
            // to it shows in all of them.
            for (EventoDeportivo evento : eventos) {
                evento.setCompeticion(competicion);
            }
            // Gets the event list of this block only; an error before this line leaves the object
            // without it.
            competicionEventos.setEventos(eventos);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return competicionEventos;
    }

    /**
     * A match ("evento"): both teams, state, scores, date, TV channel, live link, crests and the
     * betting odds. A match without id or either team is dropped (null).
     */
    private static PartidoFutbol parseEvent(XmlPullParser parser) {
        PartidoFutbol partido = null;
        try {
            parser.require(XmlPullParser.START_TAG, null, "evento");
            // Values of several types (teams, state, odds map, strings) share one map keyed by tag
            // name and are cast back after the walk.
            HashMap<String, Object> map = new HashMap<>();
            String id = parser.getAttributeValue(null, "id");
            // Both attributes are read on the evento start tag, before next() leaves it.
            String idApiSportEvent = parser.getAttributeValue(null, "idapisportevent");
            parser.next();
            while (!TextUtils.equals(parser.getName(), "evento")) {
                String name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "equipolocal":
                    case "equipovisitante": {
                        String teamId = parser.getAttributeValue(null, "id");
                        // A side without an id attribute is not stored, which later makes the
                        // whole match null.
                        if (teamId != null) {
                            map.put(name, new EquipoFutbol(teamId, readText(parser)));
                        } else {
                            parser.next();
                        }
                        break;
                    }
                    case "estado": {
                        String statusId = parser.getAttributeValue(null, "id");
                        if (statusId != null) {
                            map.put(name, new EstadoEvento(statusId, readText(parser)));
                        } else {
                            parser.next();
                        }
                        break;
                    }
                    case "cuotas": {
                        parser.next();
                        HashMap<String, String> cuotas = new HashMap<>();
                        // Nested walk to </cuotas>. An empty cuotas map is still stored, and the
                        // containsKey tests below then set nothing.
                        while (!TextUtils.equals(parser.getName(), "cuotas")) {
                            String child = parser.getName();
                            if (child == null || parser.getEventType() == XmlPullParser.END_TAG) {
                                parser.next();
                                continue;
                            }
                            switch (child) {
                                case "local":
                                case "empate":
                                case "visitante":
                                    cuotas.put(child, readText(parser));
                                    break;
                                case "enlace": {
                                    // The link is the url attribute, not the element text.
                                    String url = parser.getAttributeValue(null, "url");
                                    // next() enters the enlace element, whose content and end tag
                                    // are then stepped over by this loop.
                                    parser.next();
                                    if (!TextUtils.isEmpty(url)) {
                                        cuotas.put(child, url);
                                    }
                                    break;
                                }
                                default:
                                    parser.next();
                                    break;
                            }
                        }
                        map.put("cuotas", cuotas);
                        break;
                    }
                    case "tv":
                    case "enlaceDirecto":
                    case "resultadolocal":
                    case "resultadovisitante":
                    case "fecha":
                    case "escudoLocal":
                    case "escudoVisitante":
                        map.put(name, readText(parser));
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            // Steps past </evento>, as the eventos loop of parseScoreboard expects.
            parser.next();
            Competidor local = (Competidor) map.get("equipolocal");
            Competidor visitante = (Competidor) map.get("equipovisitante");
            if (id != null && local != null && visitante != null) {
                partido = new PartidoFutbol(id, local, visitante);
                partido.setEstado((EstadoEvento) map.get("estado"));
                partido.setResultadoLocal((String) map.get("resultadolocal"));
                partido.setResultadoVisitante((String) map.get("resultadovisitante"));
                partido.setFecha((String) map.get("fecha"));
                partido.setCanalTv((String) map.get("tv"));
                // The same live link goes to both url and urlWeb; without the element neither
                // setter is called.
                if (map.containsKey("enlaceDirecto")) {
                    partido.setUrl((String) map.get("enlaceDirecto"));
                    partido.setUrlWeb((String) map.get("enlaceDirecto"));
                }
                // Crest URLs are set on the team objects, not on the match.
                if (map.containsKey("escudoLocal")) {
                    local.setImageUrl((String) map.get("escudoLocal"));
                }
                if (map.containsKey("escudoVisitante")) {
                    visitante.setImageUrl((String) map.get("escudoVisitante"));
                }
                @SuppressWarnings("unchecked")
                HashMap<String, String> cuotas = (HashMap<String, String>) map.get("cuotas");
                if (cuotas != null) {
                    if (cuotas.containsKey("local")) partido.setCuotaLocal(cuotas.get("local"));
                    if (cuotas.containsKey("empate")) partido.setCuotaEmpate(cuotas.get("empate"));
                    if (cuotas.containsKey("visitante")) partido.setCuotaVisitante(cuotas.get("visitante"));
                    if (cuotas.containsKey("enlace")) partido.setCuotasLink(cuotas.get("enlace"));
                }
                // An empty idapisportevent is treated as absent.
                if (!TextUtils.isEmpty(idApiSportEvent)) {
                    partido.setEventoIdApi(idApiSportEvent);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return partido;
    }

    /**
     * A tennis match: the players (a "jugador" element wins over the "equipo" one of the same
     * side, and takes the country), scores, partial score and date. Without a "parcial", the
     * partial is built from both results ("6-3").
     */
    private static PartidoTenis parseTennisEvent(XmlPullParser parser) {
        PartidoTenis partido = null;
        try {
            parser.require(XmlPullParser.START_TAG, null, "evento");
            HashMap<String, Object> map = new HashMap<>();
            String id = parser.getAttributeValue(null, "id");
            parser.next();
            while (!TextUtils.equals(parser.getName(), "evento")) {
                String name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "equipolocal":
                    case "equipovisitante":
                    case "jugadorlocal":
                    case "jugadorvisitante": {
                        // All four side tags build a JugadorTenis from the id attribute and the
                        // text; without an id the tag is not stored.
                        String playerId = parser.getAttributeValue(null, "id");
                        if (playerId != null) {
                            map.put(name, new JugadorTenis(playerId, readText(parser)));
                        } else {
                            parser.next();
                        }
                        break;
                    }
                    case "estado": {
                        String statusId = parser.getAttributeValue(null, "id");
                        if (statusId != null) {
                            map.put(name, new EstadoEvento(statusId, readText(parser)));
                        } else {
                            parser.next();
                        }
                        break;
                    }
                    case "paislocal":
                    case "paisvisitante":
                    case "resultadolocal":
                    case "resultadovisitante":
                    case "parcial":
                    case "fecha":
                    case "escudoLocal":
                    case "escudoVisitante":
                        map.put(name, readText(parser));
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            parser.next();
            // Starts from the equipo elements; a jugador element for the same side replaces it
            // below, wherever it stood in the document.
            JugadorTenis local = (JugadorTenis) map.get("equipolocal");
            JugadorTenis visitante = (JugadorTenis) map.get("equipovisitante");
            if (map.containsKey("jugadorlocal")) {
                local = (JugadorTenis) map.get("jugadorlocal");
                // paislocal and paisvisitante are used only when the side came from a jugador
                // element; with only an equipo element they are ignored.
                if (map.containsKey("paislocal")) local.setNacionalidad((String) map.get("paislocal"));
            }
            if (map.containsKey("jugadorvisitante")) {
                visitante = (JugadorTenis) map.get("jugadorvisitante");
                if (map.containsKey("paisvisitante")) visitante.setNacionalidad((String) map.get("paisvisitante"));
            }
            // Crests go on whichever player was chosen for the side.
            if (local != null && map.containsKey("escudoLocal")) local.setImageUrl((String) map.get("escudoLocal"));
            if (visitante != null && map.containsKey("escudoVisitante")) visitante.setImageUrl((String) map.get("escudoVisitante"));
            if (id != null && local != null && visitante != null) {
                partido = new PartidoTenis(id, local, visitante);
                partido.setEstado((EstadoEvento) map.get("estado"));
                partido.setResultadoLocal((String) map.get("resultadolocal"));
                partido.setResultadoVisitante((String) map.get("resultadovisitante"));
                partido.setFecha((String) map.get("fecha"));
                if (map.containsKey("parcial")) {
                    partido.setParcial((String) map.get("parcial"));
                } else if (map.containsKey("resultadolocal") && map.containsKey("resultadovisitante")) {
                    partido.setParcial(map.get("resultadolocal") + "-" + map.get("resultadovisitante"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return partido;
    }

    /**
     * The text of the current element: skips to the first text, CDATA or end tag, then joins the
     * text up to the first end tag, trimmed.
     */
    static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Expects the parser on the element's START_TAG. nextToken, unlike next, also reports
        // comments and processing instructions, which this first loop passes over until text,
        // CDATA or an end tag appears.
        int next = parser.nextToken();
        while (next != XmlPullParser.TEXT && next != XmlPullParser.END_TAG && next != XmlPullParser.CDSECT) {
            next = parser.nextToken();
        }
        StringBuilder sb = new StringBuilder();
        // Appends each token's text until the first END_TAG and leaves the parser on it for the
        // callers' loops to step over. An empty element gives an empty string, and trim drops
        // surrounding whitespace, so a value with line breaks around Final gives Final.
        while (next != XmlPullParser.END_TAG) {
            sb.append(parser.getText());
            next = parser.nextToken();
        }
        return sb.toString().trim();
    }
}

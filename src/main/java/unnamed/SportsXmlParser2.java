/*
 * Turns XML text into scoreboard, standings and calendar model objects by walking an XmlPullParser
 * element by element. The overrides replaceEntry, putEntry and mergeEntry each take the XML as a
 * string and hand every marcador element to parseCompetition, parseRoundScoreboard or
 * parseScoreboard. Those methods descend through parseStandings, parseTeam and createTeam, or
 * through parseEvent and parseDetailedEvent. Each parse method expects the parser on its element's
 * start tag and returns with it just past the matching end tag. Known child tags are collected
 * into a HashMap keyed by tag name, unknown tags are stepped over, and on a parse or IO error the
 * stack trace is printed and whatever was built so far is returned.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The class has no fields, so every result depends only on the parser, the map and the objects
 * passed into each call.
 */
final public class SportsXmlParser2 extends MediaUtil {

    /**
     * Picks the Team2 subtype by substring match on the slug, and the first match wins, so branch
     * order matters when a slug contains more than one key. The sport branches return null when
     * the map has no "name". The fallback always builds a StandingsRow, even with a null name.
     * A null competitionGroups also gets the fallback StandingsRow.
     */
    public static Team2 createTeam(HashMap<String, Object> map, CompetitionGroups competitionGroups) {
        // Stays null when a sport branch matches but the map has no "name" key; parseStandings
        // checks for that null and leaves the row out.
        Team2 team = null;
        if (null == competitionGroups) {
            // Every branch passes an empty string as the first constructor argument; only the
            // second argument comes from the map.
            StandingsRow fallbackRow = new StandingsRow("", (String) map.get("name"));
            fallbackRow.updateFromMap(map);
            return fallbackRow;
        }
        // Example of branch order: the slug "liga-nhl-nfl" contains both "nhl" and "nfl", and the
        // nhl test runs first, so it yields a HockeyTeam.
        if (competitionGroups.getSlug().contains("baloncesto")) {
            if (map.containsKey("name")) {
                String name = (String) map.get("name");
                final TeamModel basketBall = new TeamModel("", name);
                basketBall.updateFromMap(map);
                team = basketBall;
            }
        } else if (competitionGroups.getSlug().contains("copa-davis")) {
            if (map.containsKey("name")) {
                String name = (String) map.get("name");
                Team3 davisCupTeam = new Team3("", name);
                // The subtypes use different fill methods (fillFromMap, updateFromMap, populate,
                // loadFromMap), so a new branch must call the one its own class defines.
                davisCupTeam.fillFromMap(map);
                team = davisCupTeam;
            }
        } else if (competitionGroups.getSlug().contains("tenis-mesa")) {
            if (map.containsKey("name")) {
                String name = (String) map.get("name");
                TableTennisTeam tableTennisTeam = new TableTennisTeam("", name);
                tableTennisTeam.updateFromMap(map);
                team = tableTennisTeam;
            }
        } else if (competitionGroups.getSlug().contains("nhl")) {
            if (map.containsKey("name")) {
                String name = (String) map.get("name");
                HockeyTeam hockeyTeam = new HockeyTeam("", name);
                hockeyTeam.updateFromMap(map);
                team = hockeyTeam;
            }
        } else if (competitionGroups.getSlug().contains("nfl")) {
            if (map.containsKey("name")) {
                String name = (String) map.get("name");
                FootballTeam2 footballTeam2 = new FootballTeam2("", name);
                footballTeam2.updateFromMap(map);
                team = footballTeam2;
            }
        } else if (competitionGroups.getSlug().contains("beisbol")) {
            if (map.containsKey("name")) {
                String name = (String) map.get("name");
                TeamRecord teamRecord = new TeamRecord("", name);
                teamRecord.populate(map);
                team = teamRecord;
            }
        } else if (competitionGroups.getSlug().contains("rugby")) {
            if (map.containsKey("name")) {
                String name = (String) map.get("name");
                PlayerStats2 playerStats2 = new PlayerStats2("", name);
                playerStats2.loadFromMap(map);
                team = playerStats2;
            }
        } else {
            // Unlike the sport branches, this one does not check containsKey, so a missing name
            // reaches the StandingsRow constructor as null.
            final String name = (String) map.get("name");
            StandingsRow lineupEntryResponse = new StandingsRow("", name);
            lineupEntryResponse.updateFromMap(map);
            return lineupEntryResponse;
        }
        return team;
    }

    /**
     * Expects the parser on a clasificacion start tag and returns the teams built from its team
     * children in document order. Any other child is stepped over. On error the list holds the
     * teams read so far, and the method never returns null.
     */
    public static ArrayList<Team2> parseStandings(XmlPullParser parser, CompetitionGroups competitionGroups) {
        ArrayList<Team2> team2Collection;
        team2Collection = new ArrayList<Team2>();
        try {
            parser.require(XmlPullParser.START_TAG, null, "clasificacion");
            parser.next();
            // After the first next() the only event named clasificacion is the closing tag, so the
            // loop ends there. Text events have a null name and fall to the skip branch.
            while (!TextUtils.equals(parser.getName(), "clasificacion")) {
                String name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                Team2 team2;
                if (TextUtils.equals(name, "team")) {
                    // parseTeam consumes everything up to and past the team end tag, so this path
                    // needs no next() of its own.
                    team2 = parseTeam(parser, competitionGroups);
                } else {
                    parser.next();
                    continue;
                }
                if (team2 != null)
                    team2Collection.add(team2);
            }
            // Steps past the closing tag so the caller's loop continues from the next event, the
            // position every parse method here returns at.
            parser.next();
        } catch (XmlPullParserException | IOException ignore) {
            ignore.printStackTrace();
        }
        return team2Collection;
    }

    /**
     * Expects the parser on a marcador start tag. It builds one Team per complete grupo and sets
     * them as the groups of competitionGroups, creating that object from the competicion id when
     * the caller passed null. If an error occurs before that point, the object passed in is
     * returned unchanged, which may be null.
     */
    public static CompetitionGroups parseCompetition(XmlPullParser parser, CompetitionGroups competitionGroups) {
        try {
            parser.require(XmlPullParser.START_TAG, null, "marcador");
            ArrayList<Team> groups = new ArrayList<>();
            String name,
                    id = null;
            parser.next();
            while (!TextUtils.equals(parser.getName(), "marcador")) {
                name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "grupo": {
                        parser.require(XmlPullParser.START_TAG, null, "grupo");
                        // The id has to be read here, on the grupo start tag, because attributes
                        // are only readable while the parser is on that tag.
                        String groupId = parser.getAttributeValue(null, "id");
                        String groupName = null;
                        ArrayList<Team2> classifications = null;
                        parser.next();
                        while (!TextUtils.equals(parser.getName(), "grupo")) {
                            name = parser.getName();
                            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                                parser.next();
                                continue;
                            }
                            switch (name) {
                                case "nombre":
                                    // No next() follows readText, so the loop depends on readText
                                    // moving the parser off the nombre element; otherwise this
                                    // case would run again on the same tag.
                                    groupName = SdkUtils2.readText(parser);
                                    break;
                                case "clasificacion":
                                    classifications = parseStandings(parser, competitionGroups);
                                    break;
                                default:
                                    parser.next();
                                    break;
                            }
                        }
                        // A group is kept only when it has an id, a nombre and a clasificacion. A
                        // clasificacion with no team children still counts, because parseStandings
                        // returns an empty list rather than null.
                        if (null != classifications && null != groupId && null != groupName) {
                            final Team team = new Team(groupId, groupName);
                            team.setClasificacion(classifications);
                            groups.add(team);
                        }
                        break;
                    }
                    case "competicion":
                        // next() only moves past the start tag, so any children of competicion are
                        // then met by this same loop and handled by their own cases.
                        id = parser.getAttributeValue(null, "id");
                        parser.next();
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            parser.next();
            // The id is only used to create a new object. When the caller passes an existing one,
            // its id is left as is and its groups are replaced by this marcador's groups.
            if (null == competitionGroups) competitionGroups = new CompetitionGroups(id);
            competitionGroups.setGroups(groups);
        } catch (XmlPullParserException | IOException ignore) {
            ignore.printStackTrace();
        }
        return competitionGroups;
    }

    /**
     * Collects the listed child tags into a map keyed by tag name and passes it to createTeam. For
     * example, <team><name>A</name><points>10</points></team> gives a map with keys name and
     * points. A repeated tag overwrites the earlier value. Returns null on error or when
     * createTeam returns null.
     */
    public static Team2 parseTeam(XmlPullParser parser, CompetitionGroups competitionGroups) {
        Team2 team = null;
        try {
            parser.require(XmlPullParser.START_TAG, null, "team");
            final HashMap<String, Object> map = new HashMap<>();
            String name;
            parser.next();
            while (!TextUtils.equals(parser.getName(), "team")) {
                name = parser.getName();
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
                    case "utl10":
                    case "played":
                    case "won":
                    case "drawn":
                    case "lost":
                        // The value stored is whatever SdkUtils2.readText returns. The loop
                        // depends on that call leaving the parser past the element, since no
                        // next() follows it.
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            parser.next();
            team = createTeam(map, competitionGroups);
        } catch (XmlPullParserException | IOException ignore) {
            ignore.printStackTrace();
        }
        return team;
    }

    /**
     * Expects the parser on an evento start tag and builds a MatchDetails2 from the home and away
     * team rows plus the remaining fields in the map. Returns null when the id or either team is
     * missing, or on error, and parseRoundScoreboard skips that null.
     */
    public static MatchDetails2 parseEvent(XmlPullParser parser) {
        MatchDetails2 matchDetails2 = null;
        try {
            parser.require(XmlPullParser.START_TAG, null, "evento");
            final HashMap<String, Object> map = new HashMap<>();
            // Both attributes are read before next() leaves the evento start tag. idapisportevent
            // is optional and only applied later when non-empty.
            String id = parser.getAttributeValue(null, "id"),
                    idApiSportEvent = parser.getAttributeValue(null, "idapisportevent"),
                    name;
            StandingsRow localCompetitor, visitorCompetitor;
            parser.next();
            while (!TextUtils.equals(parser.getName(), "evento")) {
                name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "equipolocal":
                    case "equipovisitante":
                        final String teamId = parser.getAttributeValue(null, "id");
                        // Without an id only the start tag is skipped. The text and end tag that
                        // follow reach the null-name and END_TAG branch and are passed over one
                        // event at a time.
                        if (null != teamId)
                            map.put(name, new StandingsRow(teamId, SdkUtils2.readText(parser)));
                        else parser.next();
                        break;
                    case "estado":
                        final String statusId = parser.getAttributeValue(null, "id");
                        if (null != statusId)
                            map.put(name, new NamedEntry(statusId, SdkUtils2.readText(parser)));
                        else parser.next();
                        break;
                    case "cuotas":
                        parser.require(XmlPullParser.START_TAG, null, "cuotas");
                        parser.next();
                        // Collects odds keyed by local, empate and visitante, plus the enlace url,
                        // into a nested map that is later stored as one value of the outer map.
                        HashMap<String, String> map1 = new HashMap<>();
                        while (!TextUtils.equals(parser.getName(), "cuotas")) {
                            name = parser.getName();
                            if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                                parser.next();
                                continue;
                            }
                            switch (name) {
                                case "local":
                                case "empate":
                                case "visitante":
                                    map1.put(name, SdkUtils2.readText(parser));
                                    break;
                                case "enlace":
                                    // The url is an attribute, so it is read before next() leaves
                                    // the enlace start tag. An empty or missing url is not stored.
                                    final String url = parser.getAttributeValue(null, "url");
                                    parser.next();
                                    if (!TextUtils.isEmpty(url))
                                        map1.put(name, url);
                                    break;
                                default:
                                    parser.next();
                                    break;
                            }
                        }
                        // After the inner loop the parser sits on the cuotas end tag, so
                        // parser.getName() returns "cuotas" and that becomes the key. The outer
                        // loop then passes over that end tag through its END_TAG branch.
                        map.put(parser.getName(), map1);
                        break;
                    case "tv":
                    case "enlaceDirecto":
                    case "resultadolocal":
                    case "resultadovisitante":
                    case "fecha":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "escudoLocal":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "escudoVisitante":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            parser.next();
            // The casts hold because only StandingsRow values are ever stored under equipolocal
            // and equipovisitante.
            localCompetitor = map.containsKey("equipolocal") ? (StandingsRow) map.get("equipolocal") : null;
            visitorCompetitor = map.containsKey("equipovisitante") ? (StandingsRow) map.get("equipovisitante") : null;
            if (null != id && null != localCompetitor && null != visitorCompetitor)
                matchDetails2 = new MatchDetails2(id, localCompetitor, visitorCompetitor);
            if (null != matchDetails2) {
                // The whole map is handed over, including the StandingsRow values and the nested
                // cuotas map, not only the string fields.
                matchDetails2.updateFromMap2(map);
                if (!TextUtils.isEmpty(idApiSportEvent)) {
                    matchDetails2.setEventoIdApi(idApiSportEvent);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return matchDetails2;
    }

    /**
     * Same walk as parseEvent but builds TennisStats from Player objects. Individual players,
     * country codes, shields and a partial score are also read. Returns null when the id or either
     * competitor is missing, or on error.
     */
    public static TennisStats parseDetailedEvent(XmlPullParser parser) {
        TennisStats tennisStats = null;
        try {
            parser.require(XmlPullParser.START_TAG, null, "evento");
            final HashMap<String, Object> map = new HashMap<>();
            String name, id = parser.getAttributeValue(null, "id");
            Player localCompetitor, visitorCompetitor;
            parser.next();
            while (!TextUtils.equals(parser.getName(), "evento")) {
                name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "equipolocal":
                    case "equipovisitante":
                    case "jugadorlocal":
                    case "jugadorvisitante":
                        final String teamId = parser.getAttributeValue(null, "id");
                        if (null != teamId)
                            map.put(name, new Player(teamId, SdkUtils2.readText(parser)));
                        else parser.next();
                        break;
                    case "paislocal":
                    case "paisvisitante":
                    case "resultadolocal":
                    case "resultadovisitante":
                    case "parcial":
                    case "fecha":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "escudoLocal":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "escudoVisitante":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            parser.next();
            // Equipo values are only a default: a jugador entry below replaces them. For example,
            // equipolocal with id 5 and jugadorlocal with id 9 leave player 9 as the local
            // competitor, with paislocal set on it. Pais is never applied to an equipo entry.
            localCompetitor = map.containsKey("equipolocal") ? (Player) map.get("equipolocal") : null;
            visitorCompetitor = map.containsKey("equipovisitante") ? (Player) map.get("equipovisitante") : null;
            if (map.containsKey("jugadorlocal")) {
                localCompetitor = ((Player) map.get("jugadorlocal"));
                if (map.containsKey("paislocal"))
                    localCompetitor.setPais((String) map.get("paislocal"));
            }
            if (map.containsKey("jugadorvisitante")) {
                visitorCompetitor = ((Player) map.get("jugadorvisitante"));
                if (map.containsKey("paisvisitante"))
                    visitorCompetitor.setPais((String) map.get("paisvisitante"));
            }
            // The shield is set on the competitor that is kept, equipo or jugador.
            if (map.containsKey("escudoLocal") && null != localCompetitor)
                localCompetitor.setEscudo(String.valueOf(map.get("escudoLocal")));
            if (map.containsKey("escudoVisitante") && null != visitorCompetitor)
                visitorCompetitor.setEscudo(String.valueOf(map.get("escudoVisitante")));

            if (null != id && null != localCompetitor && null != visitorCompetitor)
                tennisStats = new TennisStats(id, localCompetitor, visitorCompetitor);
            if (null != tennisStats) {
                tennisStats.updateFromMap(map);
                // When no parcial tag was read, it is built from both results. For example,
                // resultadolocal 2 and resultadovisitante 1 give "2-1". This runs after
                // updateFromMap, so the derived value is the last one set.
                if (map.containsKey("resultadovisitante") && map.containsKey("resultadolocal") && !map.containsKey("parcial"))
                    tennisStats.setParcial(map.get("resultadolocal") + "-" + map.get("resultadovisitante"));
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return tennisStats;
    }

    /**
     * Expects the parser on a marcador start tag. It gathers round metadata into a map and parses
     * every evento inside eventos with parseEvent, then sets both on calendarData. If calendarData
     * was null, it is created from the competicion id. On error the object passed in is returned
     * as is.
     */
    public static CalendarData parseRoundScoreboard(XmlPullParser parser, CalendarData calendarData) {
        try {
            parser.require(XmlPullParser.START_TAG, null, "marcador");
            final HashMap<String, Object> map = new HashMap<>();
            ArrayList<MatchDetails2> matchDetails2Collection = new ArrayList<>();
            String name, id = null;
            parser.next();
            while (!TextUtils.equals(parser.getName(), "marcador")) {
                name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "competicion":
                        id = parser.getAttributeValue(null, "id");
                        // The MatchRoundInfo goes into the entries map under "competicion", and
                        // the raw id is also kept for building a new CalendarData at the end.
                        if (null != id)
                            map.put(name, new MatchRoundInfo(id));
                        parser.next();
                        break;
                    case "fase":
                        final String idFase = parser.getAttributeValue(null, "id");
                        if (null != idFase)
                            map.put(name, new Classification(idFase, SdkUtils2.readText(parser)));
                        else parser.next();
                        break;
                    case "grupo":
                        final String idGrupo = parser.getAttributeValue(null, "id");
                        if (null != idGrupo) {
                            // The group is stored with an empty name. next() then moves only past
                            // the start tag, so any grupo children are met by this loop as if they
                            // were direct marcador children.
                            map.put(name, new Team(idGrupo, ""));
                        }
                        parser.next();
                        break;
                    case "fecha":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "temporada":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "nombre":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "jornada":
                        final String idJornada = parser.getAttributeValue(null, "id");
                        if (null != idJornada)
                            map.put(name, new Jornada(idJornada, SdkUtils2.readText(parser)));
                        else parser.next();
                        break;
                    case "eventos":
                        parser.require(XmlPullParser.START_TAG, null, "eventos");
                        parser.next();
                        // Only evento children are parsed, each by parseEvent, which consumes up
                        // to and past its end tag. Anything else inside eventos is stepped over
                        // one event at a time.
                        while (!TextUtils.equals(parser.getName(), "eventos")) {
                            final String name1 = parser.getName();
                            if (name1 == null || parser.getEventType() == XmlPullParser.END_TAG) {
                                parser.next();
                                continue;
                            }
                            if (!TextUtils.equals(name1, "evento")) {
                                parser.next();
                                continue;
                            }
                            final MatchDetails2 matchDetails2 = parseEvent(parser);
                            if (null != matchDetails2)
                                matchDetails2Collection.add(matchDetails2);
                        }
                        // The parser now sits on the eventos end tag, which the outer loop passes
                        // over through its END_TAG branch.
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            parser.next();
            // An existing calendarData keeps its id, but its entries and events are replaced by
            // the ones from this marcador.
            if (null == calendarData)
                calendarData = new CalendarData(id);
            calendarData.setEntries(map);
            calendarData.setEvents(matchDetails2Collection);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return calendarData;
    }

    /**
     * Same shape as parseRoundScoreboard, but it has no cases for competicion, grupo or fecha, so
     * those tags are only stepped over. Events are parsed with parseDetailedEvent into
     * TennisStats.
     */
    public static CalendarData parseScoreboard(XmlPullParser parser, CalendarData calendarData) {
        try {
            parser.require(XmlPullParser.START_TAG, null, "marcador");
            final HashMap<String, Object> map = new HashMap<>();
            ArrayList<TennisStats> tennisStatsCollection = new ArrayList<>();
            String name;
            parser.next();
            while (!TextUtils.equals(parser.getName(), "marcador")) {
                name = parser.getName();
                if (name == null || parser.getEventType() == XmlPullParser.END_TAG) {
                    parser.next();
                    continue;
                }
                switch (name) {
                    case "fase":
                        final String id = parser.getAttributeValue(null, "id");
                        if (null != id)
                            map.put(name, new Classification(id, SdkUtils2.readText(parser)));
                        else parser.next();
                        break;
                    case "temporada":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "nombre":
                        map.put(name, SdkUtils2.readText(parser));
                        break;
                    case "jornada":
                        final String idJornada = parser.getAttributeValue(null, "id");
                        if (null != idJornada)
                            map.put(name, new Jornada(idJornada, SdkUtils2.readText(parser)));
                        else parser.next();
                        break;
                    case "eventos":
                        parser.require(XmlPullParser.START_TAG, null, "eventos");
                        parser.next();
                        while (!TextUtils.equals(parser.getName(), "eventos")) {
                            final String name1 = parser.getName();
                            if (name1 == null || parser.getEventType() == XmlPullParser.END_TAG) {
                                parser.next();
                                continue;
                            }
                            if (!TextUtils.equals(name1, "evento")) {
                                parser.next();
                                continue;
                            }
                            final TennisStats tennisStats = parseDetailedEvent(parser);
                            if (null != tennisStats)
                                tennisStatsCollection.add(tennisStats);
                        }
                        break;
                    default:
                        parser.next();
                        break;
                }
            }
            parser.next();
            if (null == calendarData)
                calendarData = new CalendarData((String) null);
            calendarData.setEntries(map);
            calendarData.setEvents(tennisStatsCollection);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return calendarData;
    }

    /**
     * The lookup overrides in this class return null for every argument. Results come only from
     * replaceEntry, putEntry and mergeEntry.
     */
    @Override
    public final CompetitionGroups lookupMetadata(String cacheKey) {
        return null;
    }

    @Override
    public final CalendarData lookupEntry(String cacheKey) {
        return null;
    }

    @Override
    public final CalendarData findEntry(String slug) {
        return null;
    }

    /**
     * cacheKey is parsed as the XML text itself. Each marcador element found anywhere in the
     * document is passed to parseCompetition, and the result is fed back in as data.
     */
    @Override
    public final CompetitionGroups replaceEntry(String cacheKey, CompetitionGroups data) {
        // Null or empty input returns null, not the data passed in, so a caller holding data loses
        // it on an empty string.
        if (TextUtils.isEmpty(cacheKey)) return null;
        StringReader reader = new StringReader(cacheKey);
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, tag names are compared exactly as written, including
            // any prefix.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(reader);
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    parser.next();
                    continue;
                }
                if (TextUtils.equals(parser.getName(), "marcador")) {
                    // When the document has more than one marcador, each call receives the object
                    // returned by the previous one, so the groups from the last marcador are the
                    // ones that remain.
                    data = parseCompetition(parser, data);
                } else parser.next();
            }
        } catch (XmlPullParserException | IOException ignore) {
            ignore.printStackTrace();
        } finally {
            try {
                // Runs on both the normal and the error path. A failure while closing is only
                // printed and does not change the returned value.
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @Override
    public final EventInfo lookupHolder(String url) {
        return null;
    }

    /**
     * Same driver as replaceEntry, but each marcador goes to parseRoundScoreboard. Null or empty
     * input returns null.
     */
    @Override
    public final CalendarData putEntry(String cacheKey, CalendarData data) {
        if (TextUtils.isEmpty(cacheKey)) return null;
        StringReader reader = new StringReader(cacheKey);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(reader);
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    parser.next();
                    continue;
                }
                if (TextUtils.equals(parser.getName(), "marcador")) {
                    data = parseRoundScoreboard(parser, data);
                } else parser.next();
            }
        } catch (XmlPullParserException | IOException ignore) {
            ignore.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Same driver as replaceEntry, but each marcador goes to parseScoreboard, so events become
     * TennisStats. Null or empty input returns null.
     */
    @Override
    public final CalendarData mergeEntry(String cacheKey, CalendarData data) {
        if (TextUtils.isEmpty(cacheKey)) return null;
        StringReader reader = new StringReader(cacheKey);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(reader);
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    parser.next();
                    continue;
                }
                if (TextUtils.equals(parser.getName(), "marcador")) {
                    data = parseScoreboard(parser, data);
                } else parser.next();
            }
        } catch (XmlPullParserException | IOException ignore) {
            ignore.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}

/*
 * Reads match data from XML text and attaches it to the home and away teams of a given match
 * object. Each of the three overriding methods takes the XML as its String argument and walks it
 * with a pull parser to the end of the document. On each equipoLocal or equipoVisitante start tag,
 * it gathers children up to that team's closing tag. matchesUrl and matchesType collect
 * estadistica elements through parseStat, and matchesHost collects jugador elements through
 * parsePlayer. Each helper must start on its opening tag and leaves the parser just past its
 * closing tag, so the team loop carries on from the next sibling.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StatsXmlParser extends AppUtils2 {
    /**
     * Builds one StatValue from an estadistica element by taking the text of its nombre and valor
     * children, and returns null when the name or value ends up empty or the parser fails.
     */
    public static StatValue parseStat(XmlPullParser parser) {
        try {
            // Event type 2 is START_TAG, so this throws unless the parser sits on an opening
            // estadistica tag; the exception is caught below and turns into null.
            parser.require(2, null, "estadistica");
            String name = "";
            // A missing valor child keeps this default, so
            // <estadistica><nombre>X</nombre></estadistica> yields StatValue("X", "0").
            String stat = "0";
            parser.next();
            // Stops at the first event named estadistica after the opening one, normally its end
            // tag. Text events have a null name and end tags are type 3, so both are stepped over
            // one event at a time.
            while (!TextUtils.equals(parser.getName(), "estadistica")) {
                String key = parser.getName();
                if (key != null && parser.getEventType() != 3) {
                    if (TextUtils.equals(key, "nombre")) {
                        name = SdkUtils2.readText(parser);
                    } else if (TextUtils.equals(key, "valor")) {
                        stat = SdkUtils2.readText(parser);
                    } else {
                        // Unknown child tags are stepped over one event at a time, so elements
                        // nested inside them are still matched by name on later passes.
                        parser.next();
                    }
                } else {
                    parser.next();
                }
            }
            // Moves past the closing estadistica so the caller's loop resumes at the next sibling.
            parser.next();
            // A valor that is present but empty overrides the "0" default, so that element is
            // dropped as null.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(stat)) {
                return new StatValue(name, stat);
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse errors are only logged; the method then returns null, and callers leave null
            // out of their lists.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Collects a jugador element's known children into a name-keyed map, builds a BasketballPlayer
     * from the nombre entry and passes the whole map to populate; returns null if nombre never
     * appears or the parser fails.
     */
    public static BasketballPlayer parsePlayer(XmlPullParser parser) {
        BasketballPlayer player = null;
        try {
            parser.require(2, null, "jugador");
            // Values are of mixed type (Boolean, String or Integer), depending on the tag; a
            // repeated tag overwrites the earlier value.
            HashMap map = new HashMap<>();
            parser.next();
            while (!TextUtils.equals(parser.getName(), "jugador")) {
                String key = parser.getName();
                if (key != null && parser.getEventType() != 3) {
                    switch (key) {
                        case "jugando":
                        case "cincoInicial":
                            // Only the exact text "1" gives true, so "0", "true" or an empty
                            // element all store false.
                            map.put(key, Boolean.valueOf(TextUtils.equals("1", SdkUtils2.readText(parser))));
                            break;
                        case "nombre":
                        case "demarcacion":
                        case "mediaTiro1":
                        case "mediaTiro2":
                        case "mediaTiro3":
                        case "tiempoJugado":
                            map.put(key, SdkUtils2.readText(parser));
                            break;
                        case "dorsal":
                        case "puntos":
                        case "tiro1OK":
                        case "tiro1KO":
                        case "tiro2OK":
                        case "tiro2KO":
                        case "tiro3OK":
                        case "tiro3KO":
                        case "rebotes":
                        case "asistencias":
                        case "tapones":
                        case "robos":
                        case "perdidasBalon":
                        case "faltasCometidas":
                            String value = SdkUtils2.readText(parser);
                            // Only non-empty, all-digit text is stored, so "12" becomes 12, while
                            // "-2", "1.5" or an empty element leave the key absent rather than
                            // storing zero.
                            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                                map.put(key, Integer.valueOf(Integer.parseInt(value)));
                            }
                            break;
                        default:
                            // Unknown tags are stepped over one event at a time, so elements
                            // nested inside them are still matched by name on later passes.
                            parser.next();
                            break;
                    }
                } else {
                    parser.next();
                }
            }
            // Moves past the closing jugador so the caller resumes at the next sibling.
            parser.next();
            // Every other field read for a player without nombre is discarded.
            if (!map.containsKey("nombre"))
                return null;
            String nombre = (String) map.get("nombre");
            // The first constructor argument is always the empty string; populate still receives
            // nombre along with every other parsed key.
            player = new BasketballPlayer("", nombre);
            player.populate(map);
            return player;
        } catch (XmlPullParserException | IOException e) {
            // player is assigned only after the last parser call, so a parser error here always
            // leads to returning null.
            e.printStackTrace();
        }
        return player;
    }

    /**
     * Parses the url argument as XML text and sets the statistics found under equipoLocal and
     * equipoVisitante on player.getLocal() and player.getVisitante(). Returns true once the end of
     * the document is reached, and false for empty input or a parse error.
     */
    @Override
    public final boolean matchesUrl(String url, TennisStats player) {
        // Null or empty text returns false without creating a parser.
        if (!TextUtils.isEmpty(url)) {
            StringReader reader = new StringReader(url);
            try {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    // With namespace processing off, tag names are compared exactly as written,
                    // prefix included.
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    parser.setInput(reader);
                    // Event type 1 is END_DOCUMENT and type 2 is START_TAG; each pass advances one
                    // event.
                    while (parser.next() != 1) {
                        if (parser.getEventType() == 2) {
                            String tag = parser.getName();
                            if (TextUtils.equals(tag, "equipoLocal")) {
                                parser.require(2, null, "equipoLocal");
                                parser.next();
                                String childTag = parser.getName();
                                // A fresh list per team block, so a second equipoLocal block
                                // replaces rather than adds to the first block's statistics.
                                List<StatValue> estadisticas = new ArrayList<>();
                                // The exit test looks at the current event, so the loop breaks on
                                // the closing equipoLocal tag and leaves it for the while condition.
                                while (true) {
                                    if (TextUtils.equals(parser.getName(), "equipoLocal")) {
                                        break;
                                    }
                                    childTag = parser.getName();
                                    if (childTag != null && parser.getEventType() != 3) {
                                        if (TextUtils.equals(childTag, "estadistica")) {
                                            StatValue estadistica = parseStat(parser);
                                            if (estadistica != null) {
                                                estadisticas.add(estadistica);
                                            }
                                        } else {
                                            parser.next();
                                        }
                                    } else {
                                        parser.next();
                                    }
                                }
                                // An empty list leaves the team's existing statistics untouched;
                                // the cast has no instanceof check here, so getLocal() must return
                                // a StandingsRow whenever statistics were found.
                                if (!estadisticas.isEmpty()) {
                                    ((StandingsRow) player.getLocal()).getEstadisticas().setStatistics((ArrayList<StatValue>) estadisticas);
                                }
                            } else if (TextUtils.equals(tag, "equipoVisitante")) {
                                parser.require(2, null, "equipoVisitante");
                                parser.next();
                                String childTag = parser.getName();
                                List<StatValue> estadisticas2 = new ArrayList<>();
                                while (true) {
                                    if (TextUtils.equals(childTag, "equipoVisitante")) {
                                        break;
                                    }
                                    childTag = parser.getName();
                                    if (childTag != null && parser.getEventType() != 3) {
                                        if (TextUtils.equals(childTag, "estadistica")) {
                                            StatValue estadistica2 = parseStat(parser);
                                            if (estadistica2 != null) {
                                                estadisticas2.add(estadistica2);
                                            }
                                        } else {
                                            parser.next();
                                        }
                                    } else {
                                        parser.next();
                                    }
                                }
                                // Same rule as the home team: nothing is set when the list is
                                // empty, and getVisitante() must be a StandingsRow.
                                if (!estadisticas2.isEmpty()) {
                                    ((StandingsRow) player.getVisitante()).getEstadisticas().setStatistics((ArrayList<StatValue>) estadisticas2);
                                }
                            } else {
                                // Other start tags are stepped past by the while condition alone,
                                // so the event right after them is still inspected.
                            }
                        }
                    }
                    try {
                        // Reached only after the whole document has been read; a failure while
                        // closing is logged and still returns true.
                        reader.close();
                        return true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return true;
                    }
                } catch (XmlPullParserException | IOException e) {
                    // Logged only; the finally block still closes the reader and the method falls
                    // through to return false, even if one team's statistics were already set.
                    e.printStackTrace();
                }
            } finally {
                try {
                    // Runs on every exit path, including right after the close on the success
                    // path.
                    reader.close();
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Same XML walk and estadistica collection as matchesUrl, applied to item's home and away
     * teams; context is not read.
     */
    @Override
    public final boolean matchesType(Context context, String url, MatchDetails2 item) {
        if (!TextUtils.isEmpty(url)) {
            StringReader reader = new StringReader(url);
            try {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    parser.setInput(reader);
                    while (parser.next() != 1) {
                        if (parser.getEventType() == 2) {
                            String tag = parser.getName();
                            if (TextUtils.equals(tag, "equipoLocal")) {
                                parser.require(2, null, "equipoLocal");
                                parser.next();
                                String childTag = parser.getName();
                                List<StatValue> estadisticas = new ArrayList<>();
                                while (true) {
                                    if (TextUtils.equals(parser.getName(), "equipoLocal")) {
                                        break;
                                    }
                                    childTag = parser.getName();
                                    if (childTag != null && parser.getEventType() != 3) {
                                        if (TextUtils.equals(childTag, "estadistica")) {
                                            StatValue estadistica = parseStat(parser);
                                            if (estadistica != null) {
                                                estadisticas.add(estadistica);
                                            }
                                        } else {
                                            parser.next();
                                        }
                                    } else {
                                        parser.next();
                                    }
                                }
                                // Checks the type before casting, so a team that is not a
                                // StandingsRow has its parsed statistics dropped and the method
                                // still returns true.
                                if (!estadisticas.isEmpty() && (item.getLocal() instanceof StandingsRow)) {
                                    ((StandingsRow) item.getLocal()).getEstadisticas().setStatistics((ArrayList<StatValue>) estadisticas);
                                }
                            } else if (TextUtils.equals(tag, "equipoVisitante")) {
                                parser.require(2, null, "equipoVisitante");
                                parser.next();
                                String childTag = parser.getName();
                                List<StatValue> estadisticas2 = new ArrayList<>();
                                while (true) {
                                    if (TextUtils.equals(childTag, "equipoVisitante")) {
                                        break;
                                    }
                                    childTag = parser.getName();
                                    if (childTag != null && parser.getEventType() != 3) {
                                        if (TextUtils.equals(childTag, "estadistica")) {
                                            StatValue estadistica2 = parseStat(parser);
                                            if (estadistica2 != null) {
                                                estadisticas2.add(estadistica2);
                                            }
                                        } else {
                                            parser.next();
                                        }
                                    } else {
                                        parser.next();
                                    }
                                }
                                // Same type check for the away team; statistics for a
                                // non-StandingsRow team are dropped without error.
                                if (!estadisticas2.isEmpty() && (item.getVisitante() instanceof StandingsRow)) {
                                    ((StandingsRow) item.getVisitante()).getEstadisticas().setStatistics((ArrayList<StatValue>) estadisticas2);
                                }
                            } else {
                                // Other start tags are stepped past by the while condition alone.
                            }
                        }
                    }
                    try {
                        reader.close();
                        // True means the document was read to the end, not that any team received
                        // statistics.
                        return true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return true;
                    }
                } catch (XmlPullParserException | IOException e) {
                    e.printStackTrace();
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                }
            }
        }
        // Reached for empty input or after a parse error has been logged and the reader closed.
        return false;
    }

    /**
     * Parses the host argument as XML text and sets the players found under each team's jugador
     * elements on item's home and away teams. Returns true after a full read, and false for empty
     * input or a parse error.
     */
    @Override
    public final boolean matchesHost(String host, BasketballStatsItem item) {
        if (!TextUtils.isEmpty(host)) {
            StringReader reader = new StringReader(host);
            try {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    parser.setInput(reader);
                    while (parser.next() != 1) {
                        if (parser.getEventType() == 2) {
                            String tag = parser.getName();
                            if (TextUtils.equals(tag, "equipoLocal")) {
                                parser.require(2, null, "equipoLocal");
                                parser.next();
                                String childTag = parser.getName();
                                List<BasketballPlayer> jugadores = new ArrayList<>();
                                while (true) {
                                    if (TextUtils.equals(parser.getName(), "equipoLocal")) {
                                        break;
                                    }
                                    childTag = parser.getName();
                                    if (childTag != null && parser.getEventType() != 3) {
                                        if ("jugador".equals(childTag)) {
                                            // parsePlayer consumes the whole jugador element and
                                            // leaves the parser on the following event; players
                                            // without nombre come back as null and are skipped.
                                            BasketballPlayer jugador = parsePlayer(parser);
                                            if (jugador != null) {
                                                jugadores.add(jugador);
                                            }
                                        } else {
                                            parser.next();
                                        }
                                    } else {
                                        parser.next();
                                    }
                                }
                                // The list replaces the team's player stats only when at least one
                                // player was parsed and the team is a TeamModel; otherwise the
                                // players are dropped.
                                if (!jugadores.isEmpty() && (item.getLocal() instanceof TeamModel)) {
                                    ((TeamModel) item.getLocal()).setPlayerStats((ArrayList) jugadores);
                                }
                            } else if (TextUtils.equals(tag, "equipoVisitante")) {
                                parser.require(2, null, "equipoVisitante");
                                parser.next();
                                String childTag = parser.getName();
                                List<BasketballPlayer> jugadores2 = new ArrayList<>();
                                while (true) {
                                    if (TextUtils.equals(childTag, "equipoVisitante")) {
                                        break;
                                    }
                                    childTag = parser.getName();
                                    if (childTag != null && parser.getEventType() != 3) {
                                        if (TextUtils.equals(childTag, "jugador")) {
                                            BasketballPlayer jugador2 = parsePlayer(parser);
                                            if (jugador2 != null) {
                                                jugadores2.add(jugador2);
                                            }
                                        } else {
                                            parser.next();
                                        }
                                    } else {
                                        parser.next();
                                    }
                                }
                                // Same rule for the away team: it must be a TeamModel, and at
                                // least one player must have been parsed.
                                if (!jugadores2.isEmpty() && (item.getVisitante() instanceof TeamModel)) {
                                    ((TeamModel) item.getVisitante()).setPlayerStats((ArrayList) jugadores2);
                                }
                            } else {
                                // Other start tags are stepped past by the while condition alone.
                            }
                        }
                    }
                    try {
                        reader.close();
                        return true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return true;
                    }
                } catch (XmlPullParserException | IOException e) {
                    e.printStackTrace();
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                }
            }
        }
        // Reached for empty input or after a logged parse error.
        return false;
    }
}

/*
 * Turns XML feeds of live sports data into result objects with an XmlPullParser. The two parsing
 * entry points each create a namespace-unaware parser over a string and scan it for evento or
 * marcador elements. evento goes through parseEvent and then createMatchResult, and marcador goes
 * through parseRaceResults or parseStageResults. Every static reader expects the parser on its
 * element's start tag, loops until it meets a tag with the element's own name, then steps one
 * event further so the caller's loop resumes after the element. Event and scoreboard children are
 * gathered into a HashMap keyed by tag name, while the per-row readers keep locals and call
 * setters. Parse errors are printed and give null or partial results.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Xml;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The class has no fields. Its AppUtils4 overrides either return null or build a fresh parser per
 * call, and every other method is static.
 */
public final class SportsXmlParser extends AppUtils4{

    // Chooses the result type from the unified sport code or from the sections present in the map
    public static SportEvent2 createMatchResult(String s, HashMap hashmap) {
        Team2 team;
        // The cast below relies on the value being an Integer, which parseEvent ensures by boxing
        // the parsed int. The value stays -1 when the map carries no code.
        int i = -1;
        if (hashmap.containsKey("codigoDeporteUnificado"))
            i = ((Integer)hashmap.get("codigoDeporteUnificado")).intValue();


        // The branches are tested in order and the first match decides the type. For example, a
        // map holding both estadisticas and estadisticasbaloncesto becomes a MatchDetails2,
        // because the football test runs first.
        if (SportCategory.FUTBOL.containsCode(i) ||
                SportCategory.BALONMANO.containsCode(i) ||
                SportCategory.RUGBY.containsCode(i) ||
                hashmap.containsKey("goles") ||
                hashmap.containsKey("estadisticas") ||
                hashmap.containsKey("alineaciones")) {
            StandingsRow standingsrow;
            StandingsRow standingsrow1;
            if (hashmap.containsKey("equipolocal")) {
                team = (Team2)hashmap.get("equipolocal");
                standingsrow = new StandingsRow(team.getId(), team.getName());
            } else
                standingsrow = null;
            if (hashmap.containsKey("equipovisitante")) {
                team = (Team2)hashmap.get("equipovisitante");
                standingsrow1 = new StandingsRow(team.getId(), team.getName());
            } else
                standingsrow1 = null;
            // The id and both teams are required. If a team element had no id attribute,
            // parseEvent never stored it, so this test fails and the method returns null rather
            // than falling through to a plain SportEvent2.
            if (s != null && standingsrow != null && standingsrow1 != null) {
                MatchDetails2 matchdetails = new MatchDetails2(s, standingsrow, standingsrow1);
                matchdetails.updateFromMap2(hashmap);
                return matchdetails;
            }
        } else {
            // This branch is reached only when none of the football, handball, rugby, goles,
            // estadisticas or alineaciones conditions held.
            if (SportCategory.BALONCESTO.containsCode(i) || hashmap.containsKey("estadisticasbaloncesto")) {
                TeamModel teaminfo;
                TeamModel teaminfo1;
                if (hashmap.containsKey("equipolocal")) {
                    team = (Team2)hashmap.get("equipolocal");
                    teaminfo = new TeamModel(team.getId(), team.getName());
                } else
                    teaminfo = null;
                if (hashmap.containsKey("equipovisitante")) {
                    team = (Team2)hashmap.get("equipovisitante");
                    teaminfo1 = new TeamModel(team.getId(), team.getName());
                } else
                    teaminfo1 = null;
                if (s != null && teaminfo != null && teaminfo1 != null) {
                    BasketballStatsItem basketballstatsitem = new BasketballStatsItem(s, teaminfo, teaminfo1);
                    basketballstatsitem.loadFromMap(hashmap);
                    return basketballstatsitem;
                }
            } else
            if (SportCategory.TENIS.containsCode(i) || hashmap.containsKey("estadisticastenis")) {
                Player player;
                Player player1;
                if (hashmap.containsKey("equipolocal")) {
                    team = (Team2)hashmap.get("equipolocal");
                    player = new Player(team.getId(), team.getName());
                } else
                    player = null;
                if (hashmap.containsKey("equipovisitante")) {
                    team = (Team2)hashmap.get("equipovisitante");
                    player1 = new Player(team.getId(), team.getName());
                } else
                    player1 = null;
                if (s != null && player != null && player1 != null) {
                    TennisStats tennisstats = new TennisStats(s, player, player1);
                    tennisstats.updateFromMap(hashmap);
                    return tennisstats;
                }
            } else
            if (s != null) {
                SportEvent2 matchresult = new SportEvent2(s);
                matchresult.updateFromMap(hashmap);
                return matchresult;
            }
        }
        return null;
    }

    /**
     * Expects the parser on a comentario start tag and leaves it one event past the matching end
     * tag. Returns null when the id attribute is missing or the parser throws. The caller's map is
     * passed on to the HTML parsing of the text.
     */
    public static Comentario parseComment(XmlPullParser xmlpullparser, HashMap hashmap) {
        Comentario comentario = null;
        String minuto;
        String icono;
        String texto;
        try {
            xmlpullparser.require(XmlPullParser.START_TAG, null, "comentario");
            // Attributes can be read only while the parser sits on the start tag, so the id is
            // taken before moving on.
            String id = xmlpullparser.getAttributeValue(null, "id");
            xmlpullparser.next();
            minuto = null;
            icono = null;
            texto = null;
            do {
                // Since the start tag was already passed, the first tag named comentario seen here
                // is the closing one.
                if (TextUtils.equals(xmlpullparser.getName(), "comentario"))
                    break;
                String name = xmlpullparser.getName();
                // Text events have a null name, and the end tags of children are stepped over
                // without effect.
                if (name == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                    xmlpullparser.next();
                    continue;
                }
                // The matched cases call no next() of their own, so the loop advances only through
                // what SdkUtils2.readText consumes.
                switch (name) {
                    case "icono":
                        icono = SdkUtils2.readText(xmlpullparser);
                        break;

                    case "texto":
                        texto = SdkUtils2.readText(xmlpullparser);
                        break;

                    case "minuto":
                        minuto = SdkUtils2.readText(xmlpullparser);
                        break;

                    default:
                        xmlpullparser.next();
                        break;
                }
            } while (true);
            // Moves past the closing tag so the caller's loop starts at the following sibling.
            xmlpullparser.next();
            if (id == null)
                return null;
            else
                comentario = new Comentario(id);

        }
        catch (XmlPullParserException xmlpullparserexception) {
            xmlpullparserexception.printStackTrace();
            // comentario is assigned only after the loop, so any parse error makes the method
            // return null.
            return comentario;
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
            return comentario;
        }
        // minuto is stored as read and may be null, while a null or empty icon becomes an empty
        // string.
        comentario.setHora(minuto);
        comentario.setIcono(TextUtils.isEmpty(icono) ? "" : icono);
        ArrayList arraylist = new ArrayList();
        // Wraps the text in one paragraph. For example, texto "Gol" gives
        // "<html><p>Gol</p></html>", and a missing texto gives "<html><p></p></html>".
        String html = "<html><p>" + (texto == null ? "" : texto) + "</p></html>";
        try {
            arraylist = AppUtils2.parseHtmlElements(html, hashmap, SpanishTextUtils.htmlValidations, true);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // Falls back to a single block holding the raw html
            ContentBlock contentblock = new ContentBlock("", false, 0);
            ArrayList items = new ArrayList();
            items.add(new IntegerStringHolder(html));
            contentblock.elements = items;
            // arraylist is still the empty list created above, because the failed call never
            // assigned it, so the result holds just this one block.
            arraylist.add(contentblock);
        }
        comentario.setTexto(arraylist);
        return comentario;
    }

    /**
     * Reads one piloto row of the teams' classification into a Rider with an empty id. Rank and
     * points are kept as the raw strings, null when their tags are absent, and the result is null
     * if the parser throws.
     */
    public static Rider parseTeamStanding(XmlPullParser xmlpullparser) {
        Rider rider = null;
        String rank;
        String pts;
        String name;
        try {
            xmlpullparser.require(2, null, "piloto");
            xmlpullparser.next();
            pts = null;
            name = null;
            rank = null;
            do {
                if (TextUtils.equals(xmlpullparser.getName(), "piloto"))
                    break;
                String s = xmlpullparser.getName();
                // 3 is XmlPullParser.END_TAG, and 2 in the require call above is START_TAG.
                if (s == null || xmlpullparser.getEventType() == 3) {
                    xmlpullparser.next();
                } else {
                    switch (s) {
                        case "rank":
                            rank = SdkUtils2.readText(xmlpullparser);
                            // continue jumps to the while(true) test, so the next() below runs
                            // only for tags that matched no case.
                            continue;

                        case "name":
                            name = SdkUtils2.readText(xmlpullparser);
                            continue;

                        case "puntos":
                            pts = SdkUtils2.readText(xmlpullparser);
                            continue;
                    }
                    xmlpullparser.next();
                }
            } while (true);
            xmlpullparser.next();
            rider = new Rider("", name);
        }

        catch (XmlPullParserException xmlpullparserexception) {
            xmlpullparserexception.printStackTrace();
            // rider is still null here, because it is created only after the loop finishes.
            return rider;
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
            return rider;
        }
        rider.setRank(rank);
        rider.setPoints(pts);
        return rider;

    }

    /**
     * Reads a marcador element into StageResults. Its id comes from the etapa attribute, and the
     * remaining children go into a map applied with applyMap. Returns null if the parser throws.
     */
    public static StageResults parseStageResults(XmlPullParser xmlpullparser) {
        String s;
        Cyclist cyclist;
        try {
            xmlpullparser.require(XmlPullParser.START_TAG, null, "marcador");
            HashMap hashmap = new HashMap();
            // This list lives outside the loop, so several clasificacion sections merge into one
            // list, while each resultados section starts a new list.
            ArrayList arraylist = new ArrayList();
            xmlpullparser.next();
            s = null;
            do {
                if (TextUtils.equals(xmlpullparser.getName(), "marcador"))
                    break;
                String s3 = xmlpullparser.getName();
                if (s3 == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                    xmlpullparser.next();
                    continue;
                }
                String s2;
                switch (s3) {
                    case "competicion":
                    {
                        // Only the id attribute is used. next() steps into the element, and its
                        // content is then skipped by the outer loop as unknown or null-named
                        // events.
                        String s4 = xmlpullparser.getAttributeValue(null, "id");
                        if (s4 != null) {
                            hashmap.put(s3, new MatchRoundInfo(s4));
                        }
                        xmlpullparser.next();
                        break;
                    }
                    case "nombre":
                    {
                        hashmap.put(s3, SdkUtils2.readText(xmlpullparser));
                        break;
                    }
                    case "etapa":
                    {
                        // A later etapa replaces an earlier id, and the id stays null when no
                        // etapa appears.
                        s = xmlpullparser.getAttributeValue(null, "id");
                        hashmap.put(s3, SdkUtils2.readText(xmlpullparser));
                        break;
                    }
                    case "clasificacion":
                    {
                        xmlpullparser.require(XmlPullParser.START_TAG, null, "clasificacion");
                        xmlpullparser.next();
                        do {
                            s2 = xmlpullparser.getName();
                            // The inner loop stops on the section's end tag and leaves the parser
                            // there. The outer loop then steps past that tag through its END_TAG
                            // check.
                            if (TextUtils.equals(s2, "clasificacion"))
                                break;
                            if (s2 == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                                xmlpullparser.next();
                                continue;
                            }
                            if (TextUtils.equals(s2, "resultado")) {
                                cyclist = parseCyclistResult(xmlpullparser);
                                // A row without an id attribute returns null and is dropped, but
                                // the parser has still moved past it.
                                if (cyclist != null)
                                    arraylist.add(cyclist);
                            } else {
                                xmlpullparser.next();
                            }

                        } while (true);
                        if (!arraylist.isEmpty()) {
                            // An empty classification adds no key, so applyMap sees the section as
                            // absent.
                            hashmap.put("clasificacion", arraylist);
                        }
                        break;
                    }
                    case "resultados":
                    {
                        xmlpullparser.require(XmlPullParser.START_TAG, null, "resultados");
                        xmlpullparser.next();
                        ArrayList arr = new ArrayList();
                        do {
                            if (TextUtils.equals(xmlpullparser.getName(), "resultados"))
                                break;
                            String s4 = xmlpullparser.getName();
                            if (s4 == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                                xmlpullparser.next();
                                continue;
                            }
                            if (TextUtils.equals(s4, "resultado")) {
                                cyclist = parseCyclistResult(xmlpullparser);
                                if (cyclist != null)
                                    arr.add(cyclist);
                            } else {
                                xmlpullparser.next();
                            }

                        } while (true);
                        if (!arr.isEmpty()) {
                            // The loop broke on this name, so the key stored here is "resultados".
                            hashmap.put(xmlpullparser.getName(), arr);
                        }
                        break;
                    }
                    default:
                        xmlpullparser.next();
                        break;
                }

            } while (true);
            xmlpullparser.next();
            // s may be null when the marcador had no etapa with an id.
            StageResults stageresults = new StageResults(s);
            stageresults.applyMap(hashmap);
            return stageresults;
        } catch (XmlPullParserException xmlpullparserexception) {
            xmlpullparserexception.printStackTrace();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        return null;
    }

    /**
     * Reads an evento element into a map keyed by child tag name, then lets createMatchResult pick
     * and fill the result type. The caller's map is used only for parsing comment text. Returns
     * null if the parser throws.
     */
    public static SportEvent2 parseEvent(XmlPullParser xmlpullparser, HashMap map) {
        String id;
        try {
            xmlpullparser.require(XmlPullParser.START_TAG, null, "evento");
            HashMap params = new HashMap();
            id = xmlpullparser.getAttributeValue(null, "id");
            xmlpullparser.next();
            String text;
            String key;
            do {
                if (TextUtils.equals(xmlpullparser.getName(), "evento"))
                    break;
                key = xmlpullparser.getName();
                if (key == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                    xmlpullparser.next();
                    continue;
                }
                switch (key) {
                    case "previacronica":
                    case "codigoDeporteUnificado":
                    case "tipodeporte":
                        text = SdkUtils2.readText(xmlpullparser);
                        // Non-numeric text maps to -1. For example, "12" gives 12, while "" and
                        // "-3" give -1, because the minus sign fails isDigitsOnly.
                        params.put(key, TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text) ? -1 : Integer.parseInt(text));
                        break;

                    case "equipolocal":
                    case "equipovisitante":
                        String teamId = xmlpullparser.getAttributeValue(null, "id");
                        // A team with no id attribute is not stored, which later makes
                        // createMatchResult return null for football, basketball or tennis events.
                        if (teamId != null) {
                            params.put(key, new Team2(teamId, SdkUtils2.readText(xmlpullparser)));
                        } else {
                            xmlpullparser.next();
                        }
                        break;

                    case "parcial":
                    case "escudoLocal":
                    case "resultadolocal":
                    case "escudoVisitante":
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
                    case "fecha":
                    case "estadisticas":
                    case "alineaciones":
                    case "estadisticasbaloncesto":
                    case "estadisticastenis":
                        // These values are kept as raw text. For estadisticas, alineaciones and
                        // the two sport statistics tags, their mere presence also steers
                        // createMatchResult.
                        params.put(key, SdkUtils2.readText(xmlpullparser));
                        break;
                    case "estado": {
                        text = xmlpullparser.getAttributeValue(null, "id");
                        if (text != null) {
                            // estado is kept only when it has an id, paired with its text.
                            params.put(key, new NamedEntry(text, SdkUtils2.readText(xmlpullparser)));
                        } else {
                            xmlpullparser.next();
                        }
                        break;
                    }
                    case "goles": {
                        xmlpullparser.require(XmlPullParser.START_TAG, null, "goles");
                        xmlpullparser.next();
                        ArrayList goals = new ArrayList();
                        do {
                            // Like the other section loops, this one ends on the section's closing
                            // tag and leaves the outer loop to step past it.
                            if (TextUtils.equals(xmlpullparser.getName(), "goles"))
                                break;
                            key = xmlpullparser.getName();
                            if (key == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                                xmlpullparser.next();
                                continue;
                            }
                            if (TextUtils.equals(key, "gol")) {
                                HashMap goal = parseGoal(xmlpullparser);
                                if (goal != null) {
                                    goals.add(goal);
                                }
                            } else {
                                xmlpullparser.next();
                            }

                        } while (true);
                        if (!goals.isEmpty()) {
                            // The key here is "goles", the name the loop broke on. The list is
                            // stored only if at least one goal parsed.
                            params.put(xmlpullparser.getName(), goals);
                        }
                        break;
                    }
                    case "comentarios": {
                        xmlpullparser.require(XmlPullParser.START_TAG, null, "comentarios");
                        xmlpullparser.next();
                        ArrayList arraylist = new ArrayList();
                        do {
                            if (TextUtils.equals(xmlpullparser.getName(), "comentarios"))
                                break;
                            key = xmlpullparser.getName();
                            if (key == null || xmlpullparser.getEventType() == 3) {
                                xmlpullparser.next();
                                continue;
                            }
                            if (TextUtils.equals(key, "comentario")) {
                                // Comments are parsed with the caller's map, not with params.
                                Comentario comentario = parseComment(xmlpullparser, map);
                                if (comentario != null) {
                                    arraylist.add(comentario);
                                }
                            } else {
                                xmlpullparser.next();
                            }

                        } while (true);
                        if (!arraylist.isEmpty()) {
                            params.put(xmlpullparser.getName(), arraylist);
                        }
                        break;
                    }
                    // Odds are always stored, even when the map is empty, unlike goles and
                    // comentarios, which are skipped when empty.
                    case "cuotas": {
                    xmlpullparser.require(XmlPullParser.START_TAG, null, "cuotas");
                    xmlpullparser.next();
                    HashMap h2 = new HashMap();
                    do {
                        if (TextUtils.equals(xmlpullparser.getName(), "cuotas"))
                            break;
                        key = xmlpullparser.getName();
                        if (key == null || xmlpullparser.getEventType() == 3) {
                            xmlpullparser.next();
                            continue;
                        }
                        switch (key) {
                            case "local":
                            case "empate":
                            case "visitante":
                                h2.put(key, SdkUtils2.readText(xmlpullparser));
                                break;
                            case "enlace":
                                // enlace carries its value in the url attribute, so the parser
                                // just steps on, and an empty url is not stored.
                                String url = xmlpullparser.getAttributeValue(null, "url");
                                xmlpullparser.next();
                                if (!TextUtils.isEmpty(url)) {
                                    h2.put(key, url);
                                }
                                break;
                            default:
                                xmlpullparser.next();
                                break;
                        }
                    } while (true);
                    params.put(xmlpullparser.getName(), h2);
                    break;
                }
                    default:
                        xmlpullparser.next();
                        break;

                }
            } while (true);
            xmlpullparser.next();
            // params now holds all the collected values, and the caller's map takes no part in
            // choosing the result type.
            return createMatchResult(id, params);
        } catch (XmlPullParserException xmlpullparserexception) {
            xmlpullparserexception.printStackTrace();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        return null;
    }

    /**
     * Reads one gol element into a map with id, minuto, parte, resultadoparcial, jugador and
     * equipo entries, each present only when its tag was seen.
     */
    public static HashMap parseGoal(XmlPullParser xmlpullparser) {
        HashMap hashmap = null;
        String key;
        String key2;
        int value;
        try {
            xmlpullparser.require(XmlPullParser.START_TAG, null, "gol");
            // The map is created only after require succeeds, so a parser not on a gol start tag
            // yields null.
            hashmap = new HashMap();
            key = xmlpullparser.getAttributeValue(null, "id");
            if (key != null) {
                hashmap.put("id", key);
            }
            xmlpullparser.next();
            do {
                if (TextUtils.equals(xmlpullparser.getName(), "gol"))
                    break;
                key2 = xmlpullparser.getName();
                if (key2 == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                    xmlpullparser.next();
                    continue;
                }
                switch (key2) {
                    case "minuto":
                    case "parte":
                        String s1 = SdkUtils2.readText(xmlpullparser);
                        // minuto and parte become Integers, -1 when unusable. For example, "45"
                        // gives 45, "45+2" gives -1, and a digit string too long for an int throws
                        // NumberFormatException, which is caught and leaves -1.
                        value = -1;
                        try {
                            if (!TextUtils.isEmpty(s1) && TextUtils.isDigitsOnly(s1)) {
                                value = Integer.parseInt(s1);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        hashmap.put(key2, Integer.valueOf(value));
                        break;

                    case "resultadoparcial":
                    case "jugador":
                        hashmap.put(key2, SdkUtils2.readText(xmlpullparser));
                        break;
                    case "equipo":
                        // The team is identified only by its id attribute, stored under the key
                        // "equipo".
                        key = xmlpullparser.getAttributeValue(null, "id");
                        xmlpullparser.next();
                        if (key != null) {
                            hashmap.put(key2, key);
                        }
                        break;
                    default:
                        xmlpullparser.next();
                        break;
                }
            } while (true);
            xmlpullparser.next();
        } catch (XmlPullParserException xmlpullparserexception) {
            xmlpullparserexception.printStackTrace();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        // On a parse error the entries read so far are still returned
        return hashmap;
    }

    /**
     * Reads a marcador element of a race into RaceResults, covering its results, comments and
     * classifications. The caller's map is used only for comment text. Returns null if the parser
     * throws.
     */
    public static RaceResults parseRaceResults(XmlPullParser xmlpullparser, HashMap hashmap) {
        String id;
        String s1;
        boolean flag;
        try {
            xmlpullparser.require(2, null, "marcador");
            HashMap params = new HashMap();
            ArrayList riderRanks = new ArrayList();
            ArrayList teamRanks = new ArrayList();
            xmlpullparser.next();
            id = null;
            // true while the drivers' classification is being read, false for the teams' one
            flag = true;
            do {
                if (TextUtils.equals(xmlpullparser.getName(), "marcador"))
                    break;
                String s = xmlpullparser.getName();
                if (s == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                    xmlpullparser.next();
                    continue;
                }
                switch (s) {
                    case "competicion":
                        String attributeValue = xmlpullparser.getAttributeValue(null, "id");
                        if (attributeValue != null) {
                            params.put(s, new MatchRoundInfo(attributeValue));
                        }
                        xmlpullparser.next();
                        break;
                    case "carrera":
                    case "etapa":
                        // carrera and etapa both set the id, so whichever appears later in the
                        // element wins.
                        id = xmlpullparser.getAttributeValue(null, "id");
                        params.put(s, SdkUtils2.readText(xmlpullparser));
                        break;

                    case "codigoDeporteUnificado":
                    case "tipodeporte":
                        String rawValue = SdkUtils2.readText(xmlpullparser);
                        params.put(s, TextUtils.isEmpty(rawValue) || !TextUtils.isDigitsOnly(rawValue) ? -1 : Integer.parseInt(rawValue));
                        break;
                    case "nombre":
                    case "nombreCircuitoCarrera":
                    case "tiemposDirecto":
                    case "fecha":
                        params.put(s, SdkUtils2.readText(xmlpullparser));
                        break;
                    case "nombreClasificacion":
                        s1 = SdkUtils2.readText(xmlpullparser);
                        // Only these two exact titles change the flag, and any other title keeps
                        // the previous mode. For example, after "Clasificación de equipos" the
                        // next clasificacion is read as team rows.
                        if (TextUtils.equals(s1, "Clasificación de Pilotos")) {
                            flag = true;
                        } else if (TextUtils.equals(s1, "Clasificación de equipos")) {
                            flag = false;
                        }
                        break;

                    case "grupo":
                        // Only the start tag is consumed, so the group's children are handled by
                        // this same loop as if they sat directly under marcador.
                        xmlpullparser.require(2, null, "grupo");
                        xmlpullparser.next();
                        break;

                    case "resultados":
                        xmlpullparser.require(2, null, "resultados");
                        xmlpullparser.next();
                        ArrayList arraylist2 = new ArrayList();

                        do {
                            if (TextUtils.equals(xmlpullparser.getName(), "resultados"))
                                break;
                            s1 = xmlpullparser.getName();
                            if (s1 == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                                xmlpullparser.next();
                                continue;
                            }
                            if (TextUtils.equals(s1, "resultado")) {
                                RaceDriver r = parseRaceResult(xmlpullparser);
                                if (r != null)
                                    arraylist2.add(r);
                            } else {
                                xmlpullparser.next();
                            }

                        } while (true);
                        if (!arraylist2.isEmpty()) {
                            // The loop broke on "resultados", so that is the key used here.
                            params.put(xmlpullparser.getName(), arraylist2);
                        }
                        break;

                    case "comentarios":
                        xmlpullparser.require(2, null, "comentarios");
                        xmlpullparser.next();
                        ArrayList comments = new ArrayList();
                        do {
                            if (TextUtils.equals(xmlpullparser.getName(), "comentarios"))
                                break;
                            s1 = xmlpullparser.getName();
                            if (s1 == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                                xmlpullparser.next();
                                continue;
                            }
                            if (TextUtils.equals(s1, "comentario")) {
                                // The caller's map, not params, goes to the comment parser.
                                Comentario comentario = parseComment(xmlpullparser, hashmap);
                                if (comentario != null)
                                    comments.add(comentario);
                            } else {
                                xmlpullparser.next();
                            }

                        } while (true);
                        if (!comments.isEmpty()) {
                            params.put(xmlpullparser.getName(), comments);
                        }
                        break;

                    case "clasificacion":
                        xmlpullparser.require(2, null, "clasificacion");
                        xmlpullparser.next();
                        do {
                            s1 = xmlpullparser.getName();
                            if (TextUtils.equals(s1, "clasificacion"))
                                break;
                            if (s1 == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                                xmlpullparser.next();
                                continue;
                            }
                            if (TextUtils.equals(s1, "piloto")) {
                                // The flag is read for each row, so the mode in force when the
                                // section is parsed decides the row type.
                                if (flag) {
                                    RaceDriver r = parseDriverStanding(xmlpullparser);
                                    if (r != null)
                                        riderRanks.add(r);
                                } else {
                                    Rider rider = parseTeamStanding(xmlpullparser);
                                    if (rider != null) {
                                        teamRanks.add(rider);
                                    }
                                }
                            } else {
                                xmlpullparser.next();
                            }

                        } while (true);
                        // Both lists live across the whole marcador, so repeated sections of one
                        // kind accumulate, and the key is re-put with the same list.
                        if (flag) {
                            if (!riderRanks.isEmpty()) {
                                params.put("clasificacionPilotos", riderRanks);
                            }
                            break;
                        }
                        if (!teamRanks.isEmpty())
                            params.put("clasificacionEquipos", teamRanks);
                        break;

                    default:
                        xmlpullparser.next();
                        break;
                }
            } while (true);
            xmlpullparser.next();
            RaceResults raceResults = new RaceResults(id);
            raceResults.updateFromMap(params);
            // Applied after updateFromMap, so the phase always reflects nombre when that key is
            // present.
            if (params.containsKey("nombre")) {
                raceResults.setPhase(String.valueOf(params.get("nombre")));
            }
            return raceResults;

        } catch (XmlPullParserException xmlpullparserexception) {
            xmlpullparserexception.printStackTrace();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a piloto element from the drivers' classification. The entry has an empty id, and the
     * team name travels as a Competidor with an empty id. Returns null if the parser throws.
     */
    public static RaceDriver parseDriverStanding(XmlPullParser xmlpullparser) {
        RaceDriver rankingentry = null;
        String pais;
        String codigoPaisUnificado;
        String rank;
        String puntos;
        String equipo;
        try {
            // 2 is XmlPullParser.START_TAG. The loop below stops at the first later tag named
            // piloto, which is this row's end tag.
            xmlpullparser.require(2, null, "piloto");
            xmlpullparser.next();
            String riderName = null;
            pais = null;
            codigoPaisUnificado = null;
            rank = null;
            puntos = null;
            equipo = null;
            do {
                if (TextUtils.equals(xmlpullparser.getName(), "piloto"))
                    break;
                String tag = xmlpullparser.getName();
                if (tag == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                    xmlpullparser.next();
                    continue;
                }
                switch (tag) {
                    case "equipo":
                        equipo = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "puntos":
                        puntos = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "name":
                        riderName = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "pais":
                        pais = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "rank":
                        rank = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "codigoPaisUnificado":
                        codigoPaisUnificado = SdkUtils2.readText(xmlpullparser);
                        break;
                    default:
                        xmlpullparser.next();
                        break;
                }
            } while (true);
            xmlpullparser.next();
            // Built only after the loop, so any exception leaves rankingentry null.
            rankingentry = new RaceDriver("", riderName);
        } catch (XmlPullParserException xmlpullparserexception) {
            xmlpullparserexception.printStackTrace();
            return rankingentry;
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            return rankingentry;
        }
        // Absent tags pass null into these setters.
        rankingentry.setNacionalidad(pais);
        rankingentry.setPaisUnificado(codigoPaisUnificado);
        rankingentry.getEstadisticas().setPuesto(rank);
        // Points default to 0 when missing or empty (or not a number), while rank is stored as
        // read and may be null.
        rankingentry.getEstadisticas().setPuntos(TextUtils.isEmpty(puntos) || kotlin.text.StringsKt.toIntOrNull(puntos) == null ? 0 : Integer.parseInt(puntos));
        rankingentry.setEquipo(new Competidor("", equipo));
        return rankingentry;
    }

    /**
     * Reads one resultado row of a stage into a Cyclist keyed by its id attribute. The rider name,
     * country, place, time and team name are kept as read strings. Returns null when the id is
     * missing or the parser throws.
     */
    public static Cyclist parseCyclistResult(XmlPullParser xmlpullparser) {
        Cyclist cyclist = null;
        String attributeValue;
        String s;
        String s1;
        String s2;
        String s3;
        String pais;
        try {
            xmlpullparser.require(XmlPullParser.START_TAG, null, "resultado");
            attributeValue = xmlpullparser.getAttributeValue(null, "id");
            xmlpullparser.next();
            s1 = null;
            s2 = null;
            s3 = null;
            s = null;
            pais = null;
            do {
                if (TextUtils.equals(xmlpullparser.getName(), "resultado"))
                    break;
                String tag = xmlpullparser.getName();
                if (tag == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                    xmlpullparser.next();
                    continue;
                }
                switch (tag) {
                    case "ciclista":
                        s = SdkUtils2.readText(xmlpullparser);
                        // continue goes straight to the loop test, so the next() below runs only
                        // for unmatched tags.
                        continue;
                    case "equipo":
                        s1 = SdkUtils2.readText(xmlpullparser);
                        continue;
                    case "rank":
                        s3 = SdkUtils2.readText(xmlpullparser);
                        continue;
                    case "tiempo":
                        s2 = SdkUtils2.readText(xmlpullparser);
                        continue;
                    case "pais":
                        pais = SdkUtils2.readText(xmlpullparser);
                        continue;
                }
                xmlpullparser.next();
            } while (true);
            xmlpullparser.next();
            // The row is fully consumed before the missing-id check, so the caller's loop still
            // resumes after it.
            if (attributeValue == null)
                return null;
            cyclist = new Cyclist(attributeValue, s);
        } catch (XmlPullParserException xmlpullparserexception) {
            xmlpullparserexception.printStackTrace();
            return cyclist;
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            return cyclist;
        }
        cyclist.setCountry(pais);
        cyclist.getStatistics().setPlace(s3);
        cyclist.getStatistics().setTime(s2);
        // The team is known only by name and gets an empty id.
        cyclist.setTeam(new TeamMember("", s1));
        return cyclist;
    }

    /**
     * Reads one resultado row of a race into a RaceDriver with the row's id. Here piloto is a
     * child tag holding the driver's name, and the row sets a time rather than points. Returns
     * null when the id is missing or the parser throws.
     */
    public static RaceDriver parseRaceResult(XmlPullParser xmlpullparser) {
        RaceDriver rankingentry;
        String pais;
        String codigoPaisUnificado;
        String rank;
        String tiempo;
        String equipo;
        try {
            xmlpullparser.require(2, null, "resultado");
            String s1 = xmlpullparser.getAttributeValue(null, "id");
            xmlpullparser.next();
            String piloto = null;
            pais = null;
            codigoPaisUnificado = null;
            rank = null;
            tiempo = null;
            equipo = null;
            do {
                if (TextUtils.equals(xmlpullparser.getName(), "resultado"))
                    break;
                String key = xmlpullparser.getName();
                if (key == null || xmlpullparser.getEventType() == XmlPullParser.END_TAG) {
                    xmlpullparser.next();
                    continue;
                }
                switch (key) {
                    case "piloto":
                        piloto = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "rank":
                        rank = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "tiempo":
                        tiempo = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "pais":
                        pais = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "codigoPaisUnificado":
                        codigoPaisUnificado = SdkUtils2.readText(xmlpullparser);
                        break;
                    case "equipo":
                        equipo = SdkUtils2.readText(xmlpullparser);
                        break;
                    default:
                        xmlpullparser.next();
                        break;
                }
            } while (true);
            xmlpullparser.next();
            // The check comes after the closing tag is consumed, so a dropped row does not disturb
            // the caller's loop.
            if (s1 == null)
                return null;
            rankingentry = new RaceDriver(s1, piloto);
        } catch (XmlPullParserException xmlpullparserexception) {
            rankingentry = null;
            xmlpullparserexception.printStackTrace();
            return rankingentry;
        } catch (IOException ioexception) {
            rankingentry = null;
            ioexception.printStackTrace();
            return rankingentry;
        }
        rankingentry.setNacionalidad(pais);
        rankingentry.setPaisUnificado(codigoPaisUnificado);
        // Rank and time are stored as read, so either may be null.
        rankingentry.getEstadisticas().setPuesto(rank);
        rankingentry.getEstadisticas().setTiempo(tiempo);
        rankingentry.setEquipo(new Competidor("", equipo));
        return rankingentry;
    }

    /**
     * Returns null for any argument.
     */
    @Override
    public final String[] getSupportedNames(String s) {
        return null;
    }

    /**
     * Returns null for any argument.
     */
    @Override
    public final MatchRoundInfo getLegacyProvider(String s) {
        return null;
    }

    /**
     * Parses a whole document as stage results. A null or empty input gives null.
     */
    @Override
    public final StageResults getFallbackProvider(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        StringReader stringreader = new StringReader(raw);
        StageResults stageResults = null;
        try {
            XmlPullParser xmlpullparser = Xml.newPullParser();
            // Namespace processing is off, so tags are matched by their plain names.
            xmlpullparser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            xmlpullparser.setInput(stringreader);
            for (; xmlpullparser.next() != XmlPullParser.END_DOCUMENT; ) {
                if (xmlpullparser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(xmlpullparser.getName(), "marcador")) {
                    // Each marcador the loop lands on replaces the previous result, so the last
                    // one parsed is returned.
                    stageResults = parseStageResults(xmlpullparser);
                }
            }
        }
        catch (XmlPullParserException xmlpullparserexception) {
            // Unlike resolveWithParams, an error here still returns any result parsed before it.
            xmlpullparserexception.printStackTrace();
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        finally {
            try {
                // The reader is closed whether or not parsing succeeded.
                stringreader.close();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return stageResults;
    }

    @Override
    public final Object resolveWithParams(String raw, HashMap hashMap) {
        if (!TextUtils.isEmpty(raw) && !TextUtils.isEmpty(raw)) {
            StringReader stringreader = new StringReader(raw);
            SportEvent2 matchResult = null;
            try {
                XmlPullParser xmlpullparser = Xml.newPullParser();
                xmlpullparser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                xmlpullparser.setInput(stringreader);
                for (; xmlpullparser.next() != XmlPullParser.END_DOCUMENT; ) {
                    if (xmlpullparser.getEventType() == XmlPullParser.START_TAG) {
                        if (TextUtils.equals(xmlpullparser.getName(), "evento")) {
                            // Each matching element the loop lands on replaces the previous
                            // result, and a race scoreboard is returned as a SportEvent2.
                            matchResult = parseEvent(xmlpullparser, hashMap);
                        } else if (TextUtils.equals(xmlpullparser.getName(), "marcador")) {
                            matchResult = parseRaceResults(xmlpullparser, hashMap);
                        }
                    }
                }
                // This return is inside the try, so a later parse error discards any earlier
                // result and the method returns null.
                return matchResult;
            } catch (XmlPullParserException xmlpullparserexception) {
                xmlpullparserexception.printStackTrace();
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            } finally {
                try {
                    stringreader.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns null for any argument.
     */
    @Override
    public final String[] listKeys(String s) {
        return null;
    }

    /**
     * Returns null whatever the arguments.
     */
    @Override
    public final NewsArticle openStream(String s, String s1, boolean flag, boolean flag1) {
        return null;
    }


}

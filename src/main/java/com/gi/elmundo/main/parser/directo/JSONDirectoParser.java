package com.gi.elmundo.main.parser.directo;

import android.text.TextUtils;

import com.gi.elmundo.main.datatypes.directo.DirectoEditorial;
import com.gi.elmundo.main.datatypes.noticias.DirectoNoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Fase;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Comentarista;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Goleador;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Narracion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.Etapa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.Comentario;
import unnamed.Person;

/**
 * Parser of the JSON live feeds ("status" and "data" with the "event" and its "narration"): the
 * competition and phase of the event, the distance and location of a race, and the narration
 * (writers, comments, goals, referee). Matches and stages come in the XML feeds, so this parser
 * has none of them. A feed whose status is not "success" gives null.
 */
public class JSONDirectoParser extends LivesDetailParser {

    private static final String SUCCESS = "success";
    private static final String LAST_UPDATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static JSONDirectoParser getInstance() {
        return new JSONDirectoParser();
    }

    /**
     * The "data" object of a successful feed, or null.
     */
    private static JSONObject getData(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data);
            if (SUCCESS.equals(json.optString("status"))) {
                return json.optJSONObject("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject getEvent(String data) {
        JSONObject dataObject = getData(data);
        return dataObject != null ? dataObject.optJSONObject("event") : null;
    }

    /**
     * The tournament of the event with its phase (the classification type of a race).
     */
    @Override
    public Competicion parseCompetition(String data) {
        JSONObject event = getEvent(data);
        if (event == null) {
            return null;
        }
        JSONObject tournament = event.optJSONObject("tournament");
        Competicion competicion = new Competicion(tournament != null ? tournament.optString("id") : "");
        if (tournament != null) {
            competicion.setNombre(tournament.optString("name"));
        }
        JSONObject sportEvent = event.optJSONObject("sportEvent");
        JSONObject phase = sportEvent != null ? sportEvent.optJSONObject("classificationType") : null;
        if (phase != null) {
            competicion.setFase(new Fase(phase.optString("id"), phase.optString("name")));
        }
        return competicion;
    }

    @Override
    public Object parseEventItem(String data, HashMap<String, List<Regla>> hashMapRules) {
        return null;
    }

    @Override
    public ArrayList<Object> parseEventsList(String data, HashMap<String, List<Regla>> hashMapRules) {
        return new ArrayList<>();
    }

    /**
     * {current distance, race distance}; "" for a missing one.
     */
    @Override
    public String[] parseNLaps(String data) {
        JSONObject event = getEvent(data);
        if (event == null) {
            return null;
        }
        JSONObject sportEvent = event.optJSONObject("sportEvent");
        JSONObject score = event.optJSONObject("score");
        return new String[]{score != null ? score.optString("currentDistance") : "",
                sportEvent != null ? sportEvent.optString("distance") : ""};
    }

    /**
     * {location name, event name}, or null when the event has no location.
     */
    @Override
    public String[] parseCircuit(String data) {
        JSONObject event = getEvent(data);
        JSONObject sportEvent = event != null ? event.optJSONObject("sportEvent") : null;
        JSONObject location = sportEvent != null ? sportEvent.optJSONObject("location") : null;
        if (location == null) {
            return null;
        }
        return new String[]{location.optString("name"), sportEvent.optString("name")};
    }

    @Override
    public Etapa parseEtapaItem(String data) {
        return null;
    }

    /**
     * The narration of the feed: its writers, its comments (newest first; the feed may list them
     * oldest first, "commOrder": "asc"), the goals of both teams and the referee. An editorial
     * live (editorialLives) gives a DirectoEditorial with the data of its page; the event may then
     * be missing, as it may for a hybrid live.
     */
    @Override
    public Narracion parseNarration(String data, String rules, boolean hybridLives, boolean editorialLives) {
        JSONObject dataObject = getData(data);
        if (dataObject == null) {
            return null;
        }
        JSONObject event = dataObject.optJSONObject("event");
        if (event == null && !editorialLives && !hybridLives) {
            return null;
        }
        JSONObject narration = dataObject.optJSONObject("narration");
        if (narration == null) {
            return null;
        }
        Narracion narracion = editorialLives ? new DirectoEditorial() : new Narracion();

        ArrayList<Comentarista> redactores = new ArrayList<>();
        boolean ascending = false;
        JSONObject head = narration.optJSONObject("narrationHead");
        if (head != null) {
            JSONArray commentators = head.optJSONArray("commentators");
            if (commentators != null) {
                for (int i = 0; i < commentators.length(); i++) {
                    JSONObject commentator = commentators.optJSONObject(i);
                    if (commentator != null) {
                        redactores.add(new Comentarista(commentator.optString("name", ""), commentator.optString("rol", "")));
                    }
                }
            }
            ascending = TextUtils.equals(head.optString("commOrder", ""), "asc");
        }
        narracion.setRedactoresList(redactores);

        ArrayList<Object> comentarios = new ArrayList<>();
        JSONArray commentaries = narration.optJSONArray("commentaries");
        if (commentaries != null) {
            for (int k = 0; k < commentaries.length(); k++) {
                int i = ascending ? commentaries.length() - 1 - k : k;
                Comentario comentario = parseCommentary(commentaries.optJSONObject(i), redactores);
                if (comentario != null) {
                    comentarios.add(comentario);
                }
            }
        }
        narracion.setComentarios(comentarios);

        if (event != null) {
            JSONObject scoreDetails = event.optJSONObject("scoreDetails");
            JSONObject goals = scoreDetails != null ? scoreDetails.optJSONObject("goals") : null;
            if (goals != null) {
                ArrayList<Goleador> goleadores = new ArrayList<>();
                goleadores.addAll(parseGoals(goals.optJSONArray("awayTeam"), false));
                goleadores.addAll(parseGoals(goals.optJSONArray("homeTeam"), true));
                narracion.setGoleadores(goleadores);
            }
            JSONObject sportEvent = event.optJSONObject("sportEvent");
            JSONArray referees = sportEvent != null ? sportEvent.optJSONArray("referees") : null;
            if (referees != null && referees.length() > 0) {
                narracion.setNombreArbitro(referees.optString(0));
            }
        }

        if (narracion instanceof DirectoEditorial) {
            DirectoEditorial editorial = (DirectoEditorial) narracion;
            JSONObject source = event != null ? event : dataObject;
            editorial.setId(source.optString("eventId", source.optString("_id")));
            editorial.setName(source.optString("name"));
            editorial.setDesc(source.optString("description"));
            editorial.setSection(source.optString("section"));
            editorial.setCodeComments(source.optString("codeComments"));
            JSONObject editorialInfo = source.optJSONObject("editorialInfo");
            if (editorialInfo != null) {
                editorial.setDesc(editorialInfo.optString("tituloSEO", editorial.getDesc()));
                editorial.setSection(editorialInfo.optString("sectionPrettyName", editorial.getSection()));
            }
            editorial.setEditorialTitle(source.optString("editorialTitle"));
            JSONObject headband = source.optJSONObject("editorialHeadband");
            editorial.setEditorialHeadband(headband != null ? headband.optString("headband") : "");
            // The newer of the page's and the narration's last update.
            String lastUpdate = narration.optString("lastUpdate");
            JSONObject intro = source.optJSONObject("editorialIntro");
            String pageUpdate = intro != null ? intro.optString("timeModified") : source.optString("lastUpdate");
            editorial.setLastUpdate(newest(pageUpdate, lastUpdate));
        }
        return narracion;
    }

    /**
     * A comment: id, moment, icon (its type), writer, outstanding and pinned flags. A comment
     * without id is dropped.
     */
    private static Comentario parseCommentary(JSONObject commentary, List<Comentarista> redactores) {
        if (commentary == null || TextUtils.isEmpty(commentary.optString("id"))) {
            return null;
        }
        Comentario comentario = new Comentario(commentary.optString("id"));
        comentario.setHora(commentary.optString("momentAction", ""));
        String icon = commentary.optString("type", "");
        comentario.setIcono(icon);
        comentario.setType(icon);
        comentario.setDestacado(commentary.optBoolean("outstanding"));
        comentario.setPinned(commentary.optBoolean("anclado"));
        JSONObject commentator = commentary.optJSONObject("commentator");
        if (commentator != null) {
            Person narrador = new Person();
            narrador.setName(commentator.optString("name"));
            narrador.setRole(commentator.optString("role"));
            // The position of the writer in the head of the narration, -1 when not listed.
            int position = -1;
            for (int i = 0; i < redactores.size(); i++) {
                if (TextUtils.equals(redactores.get(i).getName(), narrador.getName())) {
                    position = i;
                    break;
                }
            }
            narrador.setPosition(position);
            comentario.setNarrador(narrador);
        }
        return comentario;
    }

    /**
     * The goals of one team: scorer, minute and type (cause and its abbreviation).
     */
    private static List<Goleador> parseGoals(JSONArray goals, boolean local) {
        List<Goleador> goleadores = new ArrayList<>();
        if (goals == null) {
            return goleadores;
        }
        for (int i = 0; i < goals.length(); i++) {
            JSONObject goal = goals.optJSONObject(i);
            if (goal == null) {
                continue;
            }
            Goleador goleador = new Goleador();
            goleador.setName(goal.optString("playerFullName"));
            goleador.setTime(goal.optString("matchTime"));
            JSONObject type = goal.optJSONObject("type");
            if (type != null) {
                goleador.setCause(type.optString("typeName"));
                goleador.setAbbrCause(type.optString("abbr"));
            }
            goleador.setLocal(local);
            goleadores.add(goleador);
        }
        return goleadores;
    }

    private static String newest(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        if (TextUtils.isEmpty(second)) {
            return first;
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(LAST_UPDATE_FORMAT, Locale.getDefault());
            Date firstDate = formatter.parse(first);
            Date secondDate = formatter.parse(second);
            return firstDate != null && firstDate.after(secondDate) ? first : second;
        } catch (Exception e) {
            return first;
        }
    }

    /**
     * The narration of an editorial live as a news item of its section (the older entry point of
     * the live pages).
     */
    public NoticiaItem parseNarracion(String data, String sectionId, boolean limit) {
        Narracion narracion = parseNarration(data, null, true, true);
        DirectoNoticiaItem item = getDirectoNoticiaItem(narracion instanceof DirectoEditorial ? (DirectoEditorial) narracion : null, null);
        if (item != null && sectionId != null) {
            item.setSectionId(sectionId);
        }
        return item;
    }

    /**
     * The news item of an editorial live: id, title, headband, description, section, comments
     * code and the narration, at the given link. Null without a narration.
     */
    public static DirectoNoticiaItem getDirectoNoticiaItem(DirectoEditorial directo, String link) {
        if (directo == null) {
            return null;
        }
        DirectoNoticiaItem item = new DirectoNoticiaItem();
        item.setId(directo.getId());
        item.setTitulo(!TextUtils.isEmpty(directo.getEditorialTitle()) ? directo.getEditorialTitle() : directo.getName());
        item.setCintillo(directo.getEditorialHeadband());
        item.setEntradilla(directo.getDesc());
        item.setSectionName(directo.getSection());
        item.setCodeComments(directo.getCodeComments());
        item.setPublishedAt(directo.getLastUpdate());
        item.setLink(link);
        item.setNarracion(directo);
        return item;
    }

    /**
     * The same item at another link (a live reloaded from its page).
     */
    public static CMSItem getDirectoNoticiaItem(NoticiaItem noticia, String link) {
        if (noticia == null) {
            return null;
        }
        if (link != null) {
            noticia.setLink(link);
        }
        return noticia;
    }
}

package com.ue.projects.framework.ueeventosdeportivos.parser.directos;

import android.text.TextUtils;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.parser.agenda.AgendaEventsParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser of the JSON feed of one live event ("status" and "data" with its "event"): the event typed
 * by its sport, with competitors, score, state, date, TV channel and editorial links, as the
 * agenda reads its events.
 */
public class DirectosEventParser {

    /**
     * The event of the feed, or null when the feed is not a successful one or has no event.
     */
    public static EventoDeportivo getSportEvent(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            if (!"success".equals(root.optString("status"))) {
                return null;
            }
            JSONObject data = root.optJSONObject("data");
            JSONObject event = data != null ? data.optJSONObject("event") : null;
            if (event == null) {
                event = data;
            }
            if (event == null) {
                return null;
            }
            JSONObject sport = event.optJSONObject("sport");
            String sportId = sport != null ? sport.optString("id") : "";
            EventoDeportivo evento = AgendaEventsParser.createEvent(sportId, event);
            if (evento != null) {
                evento.setNombre(AgendaEventsParser.getLocalizedName(event.optJSONObject("sportEvent")));
            }
            return evento;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

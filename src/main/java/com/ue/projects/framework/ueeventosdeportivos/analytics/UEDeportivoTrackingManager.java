package com.ue.projects.framework.ueeventosdeportivos.analytics;

import android.app.Activity;
import android.content.Context;

import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics of the sports agenda: builds the variables of an agenda action (week swipe, day tapped,
 * event opened) and sends them as the agenda event through the app's analytics interface. Each
 * action fills the prop/evar pairs 72 (the section), 73 (the action and its value) and 74 (the
 * detail of an opened event).
 */
public class UEDeportivoTrackingManager {

    public static final String EVENT_AGENDA = "event69";
    public static final String SECTION = "resultados deportivos";

    private static final String ACTION_WEEK_SWIPE = "cambio semana";
    private static final String ACTION_DAY_OF_WEEK = "dia semana";
    private static final String ACTION_OPEN_EVENT = "evento";

    /**
     * Sends the agenda action; nothing is sent without an activity or an analytics interface.
     */
    public static void trackAgendaAction(Activity activity, Map<String, Object> params) {
        if (activity == null || params == null) {
            return;
        }
        UEAnalyticInterface analytics = UECoreManager.Companion.getInstance().getAnalyticInterface();
        if (analytics != null) {
            analytics.trackEvent(EVENT_AGENDA, params);
        }
    }

    /**
     * A swipe to the next week (right) or to the previous one.
     */
    public static Map<String, Object> createTrackWeekSwipe(Context context, boolean right) {
        return createParams(ACTION_WEEK_SWIPE + "|" + (right ? "siguiente" : "anterior"), "");
    }

    /**
     * A tap on a day of the week (its display name).
     */
    public static Map<String, Object> createTrackDayOfWeek(Context context, String dayOfWeek) {
        return createParams(ACTION_DAY_OF_WEEK + "|" + (dayOfWeek != null ? dayOfWeek : ""), "");
    }

    /**
     * An event opened from the agenda: its sport, id, title, sport name and tournament.
     */
    public static Map<String, Object> createTrackOpenEvent(Context context, String sportId, String eventId, String title,
                                                           String sportName, String tournamentName) {
        String detail = join(sportName != null ? sportName : sportId, tournamentName, title, eventId);
        return createParams(ACTION_OPEN_EVENT + "|" + (title != null ? title : ""), detail);
    }

    private static Map<String, Object> createParams(String action, String detail) {
        Map<String, Object> params = new HashMap<>();
        params.put("prop72", SECTION);
        params.put("evar72", SECTION);
        params.put("prop73", action);
        params.put("evar73", action);
        params.put("prop74", detail);
        params.put("evar74", detail);
        return params;
    }

    private static String join(String... values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(value != null ? value : "");
        }
        return sb.toString();
    }
}

/*
 * Drives sports-agenda parsing and checks what it produces. ParseEventsTask and
 * ParseTournamentsTask run on the calling thread through executeOnExecutor(Runnable::run). The
 * main looper is then idled so that the result listener, called on that looper, fires before the
 * assertions. AgendaEventsParser.countEvents and DirectosEventParser.getSportEvent are called
 * directly. Inputs are built with event() and the MATCH fixture, and the tests cover grouping by
 * tournament, ordering against a filter list, which event class each sport gets, and what failed
 * feeds give.
 */
package com.ue.projects.framework.ueeventosdeportivos.parserasyncs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.Tournament;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;
import com.ue.projects.framework.ueeventosdeportivos.parser.agenda.AgendaEventsParser;
import com.ue.projects.framework.ueeventosdeportivos.parser.directos.DirectosEventParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sports agenda jobs: the events of a day grouped into tournaments (ParseEventsTask, as the results
 * agenda starts it), the tournaments feed (ParseTournamentsTask) and one live event (DirectosEventParser).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class ParseEventsTaskTest {

    /**
     * The sport name is "S" plus the sport id and the tournament name is "T" plus the tournament
     * id. For example, event("m1", "1", "1-liga", "") gives sport name "S1" and tournament name
     * "T1-liga". extra is pasted in raw before the closing brace, so it must be empty or start
     * with a comma.
     */
    private static String event(String id, String sport, String tournament, String extra) {
        return "{\"id\":\"" + id + "\",\"sport\":{\"id\":\"" + sport + "\",\"name\":\"S" + sport + "\"},"
                + "\"tournament\":{\"id\":\"" + tournament + "\",\"name\":\"T" + tournament + "\"}" + extra + "}";
    }

    /**
     * A sport-1 event with status id 1 and matchday 14. The away team's fullName is null but it
     * has a commonName. The home score is 2 and the away score null. It also has one TV channel, a
     * main editorial url and an "otherUrls" entry tagged cronica.
     */
    private static final String MATCH = event("m1", "1", "1-liga", ",\"startDate\":\"2026-12-12T20:00\","
            + "\"sportEvent\":{\"name\":\"A-B\",\"status\":{\"id\":\"1\",\"name\":\"Live\"},\"matchDay\":\"14\","
            + "\"competitors\":{\"homeTeam\":{\"id\":\"h\",\"fullName\":\"Home\"},\"awayTeam\":{\"id\":\"a\",\"fullName\":null,\"commonName\":\"Away\"}}},"
            + "\"score\":{\"homeTeam\":{\"totalScore\":2},\"awayTeam\":{\"totalScore\":null}},\"tv\":[{\"name\":\"Tele\"}],"
            + "\"editorialInfo\":{\"url\":\"http://localhost/m1\",\"otherUrls\":[{\"tag\":\"cronica\",\"url\":\"http://localhost/c\"}]}");

    private static List<Tournament> parseDay(String json, List<Tournament> filter) {
        final List<List<Tournament>> result = new ArrayList<>();
        // The executor runs the background step at once on this thread, and result::add stores the
        // list handed to the listener.
        new ParseEventsTask(RuntimeEnvironment.getApplication(), filter, result::add).executeOnExecutor(Runnable::run, json);
        // Without idling the main looper the listener would not have run yet, and result.get(0)
        // would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return result.get(0);
    }

    /**
     * A filter entry needs only its id.
     */
    private static Tournament tournament(String id) {
        Tournament tournament = new Tournament();
        tournament.setId(id);
        return tournament;
    }

    @Test
    public void dayEventsAreGroupedByTournament() {
        // The second event has an empty sportEvent and the third an empty id.
        List<Tournament> day = parseDay("{\"status\":\"success\",\"data\":[" + MATCH + ","
                + event("m2", "1", "1-liga", ",\"sportEvent\":{}") + "," + event("", "1", "1-liga", "") + "]}", null);

        // All the events share tournament 1-liga, so one group comes back.
        assertEquals(1, day.size());
        assertEquals("T1-liga", day.get(0).getName());
        assertEquals("S1", day.get(0).getSportName());
        // Only two of the three events are kept.
        assertEquals(2, day.get(0).getEventosDeportivos().size());
        // Sport 1 gives a football match.
        PartidoFutbol match = (PartidoFutbol) day.get(0).getEventosDeportivos().get(0);
        assertEquals("A-B", match.getNombre());
        assertEquals("Home", match.getLocal().getNombre());
        // With fullName null, the away team's name comes from commonName.
        assertEquals("Away", match.getVisitante().getNombre());
        assertEquals("2", match.getResultadoLocal());
        // A null away score becomes an empty string.
        assertEquals("", match.getResultadoVisitante());
        assertEquals("1", match.getEstado().getId());
        assertEquals("14", match.getMatchDay());
        assertEquals("Tele", match.getCanalTv());
        assertEquals("http://localhost/c", match.getEditorialInfoUrlCronica());
        assertEquals("T1-liga", match.getCompeticion().getNombre());
    }

    @Test
    public void tournamentsFollowTheFilterAndNewOnesGoAfterTheirSport() {
        // The filter order is 1-liga, 1-cup, 3-open.
        List<Tournament> filter = Arrays.asList(tournament("1-liga"), tournament("1-cup"), tournament("3-open"));
        List<Tournament> day = parseDay("{\"status\":\"success\",\"data\":["
                + event("x", "9", "9-golf", "") + "," + event("y", "1", "1-other", "") + ","
                + event("z", "3", "3-open", "") + "," + event("w", "1", "1-liga", "") + "]}", filter);

        // Tournaments in the filter keep the filter's order. 1-other, which is not in the filter,
        // follows 1-liga, the filtered tournament of its sport. 9-golf, whose sport has no filter
        // entry, goes last. 1-cup has no events and does not appear.
        assertEquals(Arrays.asList("1-liga", "1-other", "3-open", "9-golf"),
                Arrays.asList(day.get(0).getId(), day.get(1).getId(), day.get(2).getId(), day.get(3).getId()));
        // Each position equals the tournament's index in the returned list: 1 for 1-other and 3
        // for 9-golf.
        assertEquals(1, day.get(1).getPosition());
        assertEquals(3, day.get(3).getPosition());
    }

    @Test
    public void failedOrBrokenFeedGivesAnEmptyDay() {
        // A status other than success, a truncated feed and null input each give an empty list,
        // not null.
        assertTrue(parseDay("{\"status\":\"error\",\"data\":[" + MATCH + "]}", null).isEmpty());
        assertTrue(parseDay("{\"status\":\"success\"", null).isEmpty());
        assertTrue(parseDay(null, null).isEmpty());
    }

    @Test
    public void sportDecidesTheKindOfEvent() {
        // The tennis event has only a home player, with a country, and its scores are the strings
        // "6" and "4". The motor event has no sportEvent at all.
        List<Tournament> day = parseDay("{\"status\":\"success\",\"data\":["
                + event("t", String.valueOf(AgendaEventsParser.AGENDA_SPORT_TENIS), "t1", ",\"sportEvent\":{\"competitors\":"
                + "{\"homeTeam\":{\"fullName\":\"P1\",\"country\":\"ES\"}}},\"score\":{\"homeTeam\":{\"totalScore\":\"6\"},\"awayTeam\":{\"totalScore\":\"4\"}}")
                + "," + event("g", String.valueOf(AgendaEventsParser.AGENDA_SPORT_MOTOR), "g1", "") + "]}", null);

        PartidoTenis tennis = (PartidoTenis) day.get(0).getEventosDeportivos().get(0);
        // The home competitor is a JugadorTenis whose nationality comes from "country".
        assertEquals("ES", ((JugadorTenis) tennis.getLocal()).getNacionalidad());
        // The home and away totals are joined with a dash, giving "6-4".
        assertEquals("6-4", tennis.getParcial());
        assertTrue(day.get(1).getEventosDeportivos().get(0) instanceof GranPremio);
    }

    @Test
    public void liveEventsAreCounted() {
        // Only MATCH, with status id 1, is counted; the event with status id 2 is not.
        assertEquals(1, AgendaEventsParser.countEvents("{\"data\":[" + MATCH + ","
                + event("b", "1", "1", ",\"sportEvent\":{\"status\":{\"id\":\"2\"}}") + "]}"));
        // A broken feed counts 0 rather than throwing.
        assertEquals(0, AgendaEventsParser.countEvents("[broken"));
    }

    @Test
    public void tournamentsFeedIsReadInOrder() {
        final List<List<Tournament>> result = new ArrayList<>();
        new ParseTournamentsTask(result::add).executeOnExecutor(Runnable::run,
                "[{\"tournaments\":[{\"nativeid\":{\"idparent\":\"p\",\"items\":[{\"name\":\"Liga\"}]}}]},{\"tournaments\":[{}]}]");
        shadowOf(Looper.getMainLooper()).idle();

        // The empty tournament is still returned, and its position of 1 follows feed order.
        assertEquals(2, result.get(0).size());
        assertEquals(1, result.get(0).get(1).getPosition());
        // The names under nativeid "items" become the tournament's native ids.
        assertEquals("Liga", result.get(0).get(0).getNativeIds().get(0).getName());
    }

    @Test
    public void liveEventIsReadFromItsFeed() {
        // Here the event sits under data.event.
        EventoDeportivo live = DirectosEventParser.getSportEvent("{\"status\":\"success\",\"data\":{\"event\":" + MATCH + "}}");
        assertTrue(live instanceof PartidoFutbol);
        assertEquals("A-B", live.getNombre());
        // getUrlWeb comes from the editorialInfo "url".
        assertEquals("http://localhost/m1", live.getUrlWeb());
        // A status other than success gives null.
        assertNull(DirectosEventParser.getSportEvent("{\"status\":\"fail\",\"data\":{\"event\":" + MATCH + "}}"));
    }
}

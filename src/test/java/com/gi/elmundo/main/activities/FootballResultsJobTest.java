package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapLeagueMatch;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Football results job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * footballresults/'s, which adds a "resultadosFutbol" item whose "json" is the competition's description and no
 * "jsonAPI"), the user picks "Resultados Liga" in the drawer menu; MainContainerActivity opens the round results
 * (ResultadosFutbolFragment), which reads the competition (its current round's address), loads that round's scoreboard
 * and lists each match with its teams and score under the round's title. A match with a live link opens, when the user
 * taps its row, the match's live detail (CMSSingleDetailActivity with LiveDetailFragment), which reads the live feed and
 * shows its narration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FootballResultsJobTest {

    private static final String COMPETITION = "GET /api.sportsfeed.example/resultados/0101/competicion.json";
    private static final String ROUND = "GET /api.sportsfeed.example/resultados/0101/jornada_actual.xml";
    private static final String NEXT_ROUND = "GET /api.sportsfeed.example/resultados/0101/jornada_6.xml";
    private static final String LIVE = "GET /www.portal.example/directos/partido.xml";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "footballresults");

    @Test
    public void pickingTheResultsShowsTheServedRound() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Resultados Liga" row of the drawer menu.
        tapMenuRow(activity, "Resultados Liga");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Fase regular - "
                + activity.getString(R.string.marcador_jornadas, "5")));
        RecyclerView list = activity.findViewById(R.id.fragment_classification__rw);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(COMPETITION));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(ROUND));
        // The round's title and the day's header lead the list (generated rows fill the list's height).
        assertTrue(list.getAdapter().getItemCount() > 1);

        // The user scrolls down to the day's match.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> texts(list).contains("Equipo Visitante"));
        List<String> shown = texts(list);
        System.out.println("FootballResultsJobTest shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Equipo Local") && shown.contains("Equipo Visitante"));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.results, "2", "1")));
    }

    @Test
    public void tappingTheNextRoundLoadsIt() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        tapMenuRow(activity, "Resultados Liga");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Fase regular - "
                + activity.getString(R.string.marcador_jornadas, "5")));

        // The user taps the header's next-round arrow; the app asks for round 6.
        activity.findViewById(R.id.resultado_header_jornada_siguiente).performClick();
        idleUntil(() -> server.getRequests().toString().contains(NEXT_ROUND));
        assertTrue(server.getRequests().toString(), server.getRequests().toString().contains(NEXT_ROUND));
    }

    @Test
    public void tappingAMatchShowsItsLiveDetail() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the match's row; the match's live detail opens.
        Intent opened = tapLeagueMatch(activity);
        assertEquals(opened.toString(), CMSSingleDetailActivity.class.getName(),
                opened.getComponent() == null ? null : opened.getComponent().getClassName());

        CMSSingleDetailActivity detail = Robolectric.buildActivity(CMSSingleDetailActivity.class, opened).setup().get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("Final del partido en el estadio."));
        List<String> shown = texts(detail.getWindow().getDecorView());
        System.out.println("FootballResultsJobTest detail shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(LIVE));
        assertTrue(shown.toString(), shown.contains("Final del partido en el estadio."));
    }

    @Test
    public void aMatchServedWithAStateWithoutIdIsListed() throws Exception {
        // The round's match comes with its state's name only, without the state's id.
        byte[] round = getClass().getResourceAsStream("/footballresults/api.sportsfeed.example/resultados/0101/jornada_actual.xml").readAllBytes();
        server.serve("api.sportsfeed.example/resultados/0101/jornada_actual.xml", new String(round, StandardCharsets.UTF_8)
                .replace("<estado id=\"4\">", "<estado>"));
        MainContainerActivity activity = startAppAndAcceptConsent();

        tapMenuRow(activity, "Resultados Liga");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Fase regular - "
                + activity.getString(R.string.marcador_jornadas, "5")));
        RecyclerView list = activity.findViewById(R.id.fragment_classification__rw);
        assertTrue(server.getRequests().toString(), list != null && list.getAdapter() != null);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> texts(list).contains("Equipo Visitante"));
        assertTrue(texts(list).toString(), texts(list).contains("Equipo Local") && texts(list).contains("Equipo Visitante"));
    }
}

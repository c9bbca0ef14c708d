package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapLeagueMatch;
import static com.gi.elmundo.main.activities.JobTestSupport.textViews;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gi.elmundo.main.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Live match lineup job: from the started app with footballresults/'s round, whose match links (livelineup/) to a JSON
 * live feed holding the match's lineup and its players' details, the user opens the match from the round results; the
 * live detail (LiveDetailFragment, then the match screen LiveDetailFragment2) reads the feed, builds the lineup tab
 * (LiveLineupFragment) with the served players on the pitch; the lineup's timed refresh flips the substituted forward to
 * the player who came on and back, and a tap on a player opens PlayerDetailActivity with that player's served detail and
 * minutes played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveLineupJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "footballresults", "livelineup");

    @Test
    public void aPlayerOfTheLiveLineupOpensHisDetail() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the match's row; its live detail opens.
        Intent opened = tapLeagueMatch(activity);
        CMSSingleDetailActivity detail = Robolectric.buildActivity(CMSSingleDetailActivity.class, opened).setup().get();
        View decor = detail.getWindow().getDecorView();
        idleUntil(() -> texts(decor).contains("Delantero Local"));
        System.out.println("LiveLineupJobTest lineup shows: " + texts(decor));
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/directos/partido.json"));

        // The user stays on the live lineup past two refreshes (4 s, then every 6.7 s): each flips the substituted
        // forward to the player who came on and back 2.1 s later.
        boolean flipped = false;
        for (long end = System.currentTimeMillis() + 13_500; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            flipped |= texts(decor).contains("Extremo Local");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("the refresh showed no substitute", flipped);

        // The user taps the home forward on the pitch; his detail opens.
        View player = textViews(decor).stream().filter(t -> "Delantero Local".contentEquals(t.getText())).findFirst().get();
        while (!player.isClickable()) {
            player = (View) player.getParent();
        }
        player.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent playerIntent = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the tap opened no screen", playerIntent);
        assertEquals(PlayerDetailActivity.class.getName(), playerIntent.getComponent().getClassName());
        PlayerDetailActivity playerDetail = Robolectric.buildActivity(PlayerDetailActivity.class, playerIntent).setup().get();
        List<String> shown = texts(playerDetail.getWindow().getDecorView());
        System.out.println("LiveLineupJobTest player shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Delantero Local") && shown.contains("Equipo Local") && shown.contains("Portugal"));
        assertTrue("played time: " + shown, shown.contains("61 min"));
    }

    @Test
    public void aPlayersAgeIsCountedFromHisBirthDate() throws Exception {
        // The forward's detail gives his birth date as year-month-day.
        String feed = new String(Files.readAllBytes(Paths.get(LiveLineupJobTest.class
                .getResource("/livelineup/www.portal.example/directos/partido.json").toURI())), StandardCharsets.UTF_8)
                .replace("\"country\":\"Portugal\"", "\"country\":\"Portugal\",\"birthDate\":\"1990-05-20\"");
        server.serve("www.portal.example/directos/partido.json", feed);
        MainContainerActivity activity = startAppAndAcceptConsent();

        Intent opened = tapLeagueMatch(activity);
        CMSSingleDetailActivity detail = Robolectric.buildActivity(CMSSingleDetailActivity.class, opened).setup().get();
        View decor = detail.getWindow().getDecorView();
        idleUntil(() -> texts(decor).contains("Delantero Local"));
        View player = textViews(decor).stream().filter(t -> "Delantero Local".contentEquals(t.getText())).findFirst().get();
        while (!player.isClickable()) {
            player = (View) player.getParent();
        }
        player.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerDetailActivity playerDetail = Robolectric.buildActivity(PlayerDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        List<String> shown = texts(playerDetail.getWindow().getDecorView());
        int age = Period.between(LocalDate.of(1990, 5, 20), LocalDate.now()).getYears();
        assertTrue(shown.toString(), shown.contains(age + " años"));
    }

    @Test
    public void aFormationWrittenWithDashesShowsItsLineup() throws Exception {
        // The visitors' formation comes as "1-1", with a third player for its second line.
        String feed = new String(Files.readAllBytes(Paths.get(LiveLineupJobTest.class
                .getResource("/livelineup/www.portal.example/directos/partido.json").toURI())), StandardCharsets.UTF_8)
                .replace("\"formationTeam\":\"1\",\"manager\":\"Entrenador Visitante\"",
                        "\"formationTeam\":\"1-1\",\"manager\":\"Entrenador Visitante\"")
                .replace("\"formationPlace\":\"2\"}],\n  \"substitutesInicialLineup\":[],\"substitutesActualLineup\":[]}}}",
                        "\"formationPlace\":\"2\"},{\"id\":\"p6\",\"name\":\"Medio Visitante\",\"jerseyNumber\":\"8\",\"formationPlace\":\"3\"}],\n"
                                + "  \"substitutesInicialLineup\":[],\"substitutesActualLineup\":[]}}}");
        assertTrue(feed.contains("Medio Visitante") && feed.contains("\"1-1\""));
        server.serve("www.portal.example/directos/partido.json", feed);
        MainContainerActivity activity = startAppAndAcceptConsent();

        Intent opened = tapLeagueMatch(activity);
        CMSSingleDetailActivity detail = Robolectric.buildActivity(CMSSingleDetailActivity.class, opened).setup().get();
        View decor = detail.getWindow().getDecorView();
        idleUntil(() -> texts(decor).contains("Medio Visitante"));
        List<String> shown = texts(decor);
        System.out.println("LiveLineupJobTest dashed formation shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Medio Visitante") && shown.contains("Delantero Visitante") && shown.contains("Portero Visitante"));
    }

    @Test
    public void aMatchWithoutLineupOpensItsHeader() throws Exception {
        // The match's feed has no lineup yet, so its screen has no tab to show.
        String feed = new String(Files.readAllBytes(Paths.get(LiveLineupJobTest.class
                .getResource("/livelineup/www.portal.example/directos/partido.json").toURI())), StandardCharsets.UTF_8)
                .replace("\"lineup\":", "\"withoutLineup\":");
        server.serve("www.portal.example/directos/partido.json", feed);
        MainContainerActivity activity = startAppAndAcceptConsent();

        Intent opened = tapLeagueMatch(activity);
        CMSSingleDetailActivity detail = Robolectric.buildActivity(CMSSingleDetailActivity.class, opened).setup().get();
        View decor = detail.getWindow().getDecorView();
        idleUntil(() -> texts(decor).contains("Equipo Visitante"));
        List<String> shown = texts(decor);
        System.out.println("LiveLineupJobTest match without lineup shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Equipo Local") && !shown.contains("Delantero Local"));
    }

    @Test
    public void aMatchFeedWithoutSuccessShowsTheErrorView() throws Exception {
        // The match's feed answers without success, so it holds no event to show.
        String feed = new String(Files.readAllBytes(Paths.get(LiveLineupJobTest.class
                .getResource("/livelineup/www.portal.example/directos/partido.json").toURI())), StandardCharsets.UTF_8)
                .replace("{\"status\":\"success\"", "{\"status\":\"error\"");
        server.serve("www.portal.example/directos/partido.json", feed);
        MainContainerActivity activity = startAppAndAcceptConsent();

        Intent opened = tapLeagueMatch(activity);
        CMSSingleDetailActivity detail = Robolectric.buildActivity(CMSSingleDetailActivity.class, opened).setup().get();
        View error = detail.findViewById(R.id.directo_detalle_error);
        idleUntil(() -> error.getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.directo_detalle_progress).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/directos/partido.json"));
    }
}

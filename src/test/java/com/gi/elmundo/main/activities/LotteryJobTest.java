package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LotteryFragment;

/**
 * Lottery job: from the started app (the start data of src/test/resources/start/, its menu replaced by lottery/'s,
 * which adds a "loterias" item), the user picks "Loterías" in the drawer menu; the lottery page (LotteryFragment) loads
 * the draws the menu item names ("json"), then the draw-date services it asks for each game and the ONCE feed, and
 * shows one card per served draw (here the national lottery's).
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobTest {

    private static final String DRAWS = "GET /static.example/loterias/sorteos.json";
    private static final String NATIONAL_DATE = "GET /www.loteriasyapuestas.es/servicios/fecha2?game_id=LNAC&fecha_sorteo=20261212";
    private static final String ONCE = "GET /www.juegosonce.es/rss/sorteos2.xml";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "lottery");

    @Test
    public void pickingLotteriesShowsTheServedDraws() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Loterías" row of the drawer menu.
        tapMenuRow(activity, "Loterías");
        String national = activity.getString(R.string.loteria_nacional);
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains(national));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("LotteryJobTest shows: " + shown);
        List<String> requests = server.getRequests();
        assertTrue(requests.toString(), requests.contains(DRAWS) && requests.contains(NATIONAL_DATE) && requests.contains(ONCE));
        assertTrue(shown.toString(), shown.contains(national));
    }

    @Test
    public void refreshingTheLotteriesShowsEachDrawOnce() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        tapMenuRow(activity, "Loterías");
        String national = activity.getString(R.string.loteria_nacional);
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains(national));

        // The page loads the draws again, as its refresh does; the served draw keeps one card.
        lotteryPage(activity.getSupportFragmentManager()).onRefresh();
        idleUntil(() -> Collections.frequency(server.getRequests(), DRAWS) > 1);
        idleUntil(() -> Collections.frequency(texts(activity.getWindow().getDecorView()), national) > 1);

        List<String> shown = texts(activity.getWindow().getDecorView());
        assertEquals(shown.toString(), 1, Collections.frequency(shown, national));
    }

    @Test
    public void aPrimitivaDrawWithoutComplementarioShowsItsNumbers() throws Exception {
        server.serve("static.example/loterias/sorteos.json", "[{\"game_id\":\"LAPR\",\"fecha_sorteo\":\"2026-12-10 21:30:00\","
                + "\"combinacion\":\"04 - 15 - 23 - 31 - 38 - 47 R(3)\",\"joker\":{\"combinacion\":\"7654321\"}}]");
        MainContainerActivity activity = startAppAndAcceptConsent();
        tapMenuRow(activity, "Loterías");
        String primitiva = activity.getString(R.string.loteria_primitiva);
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains(primitiva));

        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("47") && shown.contains("3"));
    }

    private static LotteryFragment lotteryPage(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            LotteryFragment page = fragment instanceof LotteryFragment ? (LotteryFragment) fragment
                    : lotteryPage(fragment.getChildFragmentManager());
            if (page != null) {
                return page;
            }
        }
        return null;
    }
}

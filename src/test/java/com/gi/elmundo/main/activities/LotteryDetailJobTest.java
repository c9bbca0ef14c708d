package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lottery detail job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * lotterydetail/'s, which adds a "loteria-detalle" item for the ONCE daily coupon), the user picks "Cupón diario" in
 * the drawer menu; the draw page (LotteryDetailFragment) reads the ONCE results feed the menu item names ("json", its
 * "id" naming the draw) and shows that draw's winning number and series with its prize tables. A draw whose "json"
 * is a JSON draw feed (no ".xml", here the Lotería Nacional) is read as JSON; as that draw has no refunds yet, the page
 * asks the draw-date service for it (JSON too) and then shows its first and second prizes. A weekly JSON draw (La
 * Primitiva) shows its numbers, complementary number, refund and Joker, and its prize table (category, winners, prize).
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryDetailJobTest {

    private static final String FEED = "GET /www.juegosonce.es/rss/sorteos2.xml";
    private static final String JSON_FEED = "GET /static.example/loterias/nacional.json";
    private static final String NATIONAL_DATE = "GET /www.loteriasyapuestas.es/servicios/fecha2?game_id=LNAC&fecha_sorteo=20261212";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "lotterydetail");

    @Test
    public void pickingADrawShowsItsResult() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Cupón diario" row of the drawer menu.
        tapMenuRow(activity, "Cupón diario");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("12345"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("LotteryDetailJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(FEED));
        assertTrue(shown.toString(), shown.contains("12345") && shown.contains("042") && shown.contains("Acierto 5 cifras"));
    }

    @Test
    public void pickingAJsonDrawShowsItsPrizes() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Lotería Nacional" row of the drawer menu.
        tapMenuRow(activity, "Lotería Nacional");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("54321"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("LotteryDetailJobTest (JSON draw) shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(JSON_FEED)
                && server.getRequests().contains(NATIONAL_DATE));
        assertTrue(shown.toString(), shown.contains("54321") && shown.contains("67890"));
    }

    @Test
    public void pickingAWeeklyJsonDrawShowsItsNumbersAndPrizeTable() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "La Primitiva" row of the drawer menu.
        tapMenuRow(activity, "La Primitiva");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("1.500.000,00€"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("LotteryDetailJobTest (weekly JSON draw) shows: " + shown);
        assertTrue(shown.toString(), shown.contains("4") && shown.contains("47") && shown.contains("12") && shown.contains("7654321"));
        assertTrue(shown.toString(), shown.contains("1ª (6 Aciertos)") && shown.contains("2"));
    }
}

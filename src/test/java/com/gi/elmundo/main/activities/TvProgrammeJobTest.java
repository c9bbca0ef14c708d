package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.guiatv.activities.ProgramaDetailActivity;
import com.gi.elmundo.main.services.GuiaTVIntentService;

import java.util.List;

import unnamed.GuiaTvProgramsGridFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * TV programme job: the TV guide opens as in TvGuideJobTest (start/ and tvguide/ data; channel 1's schedule is served
 * dated today, as the guide only opens programmes of its four-day timeline, with the programme's page url "u";
 * tvprogramme/ serves the programme's detail); the user taps the programme's row in the guide; the
 * app opens the programme's detail screen (ProgramaDetailActivity, with the intent the row builds), which loads the
 * programme's detail (programas/<bucket>/<hash>/<id>.json) and shows the programme: its name, year, country and
 * description.
 */
@RunWith(RobolectricTestRunner.class)
public class TvProgrammeJobTest {

    private static final String DETAIL = "GET /e00-news.cdn-host.example/television/programacion-tv/programas/7b/19/123.json";
    private static final String PROGRAMME = "Programa de prueba";
    private static final String DESCRIPTION = "Una serie de prueba sobre un canal de prueba.";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "tvguide", "tvprogramme");

    @Test
    public void tappingAProgrammeInTheGuideShowsItsDetail() throws Exception {
        // Today's schedule of channel 1: one programme from the guide's day start (midnight) for a day, with its page url.
        long dayStart = GuiaTvProgramsGridFragment.getDayStartMillis();
        server.serve("static.example/television/programacion-tv/emisiones/1/0.json", "{\"id\":\"1\",\"n\":\"Canal Uno\",\"programas\":"
                + "[{\"id\":\"p1\",\"n\":\"" + PROGRAMME + "\",\"c\":\"Serie\",\"d\":86400,\"hi\":" + dayStart + ",\"hf\":" + (dayStart + 86400000L)
                + ",\"u\":\"https://www.news.example/television/programacion-tv/serie/123/programa-de-prueba.html\"}]}");

        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Guía TV") != null);
        View row = rowShowing(menu, "Guía TV");
        assertTrue("menu: " + texts(menu), row != null);
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null);
        // Robolectric does not run services: the guide's programme requests are run through GuiaTVIntentService.
        Intent request;
        while ((request = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildIntentService(GuiaTVIntentService.class, request).create().get().onHandleIntent(request);
        }
        idleUntil(() -> programmeRow(activity.getWindow().getDecorView()) != null);
        View programme = programmeRow(activity.getWindow().getDecorView());
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), programme != null);

        // The user taps the programme's row in the guide (screens started before it, such as the start's permission
        // request, are set aside).
        shadowOf(activity).clearNextStartedActivities();
        // Robolectric does not draw; the screen is drawn once, as the user sees it before tapping (the row's time bar
        // takes the programme it shows while drawing).
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        programme.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(open), open != null && ProgramaDetailActivity.class.getName().equals(open.getComponent().getClassName()));
        ProgramaDetailActivity detail = Robolectric.buildActivity(ProgramaDetailActivity.class, open).setup().get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains(DESCRIPTION));

        List<String> shown = texts(detail.getWindow().getDecorView());
        System.out.println("TvProgrammeJobTest detail shows: " + shown + ", title: " + detail.getSupportActionBar().getTitle());
        assertTrue(server.getRequests().toString(), server.getRequests().contains(DETAIL));
        assertTrue(shown.toString(), shown.contains(DESCRIPTION) && shown.contains("2020") && shown.contains("España"));
        assertTrue(String.valueOf(detail.getSupportActionBar().getTitle()), PROGRAMME.contentEquals(detail.getSupportActionBar().getTitle()));
    }

    /** The row of the guide's grid (a direct child of a RecyclerView) that shows the programme, or null. */
    private static View programmeRow(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getParent() instanceof RecyclerView && texts(group).contains(PROGRAMME)) {
                return group;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = programmeRow(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.tapShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static com.gi.elmundo.main.activities.JobTestSupport.useRetrofitMainThreadPlatform;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Doctors ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * doctors/'s, which adds a "medicos_ranking" item), the user picks "Mejores médicos" in the drawer menu;
 * MainContainerActivity opens the doctors ranking (DoctorsFragment), which loads the ranking the menu item names ("json")
 * through DoctorsRepository's service and lists the served doctors with their speciality.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DoctorsRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/medicos.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "doctors");

    @Test
    public void pickingTheDoctorsRankingShowsTheServedDoctors() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Mejores médicos" row of the drawer menu.
        tapMenuRow(activity, "Mejores médicos");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Doctora Primera"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("DoctorsRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Doctora Primera") && shown.contains("Cardiología") && shown.contains("Doctor Segundo"));

        // The user taps the second doctor's row; the detail screen shows that doctor under the served ranking year.
        tapShowing(activity.getWindow().getDecorView(), "Doctor Segundo");
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), opened.getComponent().getClassName());
        DoctorDetailActivity detail = Robolectric.buildActivity(DoctorDetailActivity.class, opened).setup().get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("Hospital Norte"));
        List<String> detailShows = texts(detail.getWindow().getDecorView());
        System.out.println("DoctorsRankingJobTest detail shows: " + detailShows);
        assertTrue(detailShows.toString(), detailShows.contains("Doctor Segundo") && detailShows.contains("Hospital Norte"));
        assertTrue(detailShows.toString(), detailShows.contains(detail.getString(R.string.doctors_detail_navigation_label, "2025")));
    }
}

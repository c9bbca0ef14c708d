package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.CompanyFilterDialog2;

/**
 * Ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by ranking/'s, which
 * adds an "empresas_ranking" item), the user picks "Mejores empresas" in the drawer menu; the company ranking
 * (CompaniesRankingFragment) loads the feed the menu item names ("json") and lists the served companies: the best one (name, points,
 * sector) shows on the test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/empresas.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "ranking");

    @Test
    public void pickingTheCompanyRankingShowsTheServedCompanies() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Mejores empresas" row of the drawer menu.
        tapMenuRow(activity, "Mejores empresas");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Empresa Primera"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("RankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Empresa Primera") && shown.contains("95") && shown.contains("Energía"));
    }

    @Test
    public void theFilterSheetClosesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<MainContainerActivity> controller = Robolectric.buildActivity(MainContainerActivity.class).setup();
        MainContainerActivity activity = controller.get();
        idleUntil(() -> activity.findViewById(R.id.didomi__btn__accept) != null);
        activity.findViewById(R.id.didomi__btn__accept).performClick();
        tapMenuRow(activity, "Mejores empresas");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Empresa Primera"));

        // The user opens the filter sheet, then the screen is recreated, as on a rotation.
        activity.findViewById(R.id.filter_spinner_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the filter sheet did not open", sheets(activity.getSupportFragmentManager()) > 0);
        MainContainerActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The re-created sheet has lost its options, so it closes; the user opens the filter again.
        assertEquals(0, sheets(recreated.getSupportFragmentManager()));
    }

    /** The company filter sheets held by manager and its fragments' child managers. */
    private static int sheets(FragmentManager manager) {
        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            count += (fragment instanceof CompanyFilterDialog2 ? 1 : 0) + sheets(fragment.getChildFragmentManager());
        }
        return count;
    }
}

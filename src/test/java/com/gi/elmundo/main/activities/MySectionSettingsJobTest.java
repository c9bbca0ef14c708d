package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * My section settings job: from the started app (src/test/resources/start/; mysection/ gives the master its menu urls,
 * mysectiontabs/ a drawer menu with "Mi sección" and "España" with its "json" feed url) the user picks "Mi sección", which
 * is still empty, opens its settings with the screen's own button, ticks "España" among the search results and goes back
 * with the settings' back button; the settings' result (876) returns to my section, which reloads and shows the "España"
 * tab and, on its "For you" page, the section's news.
 */
@RunWith(RobolectricTestRunner.class)
public class MySectionSettingsJobTest {

    private static final String SECTION_NEWS = "Primera noticia de la sección España";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "mysection", "mysectiontabs");

    @Test
    public void aSectionAddedInTheSettingsShowsOnReturn() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Mi sección") != null
                && server.getRequests().contains("GET /e00-apps.cdn-host.example/home/portada.json"));
        tapMenuRow(activity, "Mi sección");
        idleUntil(() -> activity.findViewById(R.id.my_section__empty) != null
                && activity.findViewById(R.id.my_section__empty).getVisibility() == View.VISIBLE);

        // The user taps the settings button of the empty screen.
        activity.findViewById(R.id.my_section_empty__btn__config).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("the button opened no screen for a result", opened != null);
        ConfigMySectionActivity settings = Robolectric.buildActivity(ConfigMySectionActivity.class, opened.intent).setup().get();
        idleUntil(() -> settings.getSelectedItems() != null);
        ((EditText) settings.findViewById(R.id.config_my_section__uesearch_edit__browser)).setText("Esp");
        View results = settings.findViewById(R.id.config_my_section__container__results);
        idleUntil(() -> checkBoxShowing(results, "España") != null);
        checkBoxShowing(results, "España").performClick();
        idleUntil(() -> settings.getSelectedItems().size() == 1);
        assertEquals("espana", settings.getSelectedItems().get(0).getIdSection());

        // The user goes back with the settings' back button; its result returns to the screen that opened it.
        settings.findViewById(R.id.a_bar__img__back_btn).performClick();
        assertTrue(settings.isFinishing());
        shadowOf(activity).receiveResult(opened.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        idleUntil(() -> texts(activity.findViewById(R.id.my_section__tabs)).contains("España")
                && texts(activity.findViewById(R.id.my_section_f_you__rv__items)).stream().anyMatch(text -> text.endsWith(SECTION_NEWS)));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("MySectionSettingsJobTest after the settings: " + shown);
        assertTrue(shown.toString(), texts(activity.findViewById(R.id.my_section__tabs)).contains("España"));
        assertTrue(shown.toString(), texts(activity.findViewById(R.id.my_section_f_you__rv__items)).stream()
                .anyMatch(text -> text.endsWith(SECTION_NEWS)));
    }

    /** The check box of the list row of view that shows text, or null. */
    private static View checkBoxShowing(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof CompoundButton && group.getParent() instanceof RecyclerView && texts(group).contains(text)) {
                    return child;
                }
                View found = checkBoxShowing(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

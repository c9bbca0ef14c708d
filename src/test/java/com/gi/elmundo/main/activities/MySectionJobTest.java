package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.gi.elmundo.main.database.room.MySectionDatabase;
import com.gi.elmundo.main.database.room.entity.MySection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My section job: from the started app (src/test/resources/start/; mysection/ serves the master's three menu urls, so the
 * app keeps its main menu, and gives "España" its "json" feed url), the app opens its "my section" settings
 * (ConfigMySectionActivity, with the bare intent BaseActivity.goToConfigMySection builds); the user types "Esp" in its
 * search field and ticks the "España" result; the app stores that section (read back through the app's own dao and its
 * getSelectedItems) and shows the result ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class MySectionJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "mysection");

    @Test
    public void tickingASectionStoresIt() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();
        idleUntil(() -> server.getRequests().contains("GET /e00-apps.cdn-host.example/home/portada.json"));

        ConfigMySectionActivity activity = Robolectric.buildActivity(ConfigMySectionActivity.class,
                new Intent(main, ConfigMySectionActivity.class)).setup().get();
        idleUntil(() -> activity.getSelectedItems() != null);

        // The user types in the search field and ticks the "España" result.
        EditText search = activity.findViewById(R.id.config_my_section__uesearch_edit__browser);
        search.setText("Esp");
        View results = activity.findViewById(R.id.config_my_section__container__results);
        idleUntil(() -> checkBoxShowing(results, "España") != null);
        View check = checkBoxShowing(results, "España");
        assertTrue("results: " + texts(results), check != null);
        check.performClick();
        idleUntil(() -> activity.getSelectedItems().size() == 1);

        List<String> stored = stored(activity);
        System.out.println("MySectionJobTest stored: " + stored + " shows: " + texts(activity.getWindow().getDecorView()));
        assertTrue(stored.toString(), stored.contains("España"));
        // The app's own getter holds the choice and the result row shows it ticked.
        assertTrue(activity.getSelectedItems().toString(), activity.getSelectedItems().size() == 1
                && "España".equals(activity.getSelectedItems().get(0).getNameSection()));
        assertTrue(((CompoundButton) checkBoxShowing(results, "España")).isChecked());
    }

    /** The names of the sections the app stored, read through its own dao off the main thread (as Room wants). */
    private static List<String> stored(ConfigMySectionActivity activity) throws Exception {
        List<String> names = new ArrayList<>();
        Thread reader = new Thread(() -> {
            for (MySection section : MySectionDatabase.Companion.getDatabase(activity).sectionDao().getAll()) {
                names.add(section.getNameSection());
            }
        });
        reader.start();
        reader.join();
        return names;
    }

    /** The check box of the row of view that shows text, or null. */
    private static View checkBoxShowing(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getParent() instanceof RecyclerView && texts(group).contains(text)) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof CompoundButton) {
                        return group.getChildAt(i);
                    }
                }
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = checkBoxShowing(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saved-news job: on the home (served as in AppStartTest, from src/test/resources/start/) the user taps the bookmark of
 * a news row, then opens the "Guardados" entry of the menu (src/test/resources/saved/ replaces the start menu with one
 * holding that entry); the saved-news screen lists the saved news.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedNewsJobTest {

    private static final String TITLE = "Primera noticia de la portada";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "saved");

    /** The shown view (or its descendant) whose text ends with text, or null. */
    private static View findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bookmark of the list row showing view: the nearest enclosing layout that holds one. */
    private static View bookmarkOf(View view) {
        for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            View bookmark = row.findViewById(R.id.ue_cms_list_item_image_fav);
            if (bookmark != null) {
                return bookmark;
            }
        }
        return null;
    }

    @Test
    public void savedNewsIsListedInSavedNews() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        idleUntil(() -> findText(activity.getWindow().getDecorView(), TITLE) != null
                && texts(activity.findViewById(R.id.menu_listview)).contains("Guardados"));

        // The user taps the bookmark of the news row.
        View bookmark = bookmarkOf(findText(activity.getWindow().getDecorView(), TITLE));
        assertNotNull("no bookmark on the row; shown: " + texts(activity.getWindow().getDecorView()), bookmark);
        assertTrue("bookmark hidden", bookmark.getVisibility() == View.VISIBLE);
        bookmark.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The user opens "Guardados" in the menu.
        ListView menu = activity.findViewById(R.id.menu_listview);
        int position = -1;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("Guardados")) {
                position = menu.getFirstVisiblePosition() + i;
                menu.performItemClick(menu.getChildAt(i), position, menu.getItemIdAtPosition(position));
            }
        }
        assertTrue("no Guardados row in the menu: " + texts(menu), position >= 0);

        idleUntil(() -> findText(activity.findViewById(R.id.saved_news__rw__items), TITLE) != null);
        List<String> saved = texts(activity.findViewById(R.id.saved_news__rw__items));
        System.out.println("SavedNewsJobTest saved list: " + saved + ", shown: " + texts(activity.getWindow().getDecorView()));
        assertNotNull("saved-news screen not shown: " + texts(activity.getWindow().getDecorView()),
                activity.findViewById(R.id.saved_news__rw__items));
        assertTrue(saved.toString(), saved.stream().anyMatch(text -> text.endsWith(TITLE)));
        // Only what was saved is listed: the other news of the home was not saved.
        assertTrue(saved.toString(), saved.stream().noneMatch(text -> text.endsWith("Segunda noticia de la portada")));
    }
}

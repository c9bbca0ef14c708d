/*
 * Runs the album path end to end under Robolectric. The test starts the app and taps the album
 * row, then builds the detail pager from the intent that tap started. It waits for the album's
 * captions to show, scrolls to the last photo, and checks the album request and the texts shown
 * before and after the scroll.
 */
package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.shown;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapListRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Album job: the home of src/test/resources/album/ (over the start's and the article's files) lists a photo album; the
 * user taps its row, the detail pager (CMSDetailActivity) opens the album page, which reads the album from
 * www.portal.example/fotos/a1.json and lists its photos with their captions.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {

    /**
     * The rule's request log is what the first assertion reads.
     */
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article", "album");

    /**
     * Runs before each test, so the detail screen finds the device online when it reads the album.
     */
    @Before
    public void goOnline() {
        JobTestSupport.goOnline();
    }

    @Test
    public void tappingAnAlbumRowShowsItsPhotos() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        // Robolectric does not launch started activities, so the tapped row's intent is returned
        // and the screen is built from it below.
        Intent opened = tapListRow(home, "Álbum de la portada");
        assertEquals(CMSDetailActivity.class.getName(), opened.getComponent().getClassName());

        CMSDetailActivity album = Robolectric.buildActivity(CMSDetailActivity.class, opened).setup().get();
        View screen = album.getWindow().getDecorView();
        // The second caption showing means the album has loaded; the texts read next are those of
        // the first screenful.
        idleUntil(() -> shown(screen, "Segunda foto del álbum") != null);
        List<String> top = texts(screen);
        RecyclerView photos = screen.findViewById(R.id.ue_cms_item_detail_container);
        // The list may have no adapter yet; scrolling to the last position lets RecyclerView bind
        // the last photo's row, whose caption is otherwise off screen.
        if (photos != null && photos.getAdapter() != null) {
            photos.scrollToPosition(photos.getAdapter().getItemCount() - 1);
        }
        idleUntil(() -> shown(screen, "Tercera foto del álbum") != null);
        List<String> shown = texts(screen);
        System.out.println("AlbumJobTest shows: " + top + ", then: " + shown);

        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/fotos/a1.json"));
        assertTrue(top.toString(), top.contains("Álbum de la portada, al completo"));
        assertFalse(top.toString(), top.contains(album.getString(R.string.noticia_error_text)));
        // contains rather than equals, since the caption may sit inside a longer text.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("Tercera foto del álbum")));
    }
}

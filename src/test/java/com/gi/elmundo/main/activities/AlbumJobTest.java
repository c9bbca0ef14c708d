package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.textViews;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Album job: the home of src/test/resources/album/ (over the start's and the article's files) lists a photo album; the
 * user taps its row, the detail pager (CMSDetailActivity) opens the album page, which reads the album from
 * www.portal.example/fotos/a1.json and lists its photos with their captions.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article", "album");

    @Before
    public void goOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    private static TextView shown(View root, String end) {
        return textViews(root).stream().filter(view -> view.getText().toString().endsWith(end)).findFirst().orElse(null);
    }

    @Test
    public void tappingAnAlbumRowShowsItsPhotos() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        idleUntil(() -> shown(home.getWindow().getDecorView(), "Álbum de la portada") != null);
        View row = shown(home.getWindow().getDecorView(), "Álbum de la portada");
        assertNotNull(texts(home.getWindow().getDecorView()).toString(), row);
        while (row.getParent() != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tap opened no screen", opened);
        assertEquals(CMSDetailActivity.class.getName(), opened.getComponent().getClassName());

        CMSDetailActivity album = Robolectric.buildActivity(CMSDetailActivity.class, opened).setup().get();
        View screen = album.getWindow().getDecorView();
        idleUntil(() -> shown(screen, "Segunda foto del álbum") != null);
        List<String> top = texts(screen);
        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.ue_cms_item_detail_container);
        if (photos != null && photos.getAdapter() != null) {
            photos.scrollToPosition(photos.getAdapter().getItemCount() - 1);
        }
        idleUntil(() -> shown(screen, "Tercera foto del álbum") != null);
        List<String> shown = texts(screen);
        System.out.println("AlbumJobTest shows: " + top + ", then: " + shown);

        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/fotos/a1.json"));
        assertTrue(top.toString(), top.contains("Álbum de la portada, al completo"));
        assertFalse(top.toString(), top.contains(album.getString(R.string.noticia_error_text)));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("Tercera foto del álbum")));
    }
}

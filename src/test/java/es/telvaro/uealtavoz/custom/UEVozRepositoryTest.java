/*
 * Checks the voice repository end to end with a fake host. A section URL goes to the host's
 * getJSONFromURL, and the answer is parsed into a CMSList and handed to a callback that loadList
 * waits for while draining the main looper. The Host class records each requested URL and returns
 * a preset answer; loadList registers it through UEAltaVozManager.init before building the
 * repository. The favorite tests store items through one repository instance and read them back
 * through a freshly built one, checking order, removal and kept fields.
 */
package es.telvaro.uealtavoz.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

import es.telvaro.uealtavoz.UEAltaVozManager;
import es.telvaro.uealtavoz.interfaces.AltaVozListener;
import es.telvaro.uealtavoz.interfaces.UEVozAsyncLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Narration job: the voice screen's presenter asks the repository for a section's news list; the
 * host app's listener downloads the feed, the narration parser reads it (videos with their
 * catalog data) and redirected items are dropped before the list reaches the presenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class UEVozRepositoryTest {

    /**
     * Four items: n1 is a plain news item with an image, r1 has a redirectionUrl, v1 is a video
     * with catalog data, and u1 has an unknown type. Only n1 and v1 are expected to come through.
     */
    private static final String FEED = "{\"id\":\"portada\",\"titulo\":\"Portada\",\"cts\":["
            + "{\"id\":\"n1\",\"type\":\"noticia\",\"titulo\":\"Uno\",\"url\":\"http://localhost/n1.html\","
            + "\"firmas\":[{\"nombre\":\"Ana\"}],"
            + "\"multimedia\":[{\"id\":\"i1\",\"type\":\"image\",\"url\":\"http://localhost/i1.jpg\",\"width\":640}]},"
            + "{\"id\":\"r1\",\"type\":\"noticia\",\"titulo\":\"Fuera\",\"url\":\"http://localhost/r1.html\","
            + "\"redirectionUrl\":\"http://localhost/otra.html\"},"
            + "{\"id\":\"v1\",\"type\":\"video\",\"titulo\":\"Video\",\"multimedia\":[{\"id\":\"m1\",\"type\":\"video\","
            + "\"url\":\"http://localhost/v.mp4\",\"publicidad\":false,\"resource\":{\"idFrame\":\"f9\"},"
            + "\"videoData\":{\"elementoMultimedia\":{\"proveedor\":\"dailymotion\","
            + "\"catalogaciones\":[{\"nombre\":\"a\"},{},{\"nombre\":\"b\"}],\"videoTags\":[\"x\",\"y\"]}}}]},"
            + "{\"id\":\"u1\",\"type\":\"desconocido\",\"titulo\":\"No\",\"url\":\"http://localhost/u1.html\"}]}";

    /**
     * Fake host: only getJSONFromURL and htmlToJson do any work, and the other callbacks are
     * empty.
     */
    private static final class Host implements AltaVozListener {
        final List<String> urls = new ArrayList<>();
        String answer;

        /**
         * Records the URL so the test can check which address was asked for, and returns answer
         * whatever the URL.
         */
        @Override public String getJSONFromURL(Context context, String url, boolean useBBDD) {
            urls.add(url);
            return answer;
        }
        @Override public void loadDrawableFromUrl(String url, ImageView imageView, UEVozAsyncLoadListener listener) { }
        @Override public void onNoticiaStart() { }
        @Override public void getJSONFromURLWithHeaders(Context context, String url, boolean useBBDD,
                Map<String, String> headers, UEVozRepository.OnItemCompletedListener listener) { }
        @Override public void onTitularStart(int position) { }
        @Override public String getSectionUrl(String selectedPaper) { return null; }
        /**
         * Identity, so the feed reaches the parser unchanged.
         */
        @Override public String htmlToJson(String json) { return json; }
    }

    private static CMSList loadList(Host host) throws InterruptedException {
        // The host is registered first; the test later asserts that the section URL reached it.
        UEAltaVozManager.init("app", "http://localhost/index.json", host);
        // One-element arrays, because the lambda can only capture effectively final locals but
        // must still hand its results out.
        final CMSList[] result = new CMSList[1];
        final boolean[] called = new boolean[1];
        UEVozRepository.build(RuntimeEnvironment.getApplication())
                .launchNoticiasJSONTask("http://localhost/portada.json", cmsList -> {
                    result[0] = cmsList;
                    called[0] = true;
                });
        // Polls up to 200 rounds of 20 ms, about 4 seconds, draining the main looper each time so
        // a callback posted there can run. It stops as soon as the listener is called.
        for (int i = 0; i < 200 && !called[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails explicitly on timeout, so a null result can only mean the listener was called with
        // null.
        assertTrue("listener called", called[0]);
        return result[0];
    }

    @Test
    public void sectionListIsFetchedParsedAndRedirectsDropped() throws Exception {
        Host host = new Host();
        host.answer = FEED;
        CMSList list = loadList(host);

        // The URL passed to launchNoticiasJSONTask is the one fetched, not the index URL given to
        // init.
        assertEquals("http://localhost/portada.json", host.urls.get(0));
        assertEquals("portada", list.getId());
        List<CMSItem> items = list.getCMSListItems();
        // Two of the four remain: r1 is dropped for its redirectionUrl and u1 for its unknown
        // type.
        assertEquals(2, items.size());
        assertEquals("n1", items.get(0).getId());
        assertEquals("http://localhost/i1.jpg", ((MultimediaImage) items.get(0).getMultimediaItem("i1")).getUrl());

        CMSItem video = items.get(1);
        assertEquals("v1", video.getId());
        MultimediaVideo clip = (MultimediaVideo) video.getMultimediaItem("m1");
        // The empty middle entry of catalogaciones leaves an empty slot between the commas, so the
        // names join as a,,b rather than skipping it.
        assertEquals("a,,b", clip.getCategoria());
        assertEquals("x,y", clip.getVideoTags());
        assertEquals("dailymotion", clip.getProvider());
        // idFrame comes from the multimedia resource object, and publicidad false is kept as
        // given.
        assertEquals("f9", clip.getIdFrame());
        assertFalse(clip.isPublicidad());
    }

    @Test
    public void unreadableFeedReachesThePresenterAsNull() throws Exception {
        Host host = new Host();
        // HTML instead of JSON; the presenter callback must still run, with null.
        host.answer = "<html>error</html>";
        assertNull(loadList(host));
    }

    @Test
    public void favoritesAreStoredNewestFirstAndRemovedById() {
        UEVozRepository repository = UEVozRepository.build(RuntimeEnvironment.getApplication());
        NoticiaItem first = new NoticiaItem();
        first.setId("n1");
        first.setTitulo("Uno");
        NoticiaItem second = new NoticiaItem();
        second.setId("n2");
        second.setTitulo("Dos");

        repository.addFavorite(first);
        repository.addFavorite(second);
        // A second repository built on the same context sees both entries, so favorites outlive a
        // single instance.
        List<CMSItem> favorites = UEVozRepository.build(RuntimeEnvironment.getApplication()).getFavorites();
        assertEquals(2, favorites.size());
        // n2 was added last and comes first.
        assertEquals("n2", favorites.get(0).getId());
        assertEquals("Uno", favorites.get(1).getTitulo());

        repository.removeFavorite(second);
        // Removing n2 leaves n1 still marked as a favorite.
        assertFalse(repository.checkFavorite(second));
        assertTrue(repository.checkFavorite(first));
    }

    @Test
    public void favoritesKeepTheirFirstPublishedDateWhenAnotherIsAdded() {
        UEVozRepository repository = UEVozRepository.build(RuntimeEnvironment.getApplication());
        NoticiaItem first = new NoticiaItem();
        first.setId("n1");
        first.setFirstPublishedAt("2024-05-01T10:00:00+0200");
        NoticiaItem second = new NoticiaItem();
        second.setId("n2");

        repository.addFavorite(first);
        repository.addFavorite(second);
        // n1 sits at index 1 after n2 is added in front of it, and its first-published date is
        // unchanged.
        assertEquals("2024-05-01T10:00:00+0200", repository.getFavorites().get(1).getFirstPublishedAt());
    }
}

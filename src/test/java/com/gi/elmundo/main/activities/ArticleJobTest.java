package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.openFirstArticle;
import static com.gi.elmundo.main.activities.JobTestSupport.shown;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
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

/**
 * Article job: the app starts as in AppStartTest (data of src/test/resources/start/, its home feed replaced by the one in
 * src/test/resources/article/, whose news link is on the newspaper's own site, www.portal.example, which the app opens
 * natively), the user taps the first news row of the home list, the app opens its article screen (the detail pager
 * CMSDetailActivity, with the intent the tap builds), which reads the article from www.portal.example/espana/n1.json
 * and shows its title and text. The same path leads to the article's main image (www.portal.example/img/n1.png), tapped
 * to its zoom; to the toolbar's save, read back in the menu's "Guardados" screen (saved/ adds that entry); and to the
 * text size chosen before in the appearance settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest {

    // One served tree: the start's files plus the article.
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article", "saved");

    @Before
    public void goOnline() {
        // The device is online (Wi-Fi with internet), as the article screen asks before reading the article.
        JobTestSupport.goOnline();
    }

    @Test
    public void tappingANewsRowShowsTheArticle() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        CMSDetailActivity article = openFirstArticle(home);
        List<String> top = texts(article.getWindow().getDecorView());
        // The user scrolls the article down to its text.
        RecyclerView body = article.findViewById(R.id.ue_cms_item_detail_container);
        if (body.getAdapter() != null) {
            body.scrollToPosition(body.getAdapter().getItemCount() - 1);
        }
        idleUntil(() -> shown(article.getWindow().getDecorView(), "El texto de la primera noticia.") != null);
        List<String> below = texts(article.getWindow().getDecorView());
        System.out.println("ArticleJobTest shows: " + top + ", then: " + below);

        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/espana/n1.json"));
        assertTrue(top.toString(), top.contains("Primera noticia de la portada, al completo"));
        assertTrue(below.toString(), below.contains("El texto de la primera noticia."));
    }

    @Test
    public void tappingTheArticleImageShowsItZoomed() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        CMSDetailActivity article = openFirstArticle(home);
        // The article's main image (served at www.portal.example/img/n1.png) once it is shown and can be tapped.
        View page = article.contentFragment.getCurrentFragment().requireView();
        ImageView image = page.findViewById(R.id.view_next_video__img);
        idleUntil(() -> image.getDrawable() != null && image.hasOnClickListeners());
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/img/n1.png"));

        // The user taps the image: the screen shows it zoomed.
        image.performClick();
        ImageView zoomed = article.findViewById(R.id.noticias_detail_expanded_image);
        idleUntil(() -> zoomed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, zoomed.getVisibility());
        assertNotNull(zoomed.getDrawable());
    }

    /** The article screen's save action: its title once the app has answered the tap. */
    private static String tapSave(CMSDetailActivity article, int expectedTitle) throws Exception {
        shadowOf(article).clickMenuItem(R.id.action_fav);
        idleUntil(() -> article.getString(expectedTitle).contentEquals(article.favMenuItem.getTitle()));
        return article.favMenuItem.getTitle().toString();
    }

    /** The saved-news list of the home's shown screen, or null. */
    private static View savedList(MainContainerActivity home) {
        View shown = home.currentFragment != null ? home.currentFragment.getView() : null;
        return shown != null ? shown.findViewById(R.id.saved_news__rw__items) : null;
    }

    /** The user opens "Guardados" in the home's menu (after the home page, so the screen is built anew). */
    private static View openSavedNews(MainContainerActivity home) throws Exception {
        tapMenuRow(home, "Portada");
        idleUntil(() -> savedList(home) == null);
        tapMenuRow(home, "Guardados");
        idleUntil(() -> savedList(home) != null && (!texts(savedList(home)).isEmpty()
                || home.currentFragment.requireView().findViewById(R.id.saved_news__empty_state).getVisibility() == View.VISIBLE));
        return savedList(home);
    }

    @Test
    public void savingTheArticleListsItInSavedNewsAndSavingAgainTakesItOut() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        CMSDetailActivity article = openFirstArticle(home);

        // The user taps the toolbar's save action: the article goes into saved news.
        assertEquals(article.getString(R.string.action_fav_selected), tapSave(article, R.string.action_fav_selected));
        List<String> saved = texts(openSavedNews(home));
        assertTrue(saved.toString(), saved.stream().anyMatch(text -> text.contains("Primera noticia de la portada")));

        // A second tap takes it out.
        assertEquals(article.getString(R.string.action_fav), tapSave(article, R.string.action_fav));
        List<String> after = texts(openSavedNews(home));
        System.out.println("ArticleJobTest saved: " + saved + ", after the second tap: " + after);
        assertTrue(after.toString(), after.stream().noneMatch(text -> text.contains("Primera noticia de la portada")));
    }

    @Test
    public void chosenTextSizeShowsInTheArticle() throws Exception {
        // The user moves the appearance settings' text size bar two steps up (offset 2).
        ConfiguracionAparienciaActivity settings = Robolectric.buildActivity(ConfiguracionAparienciaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfiguracionAparienciaActivity.class)).setup().get();
        settings.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.apariencia_tamanyo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar bar = settings.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.seekbar_control);
        assertEquals(10, bar.getMax());
        bar.setProgress(7);
        shadowOf(Looper.getMainLooper()).idle();

        MainContainerActivity home = startAppAndAcceptConsent();
        CMSDetailActivity article = openFirstArticle(home);
        RecyclerView body = article.findViewById(R.id.ue_cms_item_detail_container);
        body.scrollToPosition(body.getAdapter().getItemCount() - 1);
        idleUntil(() -> shown(article.getWindow().getDecorView(), "El texto de la primera noticia.") != null);
        TextView text = shown(article.getWindow().getDecorView(), "El texto de la primera noticia.");
        float plain = text.getTextSize() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, article.getResources().getDisplayMetrics());
        System.out.println("ArticleJobTest text size: " + text.getTextSize());
        // The article's text is 2 sp larger than its standard 14 px.
        assertEquals(14f, plain, 0.01f);
    }
}

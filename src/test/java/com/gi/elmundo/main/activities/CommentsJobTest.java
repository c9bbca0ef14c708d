package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.openFirstArticle;
import static com.gi.elmundo.main.activities.JobTestSupport.shown;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Comments job: the user opens an article as in ArticleJobTest (its JSON, src/test/resources/comments/www.portal.example/,
 * now carries the comments code "c1"), scrolls to the article's comments button, which shows the comment count read from
 * numero_comentarios.html, and taps it; the app opens ComentariosDetailActivity, which reads the comments list
 * (listar.html?noticia=c1) served from src/test/resources/comments/<host>/<path> and shows each comment's author and text.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest {

    // One served tree: the start's files, the article, then the article with comments and the comments.
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article", "comments");

    @Before
    public void goOnline() {
        // The device is online (Wi-Fi with internet), as the article screen asks before reading the article.
        JobTestSupport.goOnline();
    }

    @Test
    public void tappingTheArticlesCommentsButtonShowsItsComments() throws Exception {
        ComentariosDetailActivity activity = openComments();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Segundo comentario de la noticia"));

        // The rows are tall: the user scrolls down to the last comment.
        List<String> shown = texts(root);
        RecyclerView list = activity.findViewById(R.id.comentarios_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> texts(root).contains("Primer comentario de la noticia"));
        shown.addAll(texts(root));
        System.out.println("CommentsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().stream().anyMatch(request -> request.startsWith(
                "GET /www.news.example/servicios/noticias/scroll/comentarios/comunidad/listar.html?noticia=c1")));
        assertTrue(shown.toString(), shown.contains("lectora2") && shown.contains("Segundo comentario de la noticia"));
        assertTrue(shown.toString(), shown.contains("lector1") && shown.contains("Primer comentario de la noticia"));
        assertTrue(shown.toString(), shown.contains("2 comentarios"));
    }

    /**
     * A logged-in user (the token sign-in stores) on an article open for comments writes a comment and publishes it:
     * the comments service answers with the captcha step; the user types the captcha and sends it, and the success view
     * shows.
     */
    @Test
    public void aLoggedInUserPostsACommentThroughTheCaptchaStep() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0).edit()
                .putString("pref_registro_token", "t1").putString("email", "lector@example.com").commit();
        // The article is open for comments for good (99999 hours).
        byte[] article = getClass().getResourceAsStream("/comments/www.portal.example/espana/n1.json").readAllBytes();
        server.serve("www.portal.example/espana/n1.json", new String(article, StandardCharsets.UTF_8)
                .replace("\"codeComments\":\"c1\"", "\"codeComments\":\"c1\",\"ttlComments\":99999"));
        server.serve("www.news-portal.example/servicios/noticias/scroll/comentarios/comunidad/comentar.html", "OK");
        ComentariosDetailActivity activity = openComments();
        idleUntil(() -> activity.commentView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.commentView.getVisibility());

        activity.commentEditText.setText("Mi comentario");
        activity.findViewById(R.id.publishButton).performClick();
        idleUntil(() -> activity.captchaView.getVisibility() == View.VISIBLE);
        assertEquals(server.getRequests().toString(), View.VISIBLE, activity.captchaView.getVisibility());
        assertEquals(View.GONE, activity.commentView.getVisibility());

        activity.captchaEditText.setText("x7k2");
        activity.findViewById(R.id.sendButton).performClick();
        idleUntil(() -> activity.successView.getVisibility() == View.VISIBLE);
        assertEquals(server.getRequests().toString(), View.VISIBLE, activity.successView.getVisibility());
        assertEquals(View.GONE, activity.captchaView.getVisibility());
        assertEquals(2, server.getRequests().stream().filter(request -> request.equals(
                "POST /www.news-portal.example/servicios/noticias/scroll/comentarios/comunidad/comentar.html")).count());
    }

    /** From the started app: the home's first article, its comments button, then the comments screen it opens. */
    private ComentariosDetailActivity openComments() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        CMSDetailActivity article = openFirstArticle(home);
        View articleRoot = article.getWindow().getDecorView();

        // The user scrolls the article down to its end, where the comments button shows the count, and taps it.
        RecyclerView body = article.findViewById(R.id.ue_cms_item_detail_container);
        body.scrollToPosition(body.getAdapter().getItemCount() - 1);
        String label = RuntimeEnvironment.getApplication().getString(R.string.ver_comments_text, "2");
        idleUntil(() -> shown(articleRoot, label) != null);
        TextView button = shown(articleRoot, label);
        assertNotNull("the article shows no comments button: " + texts(articleRoot), button);
        assertEquals(R.id.boton_principal_comentar, button.getId());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent comments = shadowOf(article).getNextStartedActivity();
        assertNotNull("the tap opened no screen", comments);
        assertEquals(comments.toString(), ComentariosDetailActivity.class.getName(),
                comments.getComponent() == null ? null : comments.getComponent().getClassName());
        return Robolectric.buildActivity(ComentariosDetailActivity.class, comments).setup().get();
    }
}

package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Comments job: the article screen's comments action (CmsItemDetailFragment2.openComments) opens
 * ComentariosDetailActivity with the article's title, publication date, comments code and comments TTL; the screen
 * reads the comments list (listar.html?noticia=<code>) served from src/test/resources/comments/<host>/<path> and shows
 * each comment's author and text.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("comments");

    @Test
    public void commentsScreenShowsTheArticlesComments() throws Exception {
        // The extras CmsItemDetailFragment2.openComments puts for an article (Article2) with comments code "c1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComentariosDetailActivity.class);
        intent.putExtra("toolbar_subtitle_key", "Primera noticia de la portada, al completo");
        intent.putExtra("published", "2026-12-15T10:00:00+0100");
        intent.putExtra("comments_id_key", "c1");
        intent.putExtra("ttlComments", 0);
        ComentariosDetailActivity activity = Robolectric.buildActivity(ComentariosDetailActivity.class, intent).setup().get();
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
}

package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.juegos.JuegoData;
import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType;
import com.gi.elmundo.main.datatypes.juegos.PubliData;
import com.gi.elmundo.main.fragments.juegos.FragmentJuegosList;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ContentType;

/**
 * Games job: the games list (FragmentJuegosList) loads the games of its menu item's JSON from the content server
 * (src/test/resources/games/) and shows the playable ones; tapping "play" opens the game screen (JuegoActivity) through
 * its newInstanceForResult intent, which shows the game's name as its title.
 * No menu type or navigation of this app builds FragmentJuegosList (the menu opens the unnamed GamesListFragment), so it
 * is added as the content of the started app, as selectTab adds a menu item's content.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "games");

    @Test
    public void gamesListOpensTheTappedGame() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("Primera noticia de la portada")));

        MenuItem menuItem = new MenuItem("juegos", 0, "Juegos", 0, 0, 0, null, "juegos", "juegos", "juegos", null,
                null, "https://cdn-games.example/juegos/index.json", null, true);
        FragmentJuegosList games = FragmentJuegosList.Companion.newInstance(menuItem);
        activity.getSupportFragmentManager().beginTransaction().addToBackStack("tag_content")
                .add(R.id.container, games, "tag_content").commitAllowingStateLoss();
        idleUntil(() -> games.getView() != null && texts(games.getView()).contains("Crucigrama"));

        RecyclerView list = games.requireView().findViewById(R.id.juegos_list_recycler);
        List<String> shown = texts(list);
        System.out.println("GamesJobTest shows: " + shown + " of " + list.getAdapter().getItemCount() + " games");
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /cdn-games.example/juegos/index.json"));
        // The full-size game leads the list; the "banner" entry is not a game the list shows.
        assertTrue(shown.toString(), shown.contains("Crucigrama"));
        assertEquals(2, list.getAdapter().getItemCount());

        // The play button of the first (full size) game.
        View play = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_juego_btn_play);
        play.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(JuegoActivity.class.getName(), intent.getComponent().getClassName());

        JuegoActivity game = Robolectric.buildActivity(JuegoActivity.class, intent).setup().get();
        System.out.println("GamesJobTest game title: " + game.getSupportActionBar().getTitle());
        assertEquals("Crucigrama", String.valueOf(game.getSupportActionBar().getTitle()));
    }

    @Test
    public void theGameScreenKeepsItsGameWhenRecreated() throws Exception {
        JuegoData juego = new JuegoData("Crucigrama", "crucigrama", "https://cdn-games.example/juegos/crucigrama.html",
                "https://cdn-games.example/juegos/crucigrama.html", JuegoNavigationType.JUGAR, new PubliData(null, null, null), null, false);
        Intent intent = JuegoActivity.newInstanceForResult(RuntimeEnvironment.getApplication(), juego, null, ContentType.LIST);
        // A rotation recreates the game screen from the same intent.
        ActivityController<JuegoActivity> game = Robolectric.buildActivity(JuegoActivity.class, intent).setup().recreate();
        assertNotNull(game.get().juego);
        assertEquals("Crucigrama", String.valueOf(game.get().getSupportActionBar().getTitle()));
    }
}

package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.VozFragment;

/**
 * Voice job: the voice reader (VozFragment, which lives only inside MainContainerActivity) is opened as the
 * content of the started app, the way the activity shows a menu item's content (added to R.id.container with
 * the "tag_content" tag). It loads the front page list (ArticleFilterTask) from the content server, which serves
 * the start data (src/test/resources/start/) and the voice list (src/test/resources/voice/), and shows its titles.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceJobTest {

    // One served tree: the start's files and the voice list.
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "voice");

    @Test
    public void voiceReaderShowsTheFrontPageTitles() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        // The home is shown first; the voice reader then replaces it as the content.
        idleUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("Primera noticia de la portada")));

        // No menu entry or navigation of this app builds the voice reader ("mAltaVoz" is not a menu type it accepts), so it
        // is added as selectTab adds a menu item's content.
        VozFragment voice = new VozFragment();
        activity.getSupportFragmentManager().beginTransaction().addToBackStack("tag_content")
                .add(R.id.container, voice, "tag_content").commitAllowingStateLoss();
        idleUntil(() -> texts(voice.recyclerView).contains("Segunda noticia del altavoz"));

        List<String> shown = texts(voice.recyclerView);
        System.out.println("VoiceJobTest shows: " + shown + ", title: " + activity.getTitle());
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /cdn-news-one.example/json/index.json"));
        assertTrue(shown.toString(), shown.contains("Primera noticia del altavoz") && shown.contains("Segunda noticia del altavoz"));
    }
}

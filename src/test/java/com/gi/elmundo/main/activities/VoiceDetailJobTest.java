package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gi.elmundo.main.R;

import es.telvaro.uealtavoz.activities.UEVozDetailActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VozFragment;

/**
 * Voice detail job: the voice reader's list is opened as in VoiceJobTest (VozFragment as the content of the started app),
 * the user taps its first row, the reader downloads that article's JSON (ArticleLoadTask, from the row's link:
 * estaticos.newspaper.example/espana/v1.json, served from src/test/resources/voicedetail/ with the article text rules the
 * article job serves too) and opens the voice detail screen
 * (UEVozDetailActivity, with the intent the app builds), which shows the article's title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceDetailJobTest {

    // One served tree: the start's files, the voice list and the article.
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "voice", "voicedetail");

    @Test
    public void tappingAVoiceRowShowsTheArticle() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("Primera noticia de la portada")));

        // The voice reader is added as selectTab adds a menu item's content (see VoiceJobTest).
        VozFragment voice = new VozFragment();
        activity.getSupportFragmentManager().beginTransaction().addToBackStack("tag_content")
                .add(R.id.container, voice, "tag_content").commitAllowingStateLoss();
        idleUntil(() -> texts(voice.recyclerView).contains("Primera noticia del altavoz"));

        // The user taps the first row's card.
        View row = null;
        for (int i = 0; i < voice.recyclerView.getChildCount() && row == null; i++) {
            if (texts(voice.recyclerView.getChildAt(i)).contains("Primera noticia del altavoz")) {
                row = voice.recyclerView.getChildAt(i);
            }
        }
        assertNotNull(texts(voice.recyclerView).toString(), row);
        row.findViewById(R.id.cardViewLayout).performClick();

        // The screens the app starts, in order (the reader also asks for its permissions); the tap's is the voice detail.
        Intent[] opened = new Intent[1];
        idleUntil(() -> {
            for (Intent next; opened[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && UEVozDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        assertNotNull("the tap opened no voice detail; requests: " + server.getRequests(), opened[0]);

        UEVozDetailActivity detail = Robolectric.buildActivity(UEVozDetailActivity.class, opened[0]).setup().get();
        idleUntil(() -> texts(detail.recyclerView).contains("El texto de la primera noticia del altavoz."));

        List<String> shown = texts(detail.recyclerView);
        System.out.println("VoiceDetailJobTest shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Primera noticia del altavoz, al completo"));
        assertTrue(shown.toString(), shown.contains("El texto de la primera noticia del altavoz."));
        // The article was read from the row's link (the server logs a request once it has answered it).
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /estaticos.newspaper.example/espana/v1.json"));
    }
}

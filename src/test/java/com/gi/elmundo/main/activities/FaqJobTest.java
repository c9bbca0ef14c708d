/*
 * Runs the FAQ screen end to end under Robolectric. Each test starts the app on the "start" data
 * overlaid by "faq", taps the drawer row, and reads the intent the home screen started. It then
 * builds UEFaqActivity from that intent itself, because Robolectric only records started
 * activities and does not launch them. The first test expands a question and checks both the
 * served answer and the FAQ request; the second recreates the screen before reading its list.
 */
package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.activities.UEFaqActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * FAQ job: from the started app (src/test/resources/start/; faq/ gives the master a usuario_contacto.faq_url and the
 * drawer menu a "preguntas_frecuentes" entry) the user picks "Preguntas frecuentes"; the FAQ screen (UEFaqActivity) lists
 * the served questions and the contact footer; the user taps the question and its served answer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqJobTest {

    /**
     * Rows are found by their shown text, so this string must match the question served in the faq
     * feed exactly.
     */
    private static final String QUESTION = "¿Cómo guardo una noticia?";
    private static final String ANSWER = "Con el botón de guardar de la noticia.";

    /**
     * Serves the test resources and keeps the requests made, which the request assertion compares
     * as "GET /host/path" strings.
     */
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "faq");

    @Test
    public void tappingAQuestionShowsItsAnswer() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        tapMenuRow(home, "Preguntas frecuentes");
        // Drains pending main-looper work so the intent from the menu tap is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("the menu row opened no screen", opened);
        assertEquals(UEFaqActivity.class.getName(), opened.getComponent().getClassName());

        UEFaqActivity faq = Robolectric.buildActivity(UEFaqActivity.class, opened).setup().get();
        ListView list = faq.findViewById(android.R.id.list);
        // The questions load asynchronously, so the test waits for a row showing the question
        // instead of reading the list at once.
        idleUntil(() -> JobTestSupport.rowShowing(list, QUESTION) != null);
        View row = JobTestSupport.rowShowing(list, QUESTION);
        assertNotNull("questions: " + texts(list), row);
        // Checking that the answer is hidden first makes the later assertion prove that the tap
        // expanded it.
        assertTrue("answer shown before the tap", !texts(row).contains(ANSWER));

        // The user taps the question.
        row.findViewById(R.id.ue_faq_question_layout).performClick();
        // Drains the looper so the click's expansion is applied before the row's texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(row);
        System.out.println("FaqJobTest row: " + shown + ", list: " + texts(list));
        assertTrue(shown.toString(), shown.contains(ANSWER));
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /e00-apps.cdn-host.example/faq/faq.json"));
    }

    @Test
    public void recreatedScreenStillListsTheQuestions() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        tapMenuRow(home, "Preguntas frecuentes");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("the menu row opened no screen", opened);

        // The screen is recreated, as on a rotation; its restored fragment loads the questions again.
        UEFaqActivity faq = Robolectric.buildActivity(UEFaqActivity.class, opened).setup().recreate().get();
        ListView list = faq.findViewById(android.R.id.list);
        idleUntil(() -> JobTestSupport.rowShowing(list, QUESTION) != null);
        assertNotNull("questions: " + texts(list), JobTestSupport.rowShowing(list, QUESTION));
    }
}

package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Live event job: from the started app (the start data, its menu replaced by live/'s, which adds a "directo" item
 * whose sports event is not on the sports API, so the item's own live feed is read), the user picks "Directo de la
 * regata" in the drawer menu; MainContainerActivity opens LiveDetailFragment, which reads the event's live XML feed and
 * shows its narration (LiveEventDetailFragment, NarracionFragment) with the served comment, its time and its text (a
 * paragraph, as the served parser rules tell, the same rules file as article/'s).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveEventJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "live");

    @Test
    public void pickingTheLiveItemShowsTheServedNarration() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Directo de la regata" row of the drawer menu.
        tapMenuRow(activity, "Directo de la regata");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Salida de la regata con viento fuerte."));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("LiveEventJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/directos/regata.xml"));
        assertTrue(shown.toString(), shown.contains("12:05") && shown.contains("Salida de la regata con viento fuerte."));
    }

    @Test
    public void aCommentWithADefinitionShowsItsQuestionAndAnswer() throws Exception {
        // The served comment holds a definition list, which the served rules read as an interview's question and answer.
        server.serve("www.portal.example/directos/regata.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<evento id=\"99_1\">"
                + "<nombre>Regata de la Copa</nombre><estado id=\"2\">En juego</estado><comentarios><comentario id=\"c1\"><minuto>12:05</minuto>"
                + "<icono></icono><texto><![CDATA[<dl><dt>Quien manda</dt><dd>El barco azul.</dd></dl>]]></texto></comentario></comentarios></evento>");
        server.serve("config.news-cdn.example/news/reglas/parser_cronicas_v2_android.json",
                "{\"reglas\":[{\"tag\":\"p\",\"atributo\":\"\",\"valor\":\"texto\"},{\"tag\":\"dl\",\"atributo\":\"\",\"valor\":\"entrevista\"}]}");
        MainContainerActivity activity = startAppAndAcceptConsent();

        tapMenuRow(activity, "Directo de la regata");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("El barco azul.")));

        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Quien manda")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("El barco azul.")));
    }
}

/*
 * Runs the JSON parsing tasks for the tennis ranking, the race calendar and the tournament rounds
 * on a feed string. Each test waits for the task's listener callback on the main looper and checks
 * which malformed entries are skipped. GetCompeticionDataAsyncTask runs twice against a local
 * server, once while it is up and once after it stops, to show that a failed download reaches the
 * listener as null. The last test calls the JSON ResultadosParser directly on input that lacks an
 * id, is cut short, or is empty.
 */
package com.gi.elmundo.main.parsertasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gi.elmundo.main.asyncs.marcadores.GetCompeticionDataAsyncTask;
import com.gi.elmundo.main.parser.resultados.ResultadosParser;
import com.sun.net.httpserver.HttpServer;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionEventos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionFases;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Competition jobs of the sports screens: the tennis ranking (ClassificationTenisFragment), the
 * rounds of a tournament (ResultadosTenisRondasFragment), the race calendar, each parsed by its
 * task with the result back on the main thread, and the groups downloaded by the competition data task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class CompetitionTasksTest {

    /**
     * These tasks run off the calling thread, so the helper polls up to 500 times, sleeping 10 ms
     * each time (about 5 s in all), and idles the main looper until the listener adds a result.
     * The returned value may be null, because out.add(null) still makes out non-empty.
     */
    private static <T> T run(CoroutinesTask<String, Void, ?> task, String feed, List<T> out) throws InterruptedException {
        task.executeOnExecutor(feed);
        for (int i = 0; i < 500 && out.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback is required; none, or a second one, fails the test.
        assertEquals(1, out.size());
        return out.get(0);
    }

    @Test
    public void tennisRankingIsRead() throws Exception {
        List<List<? extends JugadorTenis>> out = new ArrayList<>();
        // The bare 3 in datos is not an object and is skipped, which leaves 2 players. The null
        // pais becomes "", the numeric 900 is read as the text "900", and P2's missing puntos
        // becomes "".
        List<? extends JugadorTenis> ranking = run(new ParseClassificationTennisTask(out::add), "{\"Ranking\":[{\"datos\":["
                + "{\"nombre\":\"P1\",\"puntos\":900,\"pais\":null}, 3, {\"nombre\":\"P2\"}]}]}", out);

        assertEquals(2, ranking.size());
        assertEquals("P1", ranking.get(0).getNombre());
        assertEquals("900", ranking.get(0).getEstadisticasTenis().getPuntos());
        assertEquals("", ranking.get(0).getNacionalidad());
        assertEquals("", ranking.get(1).getEstadisticasTenis().getPuntos());
    }

    @Test
    public void tennisRankingWithoutRankingGivesNothing() throws Exception {
        List<List<? extends JugadorTenis>> out = new ArrayList<>();
        // A null Ranking makes the task hand null to the listener.
        assertNull(run(new ParseClassificationTennisTask(out::add), "{\"Ranking\":null}", out));
    }

    @Test
    public void raceCalendarIsRead() throws Exception {
        List<CompeticionEventos> out = new ArrayList<>();
        // The fase with no id is dropped, so 2 races remain. A null url_evento_actual becomes "".
        // In the first race, name gives the race name and nombre the circuit. The second race has
        // only nombre, and that becomes its name.
        CompeticionEventos races = run(new ParseClassificationTask(out::add), "{\"id\":\"f1\",\"url_evento_actual\":null,\"fases\":["
                + "{\"id\":\"r1\",\"name\":\"GP One\",\"nombre\":\"Circuit\",\"classificationType\":{\"id\":\"c\",\"nombre\":\"Race\"}},"
                + "{\"nombre\":\"no id\"},{\"id\":\"r2\",\"nombre\":\"Second\"}]}", out);

        assertEquals("", races.getUrlActual());
        assertEquals(2, races.getEventos().size());
        GranPremio first = (GranPremio) races.getEventos().get(0);
        assertEquals("GP One", first.getNombre());
        assertEquals("Circuit", first.getCircuito());
        assertEquals("Race", first.getCompeticion().getFase().getNombre());
        assertEquals("Second", races.getEventos().get(1).getNombre());
    }

    @Test
    public void roundsWithoutIdOrNameAreSkipped() throws Exception {
        List<CompeticionFases> out = new ArrayList<>();
        // Only the fase with both an id and a nombre is kept: "2" has no name and the third has no
        // id.
        CompeticionFases rounds = run(new ParseCompetitionPhaseTask(out::add), "{\"id\":\"p\",\"fases\":["
                + "{\"id\":\"1\",\"nombre\":\"Final\"},{\"id\":\"2\"},{\"nombre\":\"x\"}]}", out);

        assertEquals(1, rounds.getFases().size());
        assertEquals("Final", rounds.getFases().get(0).getNombre());
    }

    @Test
    public void competitionGroupsAreDownloadedAndRead() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/g.json", exchange -> {
            // posiciones_lider 4 is read as given, the missing descenso count defaults to 0, and
            // the colour under key "1" becomes the first entry of the colour list.
            byte[] body = "{\"id\":\"g\",\"posiciones_lider\":4,\"posiciones\":{\"1\":\"#00ff00\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<CompeticionGrupos> out = new ArrayList<>();
        GetCompeticionDataAsyncTask.OnGetCompeticionListener listener = new GetCompeticionDataAsyncTask.OnGetCompeticionListener() {
            @Override public void preExecuteGetCompeticion() { }
            @Override public void onFinishGetCompeticion(CompeticionGrupos result) { out.add(result); }
        };
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // With the inline executor, the request completes before the server is stopped on the next
        // line.
        new GetCompeticionDataAsyncTask(base + "/g.json", listener).executeOnExecutor(Runnable::run, RuntimeEnvironment.getApplication());
        // The server is stopped before the second task runs, so that task's download fails.
        server.stop(0);
        new GetCompeticionDataAsyncTask(base + "/g.json", listener).executeOnExecutor(Runnable::run, RuntimeEnvironment.getApplication());
        // A single idle delivers both posted callbacks in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, out.get(0).getPosicionesLider());
        assertEquals(0, out.get(0).getPosicionesDescenso());
        assertEquals("#00ff00", out.get(0).getPosicionColor().get(0).getColor());
        // The failed download reaches the listener as a null result.
        assertNull(out.get(1));
    }

    @Test
    public void competitionWithoutIdGivesNothing() {
        ResultadosParser parser = ResultadosParser.getInstance(ResultadosParser.TypeService.JSON);
        // A competition with a url_clasificacion but no id gives null, as do truncated JSON and an
        // empty string in the next two calls.
        assertNull(parser.parseCompeticionGrupos("{\"url_clasificacion\":\"http://localhost/c\"}"));
        assertNull(parser.parseGranPremioList("{\"id\":"));
        assertNull(parser.parseCompeticionFaseList(""));
    }
}

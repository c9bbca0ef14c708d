/*
 * Tests how an XML standings feed is read into a CompeticionGrupos, both through
 * GetClasificacionAsyncTask downloading from a local HttpServer and through the XML
 * ResultadosParser called directly. The download test runs the task's background step inline with
 * Runnable::run, then idles the main looper so the listener's callback arrives before the
 * assertions. The direct tests share TABLE and the parse helper, and cover four cases: the id
 * taken from the feed, the team class chosen for a basketball id, a marcador nested in another
 * element, and empty input.
 */
package com.gi.elmundo.main.parser.resultados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gi.elmundo.main.asyncs.marcadores.GetClasificacionAsyncTask;
import com.sun.net.httpserver.HttpServer;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Grupo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoBaloncesto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;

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
 * Standings job: the classification tables of a competition are downloaded from its standings url
 * (GetClasificacionAsyncTask, from a server in this process) and read into its groups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class XMLResultadosParserTest {

    /**
     * Group g2 has an empty clasificacion, and the download test expects only one group back. The
     * padded " 30 " checks that points are trimmed to "30". The unknown extra element must be
     * skipped, and the second team has no points, so its points stay null.
     */
    private static final String TABLE = "<marcador>\n<competicion id=\"liga\"/>\n<grupo id=\"g1\"><nombre>Grupo A</nombre>"
            + "<clasificacion><team><rank>1</rank><name><![CDATA[Club A]]></name><points> 30 </points><extra>x</extra></team>"
            + "<team><rank>2</rank><name>Club B</name></team></clasificacion></grupo>\n"
            + "<grupo id=\"g2\"><clasificacion/></grupo>\n</marcador>";

    private static CompeticionGrupos parse(String xml, CompeticionGrupos current) {
        // Passing null as current makes the parser build a new competition; passing a competition
        // makes it fill that one.
        return ResultadosParser.getInstance(ResultadosParser.TypeService.XML).parseClasificaciones(xml, current);
    }

    @Test
    public void standingsAreDownloadedIntoTheCompetitionsGroups() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() when the url is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/standings.xml", exchange -> {
            byte[] body = ("<?xml version=\"1.0\"?>\n" + TABLE).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        CompeticionGrupos competition = new CompeticionGrupos();
        competition.setId("liga-2026");
        competition.setUrlClasificacion("http://127.0.0.1:" + server.getAddress().getPort() + "/standings.xml");
        List<CompeticionGrupos> out = new ArrayList<>();
        new GetClasificacionAsyncTask(competition, new GetClasificacionAsyncTask.OnGetClasificacionListener() {
            @Override public void preExecuteGetClasificacion() { }
            @Override public void onFinishGetClasificacion(CompeticionGrupos result) { out.add(result); }
        }).executeOnExecutor(Runnable::run, RuntimeEnvironment.getApplication());
        // Without idling the looper, onFinishGetClasificacion never runs, out stays empty and
        // out.get(0) throws.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);

        // The task fills and returns the competition it was given rather than a new object.
        assertSame(competition, out.get(0));
        // Only one group comes back although the feed has two, because g2 has no rows.
        assertEquals(1, competition.getGrupos().size());
        Grupo group = competition.getGrupos().get(0);
        assertEquals("Grupo A", group.getName());
        assertEquals(2, group.getClasificacion().size());
        EquipoFutbol first = (EquipoFutbol) group.getClasificacion().get(0);
        assertEquals("Club A", first.getNombre());
        assertEquals("30", first.getEstadisticasFutbol().getPuntos());
        assertNull(((EquipoFutbol) group.getClasificacion().get(1)).getEstadisticasFutbol().getPuntos());
    }

    @Test
    public void newCompetitionTakesTheFeedsId() {
        // With no current competition, the id comes from the feed's competicion element, which is
        // "liga".
        assertEquals("liga", parse(TABLE, null).getId());
    }

    @Test
    public void basketballCompetitionGivesBasketballTeams() {
        CompeticionGrupos current = new CompeticionGrupos();
        current.setId("baloncesto-acb");
        // With the id "baloncesto-acb" the rows become EquipoBaloncesto, and the existing id is
        // kept instead of the feed's "liga".
        CompeticionGrupos standings = parse(TABLE, current);
        assertTrue(standings.getGrupos().get(0).getClasificacion().get(0) instanceof EquipoBaloncesto);
        assertEquals("baloncesto-acb", standings.getId());
    }

    @Test
    public void tableInsideAnEnclosingElementIsFound() {
        // The marcador element is still found when it is wrapped in a clasificaciones element.
        assertEquals(1, parse("<clasificaciones><marcador><grupo id=\"g\"><nombre>A</nombre><clasificacion>"
                + "<team><name>C</name></team></clasificacion></grupo></marcador></clasificaciones>", null).getGrupos().size());
    }

    @Test
    public void emptyFeedGivesNothing() {
        // An empty feed gives null, not an empty competition.
        assertNull(parse("", null));
    }
}

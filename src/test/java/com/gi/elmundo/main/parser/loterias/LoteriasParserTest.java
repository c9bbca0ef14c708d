/*
 * Reads one lottery draw from a JSONObject through the JSON variant of LoteriasParser. The tests
 * show that combinacion is read either as an object, filling getCombinacion, or as plain text,
 * filling getCombinacionPremio instead. Parts missing from the draw read as empty strings, null
 * objects or empty lists, depending on the field.
 */
package com.gi.elmundo.main.parser.loterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoteriasParserTest {

    private static LoteriaGanador parse(String json) throws Exception {
        return LoteriasParser.getInstance(LoteriasParser.TypeService.JSON).parseTodasLoteriasList(new JSONObject(json));
    }

    @Test
    public void lotteryDrawIsReadFromTheResultsFeed() throws Exception {
        LoteriaGanador draw = parse("{\"id_sorteo\":\"77\",\"fecha_sorteo\":\"2026-12-12\",\"dia_semana\":\"sabado\","
                + "\"game_id\":\"EMIL\",\"combinacion\":{\"primer_premio\":\"01 02 03\",\"serie\":\"5\"},"
                + "\"reintegros\":[3,7],\"millon\":{\"combinacion\":\"AB1,CD2\"},"
                + "\"escrutinio\":[{\"tipo\":\"1\",\"categoria\":\"5+2\",\"premio\":\"100\"}],"
                + "\"orden_escrutinio\":\"4\",\"escrutinio_joker\":[{\"tipo\":\"J\"},{\"tipo\":\"K\"}],"
                + "\"partidos\":[{\"local\":\"A\",\"visitante\":\"B\",\"signo\":\"1\"}]}");
        assertEquals("77", draw.getId());
        assertEquals("EMIL", draw.getGameId());
        assertEquals("01 02 03", draw.getCombinacion().getPrimer_premio());
        // combinacion is an object here, so the text form stays empty.
        assertEquals("", draw.getCombinacionPremio());
        // Each reintegro is prefixed with two spaces, so [3,7] gives "  3  7".
        assertEquals("  3  7", draw.getReintegroPremio());
        // The comma in the millón combination becomes " | ", so "AB1,CD2" reads "AB1 | CD2".
        assertEquals("AB1 | CD2", draw.getMillonEuromillones().getCombinacion());
        assertEquals("5+2", draw.getEscrutinio().get(0).getCategoria());
        assertEquals(2, draw.getEscrutinioJoker().size());
        // The draw-level orden_escrutinio "4" is copied onto each joker entry, so the second one
        // carries it too.
        assertEquals("4", draw.getEscrutinioJoker().get(1).getOrden_escrutinio());
        assertEquals("B", draw.getPartidos().get(0).getVisitante());
        // lugar is absent from the feed and reads as an empty string.
        assertEquals("", draw.getLugar());
    }

    @Test
    public void plainCombinationIsKeptAsTextAndMissingPartsStayEmpty() throws Exception {
        LoteriaGanador draw = parse("{\"fecha_sorteo\":\"2026-12-12\",\"dia_semana\":\"jueves\",\"combinacion\":\"12345\"}");
        // When combinacion is plain text, the object stays null and the text is kept in
        // getCombinacionPremio.
        assertNull(draw.getCombinacion());
        assertEquals("12345", draw.getCombinacionPremio());
        // With no reintegros the text is empty; with no millon the object is null; with no
        // escrutinio_joker the list is empty rather than null.
        assertEquals("", draw.getReintegroPremio());
        assertNull(draw.getMillonEuromillones());
        assertEquals(0, draw.getEscrutinioJoker().size());
    }
}

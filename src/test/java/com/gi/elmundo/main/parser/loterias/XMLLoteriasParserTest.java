/*
 * Passes XML strings to the XML variant of LoteriasParser. parseLoteriasOnceList reads one draw
 * per item element, and parseTodasLoteriasList reads Juego elements whose Premio attributes become
 * prize objects. Element text and attribute values are kept as strings. A truncated document or an
 * empty string is expected to give null.
 */
package com.gi.elmundo.main.parser.loterias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.datatypes.loterias.PremioLoteria;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Lottery job, second feed: the draws of the ONCE lotteries come as XML items, read through the
 * XML parser as the lotteries screen (LoteriasFragment) calls it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class XMLLoteriasParserTest {

    private static List<LoteriaOnceGanador> parse(String xml) {
        return LoteriasParser.getInstance(LoteriasParser.TypeService.XML).parseLoteriasOnceList(xml);
    }

    @Test
    public void onceDrawsAreRead() {
        // The first item carries adic and the second does not; importebote is read through
        // getBote.
        List<LoteriaOnceGanador> draws = parse("<rss><item><tipo>Cupon</tipo><fecha>12/12</fecha><numero>12345</numero>"
                + "<serie>7</serie><importebote>0</importebote><adic>99</adic></item>"
                + "<item><tipo>Sueldo</tipo><fecha>13/12</fecha><numero>54321</numero><serie>1</serie><importebote>10</importebote></item></rss>");

        assertEquals(2, draws.size());
        assertEquals("Cupon", draws.get(0).getTipo());
        assertEquals("12345", draws.get(0).getNumero());
        assertEquals("99", draws.get(0).getAdic());
        // The second item's importebote, 10, comes back from getBote.
        assertEquals("10", draws.get(1).getBote());
    }

    @Test
    public void gamePrizesKeepEachAttribute() {
        // Takes the first prize of the first game; Resultados is empty, and only Premios is
        // checked.
        PremioLoteria premio = LoteriasParser.getInstance(LoteriasParser.TypeService.XML).parseTodasLoteriasList(
                "<Juegos><Juego><IdJuego>LNAC</IdJuego><NombreJuego>Nacional</NombreJuego><IdSorteo>1</IdSorteo>"
                + "<Fecha>12/12</Fecha><comp_activo>1</comp_activo><Titular>T</Titular><Resultados/>"
                + "<Premios><Premio Categoria=\"1a\" ImporteEuros=\"300000\" Acertantes=\"2\" NumeroPremiado=\"54321\"/></Premios>"
                + "<enlace>e</enlace></Juego></Juegos>").get(0).getPremios().get(0);

        // Each Premio attribute maps to its own getter, with its text unchanged.
        assertEquals("1a", premio.getCategoria());
        assertEquals("300000", premio.getImporteEuros());
        assertEquals("2", premio.getAcertantes());
        assertEquals("54321", premio.getNumeroPremiado());
    }

    @Test
    public void brokenOrEmptyFeedGivesNoList() {
        // An unclosed item and an empty string both give null rather than an empty list.
        assertNull(parse("<rss><item>"));
        assertNull(parse(""));
    }
}

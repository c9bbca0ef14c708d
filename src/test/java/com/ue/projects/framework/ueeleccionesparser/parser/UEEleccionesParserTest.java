/*
 * Runs the election parser's static entry points on small JSON strings and checks what they
 * return. Front-page parties, general results and one city all reuse the PARTIES fragment, so one
 * set of party fields is tested in several shapes. The city test first stores cities through
 * parseCitiesIntoDB and then searches them with findCities in the same application context, so the
 * searches depend on that earlier call.
 */
package com.ue.projects.framework.ueeleccionesparser.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ue.projects.framework.ueeleccionesparser.datatypes.City;
import com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem;
import com.ue.projects.framework.ueeleccionesparser.datatypes.InfoGeneral;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Partido;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Election jobs: the party results of the front page, the general results, the results of one city, and the city
 * search (the city list stored in the local database, then searched), as the election screens call them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class UEEleccionesParserTest {

    /**
     * Four parties whose fields come in different forms: seats as "1.200", as the string "10", as
     * the number 10 and as "x", plus a percentage written "12,5".
     */
    private static final String PARTIES = "\"partidos\":[{\"siglas\":\"B\",\"diputados\":\"10\",\"color\":\"#00f\"},"
            + "{\"siglas\":\"A\",\"diputados\":\"1.200\",\"porcentaje_votos_candidatura\":\"12,5\"},"
            + "{\"siglas\":\"C\",\"diputados\":10,\"senadores\":3},{\"siglas\":\"D\",\"diputados\":\"x\"}]";

    @Test
    public void frontPagePartiesAreSortedAndCut() {
        List<Partido> parties = UEEleccionesParser.parsePartidosList("{\"99\":{" + PARTIES + "}}", 3);

        // With a limit of 3, only three of the four parties come back.
        assertEquals(3, parties.size());
        assertEquals("A", parties.get(0).getSiglas());
        // A leads with 1200 seats read from "1.200", so the dot is taken as a thousands separator,
        // not a decimal point.
        assertEquals(1200, parties.get(0).getDiputados());
        // The comma in "12,5" is read as the decimal mark.
        assertEquals(12.5f, parties.get(0).getPorcentajeVotosCandidatura(), 0.001f);
        // C, with the number 10, comes before B, with the string "10", and D is the one cut by the
        // limit.
        assertEquals("C", parties.get(1).getSiglas());
        assertEquals("B", parties.get(2).getSiglas());
        // senadoresElectos is a static map filled while parsing, and for B it holds the value of
        // B's "color" field.
        assertEquals("#00f", UEEleccionesParser.senadoresElectos.get("B"));
        // NO_LIMIT returns all four parties, D included.
        assertEquals(4, UEEleccionesParser.parsePartidosList("{" + PARTIES + "}", UEEleccionesParser.NO_LIMIT).size());
        // A limit of 0 gives an empty list, not null.
        assertTrue(UEEleccionesParser.parsePartidosList("{" + PARTIES + "}", 0).isEmpty());
        // Input that is not JSON gives null instead of a list.
        assertNull(UEEleccionesParser.parsePartidosList("nope", 3));
    }

    @Test
    public void generalResultsWithoutConstituenciesKeepTheParties() {
        InfoGeneral info = UEEleccionesParser.parseInfoGeneral("{\"99\":{\"diputados\":\"350\"," + PARTIES + "}}");

        assertEquals(4, info.getPartidos().size());
        assertEquals(350, info.getDiputados());
        // With no constituencies key in the input, the list is empty rather than null.
        assertTrue(info.getCircunscripciones().isEmpty());
    }

    @Test
    public void cityResultsAreRead() {
        City city = UEEleccionesParser.parseCity("{\"name\":\"Sevilla\",\"censo\":\"500.000\",\"votos_nulos\":null,"
                + "\"porcentaje_abstencion\":\"30.5\"," + PARTIES + "}");

        assertEquals("Sevilla", city.getName());
        // "500.000" becomes 500000 and the null votos_nulos becomes 0.
        assertEquals(500000, city.getCenso());
        assertEquals(0, city.getVotosNulos());
        // In this percentage field the dot is read as a decimal point, so "30.5" gives 30.5.
        assertEquals(30.5f, city.getPorcentajeAbstencion(), 0.001f);
        assertEquals("A", city.getPartidos().get(0).getSiglas());
        // Truncated JSON gives null.
        assertNull(UEEleccionesParser.parseCity("{"));
    }

    @Test
    public void citiesAreStoredAndFound() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(UEEleccionesParser.parseCitiesIntoDB(context, "{\"elementos\":[{\"c\":\"1\",\"n\":\"Sevilla (Sevilla)\","
                + "\"nb\":\"Sevilla\"},{\"c\":\"2\",\"n\":\"L'Hospitalet\",\"nb\":\"L'Hospitalet\"},7,{\"c\":\"3\",\"nb\":\"Dos Hermanas\"}]}"));

        // The lowercase "herm" finds "Dos Hermanas", so the match ignores case.
        List<CityDatabaseItem> found = UEEleccionesParser.findCities(context, "herm");
        assertEquals(1, found.size());
        assertEquals("3", found.get(0).getClave());
        // A single quote as the search text still returns L'Hospitalet.
        assertEquals("L'Hospitalet", UEEleccionesParser.findCities(context, "'").get(0).getNombre());
        // The third argument caps the result at one city, though "s" matches more.
        assertEquals(1, UEEleccionesParser.findCities(context, "s", 1).size());
        assertFalse(UEEleccionesParser.parseCitiesIntoDB(context, "{}"));
        // An empty search text returns every stored city.
        assertEquals(3, UEEleccionesParser.findCities(context, "").size());
    }
}

/*
 * The parse helper wraps one entry in a JSON array and passes its first object to parseUniversidad
 * on the JSON-typed parser instance. The tests check how the name, order, year, address, image and
 * degree list are derived from that object. An empty degree array is expected to give a null list,
 * not an empty one.
 */
package com.gi.elmundo.main.parser.clasificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gi.elmundo.main.datatypes.universidades.University;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * University ranking job: each university of the ranking feed, with its degrees, is read the way
 * the universities screen (RankingUniversitiesFragment) reads every entry of the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class UniversityRankingParserTest {

    private static University parse(String entry) throws Exception {
        // Building the object through an array yields a JSONObject taken from an array element,
        // the same way a feed entry is obtained.
        return ClasificacionUniversidadesListParser.getInstance(ClasificacionUniversidadesListParser.TypeService.JSON)
                .parseUniversidad(new JSONArray("[" + entry + "]").getJSONObject(0));
    }

    @Test
    public void universityOfTheRankingIsRead() throws Exception {
        University university = parse("{\"id\":\"u1\",\"universidad\":\"Uni\",\"universidad_orden\":3,"
                + "\"universidad_calle\":\"Mayor\",\"universidad_cp\":\"28001\",\"universidad_imagenes\":{\"jpgMedium\":\"\"},"
                + "\"jpgMedium\":\"http://localhost/u.jpg\",\"grados\":[{\"id\":\"g1\",\"grado_nombre\":\"Derecho\"}, 5]}");

        assertEquals("Uni", university.getName());
        assertEquals(3, university.getOrder());
        // The entry has no year field, so getYear is -1.
        assertEquals(-1, university.getYear());
        // Street and postcode are joined with two spaces: "Mayor", two spaces, then "28001".
        assertEquals("Mayor  28001", university.getAddress());
        // The image comes from the top-level jpgMedium, not from the empty one inside
        // universidad_imagenes.
        assertEquals("http://localhost/u.jpg", university.getImage());
        // The bare 5 in grados is skipped, which leaves one degree.
        assertEquals(1, university.getListGrades().size());
        assertEquals("Derecho", university.getListGrades().get(0).getNameGrade());
    }

    @Test
    public void universityWithoutDegreesHasNoList() throws Exception {
        assertNull(parse("{\"id\":\"u2\",\"grados\":[]}").getListGrades());
    }
}

/*
 * Calls the list parser on a JSON array string and the detail parser on an already built
 * JSONObject, then checks the fields each one yields. In the list, missing numbers default to
 * zero, and each company gets both a 1-based rank and a 0-based list index. An array with a
 * non-object entry, or input that is not JSON, is expected to give null for the whole list, and
 * the detail parser returns null for a null object.
 */
package com.gi.elmundo.main.parser.clasificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gi.elmundo.main.datatypes.CompanyDetail;
import com.gi.elmundo.main.datatypes.CompanyRanking;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Company ranking jobs: the ranked list of companies (RankingCompanyFragment) and the profile of
 * one company (CompanyProfileFragment), read the way those screens call the parsers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class CompanyRankingParsersTest {

    @Test
    public void companyRankingIsNumberedInOrder() {
        List<CompanyRanking> ranking = new JSONClassificationCompanyParser().parseListCompany("[{\"id\":\"c1\",\"nombre\":\"Uno\","
                + "\"puntuacion\":\"87\",\"numTrabajadoresGlobal\":1200},{\"id\":\"c2\",\"nombre\":\"Dos\"}]");

        assertEquals(2, ranking.size());
        assertEquals("Uno", ranking.get(0).getName());
        // puntuacion arrives as the text "87" and is read as the int 87.
        assertEquals(87, ranking.get(0).getPts());
        assertEquals(1200, ranking.get(0).getNEmployee());
        // For the second company, position 2 counts from one and positionList 1 counts from zero;
        // it has no puntuacion, so its points are 0.
        assertEquals(2, ranking.get(1).getPosition());
        assertEquals(1, ranking.get(1).getPositionList());
        assertEquals(0, ranking.get(1).getPts());
    }

    @Test
    public void brokenRankingGivesNoList() {
        // Unlike the channel and comment parsers, a single non-object entry here voids the whole
        // list instead of being skipped.
        assertNull(new JSONClassificationCompanyParser().parseListCompany("[{\"id\":\"c1\"}, 3]"));
        assertNull(new JSONClassificationCompanyParser().parseListCompany("{"));
    }

    @Test
    public void companyProfileIsRead() throws Exception {
        CompanyDetail company = JSONDetailCompanyParser.Companion.parseCompany(new JSONObject("{\"id\":\"c1\",\"isPremium\":true,"
                + "\"puntuacion\":87,\"multimedia\":[{\"url\":\"http://localhost/1.jpg\",\"autor\":\"\"},{\"url\":\"\",\"autor\":\"Ana\"}]}"));

        assertTrue(company.isPremium());
        assertFalse(company.isSpecial());
        // Here puntuacion is a number and comes back as the text "87", the reverse of the list
        // parser.
        assertEquals("87", company.getPts());
        // Only media with a non-empty url are kept: the entry with an author but an empty url is
        // dropped, while an empty author does not drop the other entry.
        assertEquals(Arrays.asList("http://localhost/1.jpg"), company.getMultimedia());
        // A missing sector reads as an empty string.
        assertEquals("", company.getSector());
        assertNull(JSONDetailCompanyParser.Companion.parseCompany(null));
    }
}

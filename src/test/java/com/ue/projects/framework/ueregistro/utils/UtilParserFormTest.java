/*
 * Checks how the registration parsers turn service JSON into form models. Registration fields and
 * typologies come out keyed by code in first-seen order, and taste typologies are read from a bare
 * array. It also covers the active-session list at the device limit and the commercial preferences
 * of a user-data reply. Each test builds its JSON inline, calls one static parser or factory, and
 * asserts on the resulting map, list or object, including empty, null and unreadable input.
 * NewsletterUtils is used as a pair: a snapshot of the selections is taken first and compared
 * later with the live list, so the snapshot must come before any change.
 */
package com.ue.projects.framework.ueregistro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ue.projects.framework.ueregistro.conectividad.userdata.completedata.UserDataResponse;
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData;
import com.ue.projects.framework.ueregistro.model.CampoRegistro;
import com.ue.projects.framework.ueregistro.model.Newsletter;
import com.ue.projects.framework.ueregistro.model.Tipologia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Registration jobs: the additional-data form the service asks for (fields and typologies), the
 * user's tastes, the open sessions at the limit of devices, the newsletters' changes and the
 * commercial communications, read as the registration screens read them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilParserFormTest {

    @Test
    public void registrationFieldsAreReadInOrderByCode() throws Exception {
        // Four entries: a NICK field, a JSON null, a province field, and a second NICK whose label
        // and required flag differ from the first.
        JSONObject form = new JSONObject("{\"camposRegistro\":["
                + "{\"codigo\":\"NICK\",\"tipo\":\"1\",\"texto\":\"Alias\",\"obligatorio\":true},"
                + "null,"
                + "{\"codigo\":\"COD_PROVINCIA\",\"tipo\":\"2\",\"texto\":\"Provincia\",\"obligatorio\":false},"
                + "{\"codigo\":\"NICK\",\"tipo\":\"1\",\"texto\":\"Apodo\",\"obligatorio\":false}]}");

        // The expectations below trace the merge. The null entry is skipped, and the second NICK
        // replaces the first one's values (label Apodo, not required). NICK still keeps its first
        // position, so the key order is NICK then COD_PROVINCIA.
        Map<String, CampoRegistro> campos = UtilParser.parserCamposRegistro(form);

        assertEquals(Arrays.asList("NICK", "COD_PROVINCIA"), new ArrayList<>(campos.keySet()));
        assertEquals("Apodo", campos.get("NICK").getEtiqueta());
        assertFalse(campos.get("NICK").isObligatorio());
        assertEquals("2", campos.get("COD_PROVINCIA").getTipo());
        // An object with no camposRegistro array and a null object both give an empty map rather
        // than null, so callers can iterate without a check.
        assertTrue(UtilParser.parserCamposRegistro(new JSONObject()).isEmpty());
        assertTrue(UtilParser.parserCamposRegistro(null).isEmpty());
    }

    @Test
    public void typologiesKeepTheirValuesInOrder() throws Exception {
        // One typology, DEP, whose values are Futbol (code 10, no seleccionado key) and Tenis
        // (code 30, seleccionado true).
        JSONObject form = new JSONObject("{\"tipologias\":[{\"codigo\":\"DEP\",\"tipo\":\"5\",\"estilo\":\"2\","
                + "\"texto\":\"Deportes\",\"obligatorio\":true,\"valoresTipologia\":["
                + "{\"codigo\":\"10\",\"texto\":\"Futbol\"},{\"codigo\":\"30\",\"texto\":\"Tenis\",\"seleccionado\":true}]}]}");

        Tipologia tipologia = UtilParser.parserTipologias(form).get("DEP");

        assertEquals("2", tipologia.getEstilo());
        assertTrue(tipologia.isObligatorio());
        // Value texts come out in the order of the valoresTipologia array.
        assertEquals(Arrays.asList("Futbol", "Tenis"), tipologia.getValoresTexto());
        assertEquals("30", tipologia.getValores().get(1).getCodigo());
        // A value without the seleccionado key reads as not selected.
        assertFalse(tipologia.getValores().get(0).isSeleccionado());
        assertTrue(tipologia.getValores().get(1).isSeleccionado());
    }

    @Test
    public void tastesAreReadFromTheirArray() throws Exception {
        // Tastes arrive as a top-level array rather than inside an object; each element becomes a
        // typology keyed by its codigo, in array order.
        Map<String, Tipologia> gustos = UtilParser.parserGustosPreferencias(new JSONArray(
                "[{\"codigo\":\"A\",\"estilo\":\"3\",\"texto\":\"Equipo\"},{\"codigo\":\"B\",\"estilo\":\"1\",\"texto\":\"Ciudad\"}]"));

        assertEquals(Arrays.asList("A", "B"), new ArrayList<>(gustos.keySet()));
        assertEquals("Equipo", gustos.get("A").getTexto());
        // An element with no valoresTipologia gets an empty value list, not null.
        assertTrue(gustos.get("B").getValores().isEmpty());
    }

    @Test
    public void sessionsAtTheLimitPutThisDeviceFirstThenTheNewest() {
        // Three sessions under data.datosAdicionales.errores: Old logged in at 100, New at 300,
        // and This, the current device, at 200.
        ActiveSessionsData data = UtilParser.parserSessions("{\"data\":{\"datosAdicionales\":{\"errores\":{"
                + "\"numeroMaximoSesiones\":2,\"token\":\"tk\",\"listadoSesionesUsuario\":["
                + "{\"id\":\"1\",\"dispositivo\":\"Old\",\"actual\":false,\"fechaLogin\":100,\"sid\":\"s1\"},"
                + "{\"id\":\"2\",\"dispositivo\":\"New\",\"actual\":false,\"fechaLogin\":300,\"sid\":\"s2\"},"
                + "{\"id\":\"3\",\"dispositivo\":\"This\",\"actual\":true,\"fechaLogin\":200,\"sid\":\"s3\"}]}}}}");

        assertEquals(2, data.getMaxSessions());
        assertEquals("tk", data.getToken());
        // The expected order is s3, s2, s1. The current session goes first whatever its login
        // time, then the rest by fechaLogin descending (300 before 100).
        assertEquals("s3", data.getSessions().get(0).getSid());
        assertEquals("s2", data.getSessions().get(1).getSid());
        assertEquals("s1", data.getSessions().get(2).getSid());
        // Well-formed JSON without the nested path gives an object with an empty session list,
        // while text that is not JSON gives null.
        assertTrue(UtilParser.parserSessions("{}").getSessions().isEmpty());
        assertNull(UtilParser.parserSessions("not json"));
    }

    @Test
    public void newsletterChangesAreSeenAndTheSubscribedCodesSent() {
        List<Newsletter> newsletters = Arrays.asList(
                new Newsletter(4, "A", "", true, null),
                new Newsletter(9, "B", "", false, null));
        // Snapshot of each newsletter's seleccionado flag, [true, false], taken before any change
        // so it can serve as the baseline.
        List<Boolean> initial = NewsletterUtils.getSelectedList(newsletters);

        assertFalse(NewsletterUtils.listsAreDifferent(initial, newsletters));
        // Selecting B flips one flag against the snapshot, which is enough to make the lists
        // differ.
        newsletters.get(1).setSeleccionado(true);
        assertTrue(NewsletterUtils.listsAreDifferent(initial, newsletters));
        // At this point both newsletters are selected, and their codes 4 and 9 come back as
        // strings in list order.
        assertEquals(Arrays.asList("4", "9"), NewsletterUtils.getCodeList(newsletters));
        // A null live list counts as different from any snapshot.
        assertTrue(NewsletterUtils.listsAreDifferent(initial, null));
    }

    @Test
    public void commercialCommunicationsAreActiveWhenOneIsAccepted() {
        // Top-level code 1 is not selected but its nested preference 11 is; the code x is not a
        // number.
        String reply = "{\"status\":\"OK\",\"data\":{\"datosAdicionales\":{\"preferenciasComerciales\":["
                + "{\"codigo\":\"1\",\"seleccionado\":false,\"preferenciasComerciales\":[{\"codigo\":\"11\",\"seleccionado\":true}]},"
                + "{\"codigo\":\"x\",\"seleccionado\":false}]}}}";

        UserDataResponse response = UserDataResponse.fromJson(reply);

        // Active because a preference is selected, here the nested 11, even though no top-level
        // one is.
        assertTrue(response.areCommunicationsActive());
        // Codes are collected from both levels as integers, 1 then 11, and the non-numeric x is
        // left out.
        assertEquals(Arrays.asList(1, 11), response.communicationCodes());
        // A reply with no preferences and a null reply both read as inactive rather than throwing.
        assertFalse(UserDataResponse.fromJson("{\"data\":{}}").areCommunicationsActive());
        assertFalse(UserDataResponse.fromJson(null).areCommunicationsActive());
    }
}

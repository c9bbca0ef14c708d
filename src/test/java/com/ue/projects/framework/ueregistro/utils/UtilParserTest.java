/*
 * Checks the static readers of UtilParser. They turn a registration reply, from a stream or a
 * string, into a UEResponse; collect subscription product ids; and store a user's personal data in
 * shared preferences. Each test feeds literal JSON and asserts how present, missing, JSON-null and
 * malformed parts come out.
 */
package com.ue.projects.framework.ueregistro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ue.projects.framework.ueregistro.model.UEResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Registration jobs: the reply of the registration service (login, mail confirmation) and the
 * subscriptions reply whose product ids unlock premium content, read as UERegistroManager reads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class UtilParserTest {

    @Test
    public void registrationReplyIsRead() {
        // The top-level jwt is JSON null while data holds token t1 and jwt j1; the asserts expect
        // the data values to fill in token and jwt.
        UEResponse reply = UtilParser.getUeRegistroRespuesta(new ByteArrayInputStream(
                "{\"status\":\"ok\",\"jwt\":null,\"data\":{\"token\":\"t1\",\"jwt\":\"j1\",\"mail\":\"a@b.es\"}}".getBytes(StandardCharsets.UTF_8)));

        assertEquals("ok", reply.getStatus());
        assertEquals("t1", reply.getToken());
        assertEquals("j1", reply.getJwt());
        assertEquals("a@b.es", reply.getData().optString("mail"));
    }

    @Test
    public void tokenAtTheTopWinsAndMissingPartsStayEmpty() {
        // Here both levels carry a token and the top-level one is expected to win, unlike the jwt
        // case above, where the top value was null.
        UEResponse reply = UtilParser.getUeResponse("{\"token\":\"top\",\"data\":{\"token\":\"inner\"}}");
        assertEquals("top", reply.getToken());
        assertNull(reply.getStatus());
        assertNull(reply.getJwt());
        // A reply without data still yields an empty data object, so getData() can be read without
        // a null check.
        assertEquals(0, UtilParser.getUeResponse("{}").getData().length());
        // A JSON array instead of an object gives no response at all.
        assertNull(UtilParser.getUeResponse("[1]"));
    }

    @Test
    public void subscriptionProductIdsAreCollected() {
        // Only entries under allowed that carry a pids array contribute. Premium gives p1 and p2,
        // while the empty object and the number 3 add nothing.
        assertEquals(Arrays.asList("p1", "p2"), UtilParser.parseSuscriptionsPids(
                "{\"allowed\":{\"premium\":{\"pids\":[\"p1\",\"p2\"]},\"other\":{},\"bad\":3}}"));
        // With no allowed key the result is an empty list; text that is not JSON and a null string
        // both give null.
        assertTrue(UtilParser.parseSuscriptionsPids("{\"denied\":{}}").isEmpty());
        assertNull(UtilParser.parseSuscriptionsPids("nope"));
        assertNull(UtilParser.parseSuscriptionsPids(null));
    }

    @Test
    public void personalDataOfAUserWithoutAddressIsSaved() {
        // The address is JSON null, and the name must still reach the preferences.
        UtilParser.parserDatosPersonalesUsuario(RuntimeEnvironment.getApplication(), UtilParser.getUeResponse(
                "{\"status\":\"OK\",\"data\":{\"datosAdicionales\":{\"datosPersonalesUsuario\":"
                        + "{\"direccion\":null,\"nombre\":\"Ana\"}}}}"));
        // Mode 0 is the private mode; the file name must match the one the parser writes to.
        assertEquals("Ana", RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0)
                .getString("nombre", null));
    }
}

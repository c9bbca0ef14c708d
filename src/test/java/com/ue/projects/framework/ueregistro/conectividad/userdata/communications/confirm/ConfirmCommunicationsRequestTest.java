package com.ue.projects.framework.ueregistro.conectividad.userdata.communications.confirm;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;

/**
 * The body the my-account communications screen sends to put_datos_preferencias_comerciales, in its json form.
 */
public class ConfirmCommunicationsRequestTest {

    @Test
    public void theBodyCarriesThePortalAndTheAcceptedCommunications() {
        String json = new Gson().toJson(new ConfirmCommunicationsRequest(8, Arrays.asList(4, 9)));

        assertEquals("{\"portal\":8,\"comunicacionesComerciales\":[4,9]}", json);
    }
}

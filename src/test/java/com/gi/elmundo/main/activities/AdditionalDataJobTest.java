package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapUserHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdditionalDataFragment;

/**
 * Additional registration data: a user signs in (post_login) and the server asks for more data with the login's answer
 * (codigo 193, "datosAdicionales" with a required nick field). Once the accepted-conditions message is closed, the app
 * opens the additional-data screen; the user fills in the nick and sends it (put_datos_adicionales). The server's "OK"
 * saves the nick and the new token, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class AdditionalDataJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "login", "additionaldata");

    /** The view of the step the login tab shows (its container frameLayoutLogin), once it differs from before. */
    private static View loginStep(Activity registro, View before) throws InterruptedException {
        View[] step = new View[1];
        idleUntil(() -> {
            View frame = registro.findViewById(R.id.frameLayoutLogin);
            step[0] = frame == null ? null : frame.findViewById(R.id.ue_login__btn__next);
            return step[0] != null && step[0] != before;
        });
        return step[0];
    }

    @Test
    public void aUserAskedForMoreDataAtSignInSendsTheNick() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();
        Intent login = tapUserHeader(main);
        EMRegistroActivity registro = Robolectric.buildActivity(EMRegistroActivity.class, login).setup().get();
        View next = loginStep(registro, null);
        ((TextView) registro.findViewById(R.id.ue_login__et__email).findViewById(R.id.ue_edit_text)).setText("lector@example.com");
        next.performClick();
        next = loginStep(registro, next);
        // The registration service answers the login of the portal's host, asking for a required nick.
        server.serve(Uri.parse(UtilUERegistro.obtenerDominioPortal()).getHost() + "/api/post_login", "{\"status\":\"OK\",\"token\":\"t1\","
                + "\"data\":{\"codigo\":193,\"datosAdicionales\":{\"camposRegistro\":[{\"codigo\":\"NICK\",\"tipo\":\"1\",\"texto\":\"Apodo\","
                + "\"obligatorio\":true}]}}}");
        ((TextView) registro.findViewById(R.id.ue_login__et__password).findViewById(R.id.ue_edit_text)).setText("buena");
        next.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ue_dialog_modal_boton_aceptar).performClick();
        idleUntil(registro::isFinishing);
        assertTrue(server.getRequests().toString(), registro.isFinishing());

        // The sign-in's result carries the asked-for data; the app opens the additional-data screen with it.
        shadowOf(main).receiveResult(login, shadowOf(registro).getResultCode(), shadowOf(registro).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        RegistroActivity datos = Robolectric.buildActivity(RegistroActivity.class, opened).setup().get();
        idleUntil(() -> datos.getSupportFragmentManager().findFragmentByTag("FragmentDatosAdicionales") != null);
        Fragment fragment = datos.getSupportFragmentManager().findFragmentByTag("FragmentDatosAdicionales");
        assertTrue(String.valueOf(fragment), fragment instanceof AdditionalDataFragment);
        View form = fragment.getView();
        ((TextView) form.findViewById(R.id.capa_datos_adicionales).findViewById(R.id.ue_edit_text)).setText("lectora");
        form.findViewById(R.id.boton_principal_registro_unico).performClick();

        idleUntil(datos::isFinishing);
        assertTrue(server.getRequests().toString(), server.getRequests().contains("PUT /seguro.delta-news.example/api/put_datos_adicionales/8"));
        assertTrue(datos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(datos).getResultCode());
        assertEquals("lectora", RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0).getString("nick", null));
    }
}

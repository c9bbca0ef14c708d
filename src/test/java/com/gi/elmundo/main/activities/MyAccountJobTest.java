/*
 * Robolectric tests for a logged-in user's "my account" edits in the registration screens. Each
 * test seeds the registration preferences with a token and an email, then starts the app and opens
 * the registration activity from the drawer's user header. It then goes into my account, taps a
 * row, and drives the resumed form fragment by typing and pressing its main button. The checks
 * look at the request lines the rule's server recorded, at the preferences afterwards, and at any
 * dialog shown. Where a test needs a particular answer, it calls server.serve before the click
 * that sends the request, so the answer is in place when the call goes out.
 */
package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.tapUserHeader;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenMiCuentaConfirmarMail;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaDatosAcceso;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaDatosAccesoEmail;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaDatosAccesoPassword;
import com.ue.projects.framework.ueregistro.fragments.FragmentTabRemindPass;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PersonalDataFragment;

/**
 * My account jobs of a logged-in user, from the drawer's user header (profile, then my account): each edit is sent
 * to the registration service of the portal ("8") through the app's network access, and its OK answer is handled.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountJobTest {

    /**
     * Combines the "start", "login" and "myaccount" data sets. getRequests holds one "METHOD
     * /host/path" string per call, which the assertions match exactly.
     */
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "login", "myaccount");

    /**
     * Returns the first fragment of the type that has a view and is resumed, or null. Requiring
     * both skips fragments that are still in the manager but no longer on screen. Tests use it to
     * wait for a form to appear and, through a null result, to confirm that a form has closed.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Opens my account of the logged-in user and taps the row titled with the given string. */
    private static EMRegistroActivity openMyAccountRow(int row) throws Exception {
        // The token "t1" and the email are written with commit, which is synchronous, so they are
        // stored before the app starts and reads them. The email reappears in the password-mail
        // message that a later test checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0).edit()
                .putString("pref_registro_token", "t1").putString("email", "lector@example.com").commit();
        MainContainerActivity main = startAppAndAcceptConsent();
        // Under Robolectric a started activity is only recorded, so the registration activity is
        // built by hand from the intent the header tap produced.
        Intent opened = tapUserHeader(main);
        EMRegistroActivity registro = Robolectric.buildActivity(EMRegistroActivity.class, opened).setup().get();
        View root = registro.getWindow().getDecorView();
        // The my-account option may not exist yet. Clicking before it appears would call
        // performClick on null.
        idleUntil(() -> root.findViewById(R.id.opcion_mi_cuenta) != null);
        root.findViewById(R.id.opcion_mi_cuenta).performClick();
        // The row title is resolved from the string resource, so the tap matches the text actually
        // shown.
        String title = registro.getString(row);
        idleUntil(() -> texts(root).contains(title));
        tapShowing(root, title);
        return registro;
    }

    /**
     * Each input id names a wrapper view. The editable field is its inner ue_edit_text child,
     * which is why the text goes there.
     */
    private static void type(View form, int input, String text) {
        ((TextView) form.findViewById(input).findViewById(R.id.ue_edit_text)).setText(text);
    }

    @Test
    public void aLoggedInUserChangesThePassword() throws Exception {
        EMRegistroActivity registro = openMyAccountRow(R.string.ue_datos_acceso);
        idleUntil(() -> shown(registro, FragmentMiCuentaDatosAcceso.class) != null);
        shown(registro, FragmentMiCuentaDatosAcceso.class).getView().findViewById(R.id.opcion_datos_acceso_password).performClick();
        idleUntil(() -> shown(registro, FragmentMiCuentaDatosAccesoPassword.class) != null);
        View form = shown(registro, FragmentMiCuentaDatosAccesoPassword.class).getView();
        type(form, R.id.input_password_registro_unico, "mi-clave");
        type(form, R.id.input_password_registro_unico_nueva, "mi-clave-nueva");
        form.findViewById(R.id.boton_principal_registro_unico).performClick();

        // The service answers OK with a new token: it is saved and the form closes back to the access data.
        idleUntil(() -> shown(registro, FragmentMiCuentaDatosAccesoPassword.class) == null
                && shown(registro, FragmentMiCuentaDatosAcceso.class) != null);
        assertTrue(server.getRequests().toString(),
                server.getRequests().contains("PUT /seguro.delta-news.example/api/put_datos_registro_editar_password/8"));
        // The token changes from the seeded "t1" to "t2", which shows the answer's token replaced
        // the stored one.
        assertEquals("t2", RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0)
                .getString("pref_registro_token", null));
    }

    @Test
    public void aLoggedInUserChangesTheEmail() throws Exception {
        EMRegistroActivity registro = openMyAccountRow(R.string.ue_datos_acceso);
        idleUntil(() -> shown(registro, FragmentMiCuentaDatosAcceso.class) != null);
        shown(registro, FragmentMiCuentaDatosAcceso.class).getView().findViewById(R.id.opcion_datos_acceso_mail).performClick();
        idleUntil(() -> shown(registro, FragmentMiCuentaDatosAccesoEmail.class) != null);
        View form = shown(registro, FragmentMiCuentaDatosAccesoEmail.class).getView();
        type(form, R.id.input_mail_registro_unico, "nueva@example.com");
        type(form, R.id.input_password_registro_unico, "mi-clave");
        form.findViewById(R.id.boton_principal_registro_unico).performClick();
        idleUntil(() -> shown(registro, UEDialogFragmenMiCuentaConfirmarMail.class) != null);
        // The registration service of the portal's host confirms the change with the user's new personal data.
        String host = Uri.parse(UtilUERegistro.obtenerDominioPortal()).getHost();
        server.serve(host + "/api/put_datos_registro_editar_email", "{\"status\":\"OK\",\"data\":{\"datosAdicionales\":"
                + "{\"datosPersonalesUsuario\":{\"email\":\"nueva@example.com\"}}}}");
        // The answer was served just above, before this confirm click sends the PUT. Reversing the
        // two steps would let the request reach the server before the answer is set.
        shown(registro, UEDialogFragmenMiCuentaConfirmarMail.class).getView().findViewById(R.id.boton_principal_registro_unico).performClick();

        // On OK the new data is saved, the user is logged out and my account closes.
        idleUntil(registro::isFinishing);
        assertTrue(server.getRequests().toString(), server.getRequests().contains("PUT /" + host + "/api/put_datos_registro_editar_email"));
        // A cancelled result together with the cleared token below shows that the user was logged
        // out rather than returned with a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(registro).getResultCode());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0);
        assertEquals("nueva@example.com", prefs.getString("email", null));
        assertNull(prefs.getString("pref_registro_token", null));
    }

    @Test
    public void aLoggedInUserWithoutPasswordAsksToCreateOne() throws Exception {
        // Marks the password as not yet created, which is the case in which the test finds and
        // taps the access-data screen's create-password button.
        RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0).edit()
                .putBoolean("pref_clave_creada", false).commit();
        EMRegistroActivity registro = openMyAccountRow(R.string.ue_datos_acceso);
        idleUntil(() -> shown(registro, FragmentMiCuentaDatosAcceso.class) != null);
        shown(registro, FragmentMiCuentaDatosAcceso.class).getView().findViewById(R.id.boton_regitro_crear_pass).performClick();
        idleUntil(() -> shown(registro, FragmentTabRemindPass.class) != null);
        // The registration service of the portal's host sends the mail to create the password.
        String host = Uri.parse(UtilUERegistro.obtenerDominioPortal()).getHost();
        server.serve(host + "/api/post_peticion_recuperar_password", "{\"status\":\"OK\"}");
        shown(registro, FragmentTabRemindPass.class).getView().findViewById(R.id.ue_login_remind__btn__send).performClick();

        // The user is logged out and told of the mail; closing that message closes my account.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.getRequests().toString(), server.getRequests().contains("POST /" + host + "/api/post_peticion_recuperar_password"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                registro.getString(R.string.remind_password_send_info, "lector@example.com")));
        ShadowDialog.getLatestDialog().findViewById(R.id.ue_dialog_modal_boton_aceptar).performClick();
        idleUntil(registro::isFinishing);
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0)
                .getString("pref_registro_token", null));
    }

    @Test
    public void aUserWhoseSessionExpiredIsToldSoOnSavingThePersonalData() throws Exception {
        // The personal-data load is answered with an empty data object and the token "t1". It is
        // served before the screen opens so that the form can load.
        server.serve("seguro.delta-news.example/api/post_obtener_datos_personales/8/3", "{\"status\":\"OK\",\"token\":\"t1\",\"data\":{}}");
        EMRegistroActivity registro = openMyAccountRow(R.string.ue_cuenta_datos_personales);
        idleUntil(() -> shown(registro, PersonalDataFragment.class) != null);
        View form = shown(registro, PersonalDataFragment.class).getView();
        type(form, R.id.input_password_registro_unico, "mi-clave");
        // The save is answered NOK with code 401 and a description. The description is the text
        // the dialog must show. This is served before the click that sends the save.
        server.serve("seguro.delta-news.example/api/put_datos_direccion", "{\"status\":\"NOK\",\"data\":{\"codigo\":401,\"descripcion\":\"Sesion caducada\"}}");
        form.findViewById(R.id.boton_principal_registro_unico).performClick();

        // The service's 401 shows its message; closing it logs the user out and closes my account.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Sesion caducada"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ue_dialog_modal_boton_aceptar).performClick();
        idleUntil(registro::isFinishing);
        // A null token after closing the dialog shows the 401 path logged the user out.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0)
                .getString("pref_registro_token", null));
    }
}

/*
 * Seeds the registration preferences with a token and an email so the app starts logged in, then
 * starts the app and follows the intent from the user header into EMRegistroActivity. It clicks
 * through the screens one by one and waits with idleUntil after each click, because each fragment
 * or row appears only after the main looper runs. At the end it checks the server's request log,
 * that the screen is finishing and that the token is gone from the preferences.
 */
package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.tapUserHeader;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenMiCuentaConfirmarDesactivacion;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaBajaDesactivacion;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaBajaDesactivacionPortal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Account deactivation job: a logged-in user opens the account from the drawer's user header (profile, then my
 * account), picks the deactivation row, the deactivation of this portal, types the password and confirms in the
 * dialog; the registration service deactivates the account (put_desactivacion_cuenta answers OK), the user is logged
 * out and the registration screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDeactivationJobTest {

    /**
     * The rule serves the named response sets and records each request as a method and path, which
     * getRequests returns.
     */
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "login", "deactivation");

    /**
     * Returns the first fragment of the given type whose view exists, or null; a fragment without
     * a view yet is skipped, which is why every use waits with idleUntil first.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void aLoggedInUserDeactivatesTheAccountAndIsLoggedOut() throws Exception {
        // commit writes at once, so the token is already stored when the app starts and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0).edit()
                .putString("pref_registro_token", "t1").putString("email", "lector@example.com").commit();
        MainContainerActivity main = startAppAndAcceptConsent();
        Intent opened = tapUserHeader(main);
        // The started intent is not run on its own, so the registration screen is built from it
        // here.
        EMRegistroActivity registro = Robolectric.buildActivity(EMRegistroActivity.class, opened).setup().get();
        View root = registro.getWindow().getDecorView();
        idleUntil(() -> root.findViewById(R.id.opcion_mi_cuenta) != null);
        root.findViewById(R.id.opcion_mi_cuenta).performClick();
        // The row is found by its visible text, taken from the same string resource the screen
        // uses.
        String deactivation = registro.getString(R.string.user_deregistration_toolbal_text);
        idleUntil(() -> texts(root).contains(deactivation));
        tapShowing(root, deactivation);
        idleUntil(() -> shown(registro, FragmentMiCuentaBajaDesactivacion.class) != null);
        shown(registro, FragmentMiCuentaBajaDesactivacion.class).getView().findViewById(R.id.opcion_desactivar_cuenta).performClick();
        idleUntil(() -> shown(registro, FragmentMiCuentaBajaDesactivacionPortal.class) != null);
        View portal = shown(registro, FragmentMiCuentaBajaDesactivacionPortal.class).getView();
        ((TextView) portal.findViewById(R.id.input_password_registro_unico).findViewById(R.id.ue_edit_text)).setText("mi-clave");
        portal.findViewById(R.id.boton_principal_registro_unico).performClick();
        // The confirmation dialog counts as shown only once its view exists.
        idleUntil(() -> shown(registro, UEDialogFragmenMiCuentaConfirmarDesactivacion.class) != null);
        shown(registro, UEDialogFragmenMiCuentaConfirmarDesactivacion.class).getView().findViewById(R.id.boton_principal_registro_unico).performClick();

        // The registration service of the portal ("8") answers the deactivation OK.
        idleUntil(registro::isFinishing);
        // The request log is the message, so a failure shows which requests were actually made.
        assertTrue(server.getRequests().toString(), server.getRequests().contains("PUT /seguro.delta-news.example/api/put_desactivacion_cuenta/8"));
        assertTrue(registro.isFinishing());
        // Having no token key at all means the user was logged out, not just given an empty value.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0).contains("pref_registro_token"));
    }
}

package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.tapUserHeader;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.google.android.material.tabs.TabLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.ManageDevicesFragment;
import unnamed.NewsletterFragment;
import unnamed.RegisterFragment;
import unnamed.RegisterMailSendFragment;

/**
 * Account jobs from the started app. Creating an account: the drawer's user header opens the registration screen; on
 * its register tab a new user fills in the form (address, password, age, the terms choice) and registers; the address
 * is checked (get_registro_check_mail), the account created (post_registro_usuario) and the mail-sent screen shows.
 * The devices list: a logged-in user (the state sign-in stores) taps the menu's devices row; the registration screen
 * asks for the sessions (post_obtener_sesiones) and lists the served devices; closing the other device's session
 * deletes it (delete_sesion) and takes its row away. The newsletters: a logged-in user taps the menu's newsletters row;
 * the served newsletters show with their labels, a switched one is sent on leaving (put_datos_newsletters).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "login", "account");

    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void aNewUserCreatesAnAccount() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();
        Intent login = tapUserHeader(main);
        EMRegistroActivity registro = Robolectric.buildActivity(EMRegistroActivity.class, login).setup().get();
        idleUntil(() -> registro.findViewById(R.id.register__tabs) != null);
        TabLayout tabs = registro.findViewById(R.id.register__tabs);
        tabs.getTabAt(1).select();
        idleUntil(() -> shown(registro, RegisterFragment.class) != null);
        View form = shown(registro, RegisterFragment.class).getView();

        ((TextView) form.findViewById(R.id.ue_register__et__email).findViewById(R.id.ue_edit_text)).setText("nueva@example.com");
        ((TextView) form.findViewById(R.id.ue_register__et__password).findViewById(R.id.ue_edit_text)).setText("clave-segura");
        ((CheckBox) form.findViewById(R.id.ue_register__cb__check_years)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.ue_register__rb__yes)).setChecked(true);
        form.findViewById(R.id.ue_register__btn__register).performClick();

        idleUntil(() -> shown(registro, RegisterMailSendFragment.class) != null);
        assertNotNull(server.getRequests().toString(), shown(registro, RegisterMailSendFragment.class));
        assertTrue(server.getRequests().contains("POST /seguro.delta-news.example/api/post_registro_usuario"));
        assertEquals("nueva@example.com", registro.getIntent().getStringExtra("EMAIL_USER_RECIEN_GISTRADO"));
    }

    @Test
    public void aLoggedInUserSeesTheListOfDevices() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0).edit()
                .putString("pref_registro_token", "t1").putString("email", "lector@example.com").commit();
        MainContainerActivity main = startAppAndAcceptConsent();
        tapMenuRow(main, "Mis dispositivos");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RegistroActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("GO_SESSIONS", false));

        // The registration service lists the sessions on the host of the intent's portal.
        com.ue.projects.framework.ueregistro.UERegistroManager.getInstance()
                .setCodPortal(opened.getStringExtra("extra_registro_codigo_portal"));
        String host = Uri.parse(UtilUERegistro.obtenerDominioPortal()).getHost();
        server.serve(host + "/api/post_obtener_sesiones/8", "{\"status\":\"OK\",\"data\":{\"codigo\":0,\"datosAdicionales\":"
                + "{\"sesiones\":[{\"id\":\"s1\",\"dispositivo\":\"Teléfono de Ana\",\"actual\":true,\"fechaLogin\":1765800000000,"
                + "\"sid\":\"a\"},{\"id\":\"s2\",\"dispositivo\":\"Tableta del salón\",\"actual\":false,\"fechaLogin\":1765700000000,"
                + "\"sid\":\"b\"}]}}}");

        RegistroActivity registro = Robolectric.buildActivity(RegistroActivity.class, opened).setup().get();
        View root = registro.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Teléfono de Ana"));
        assertNotNull(server.getRequests().toString(), shown(registro, ManageDevicesFragment.class));
        assertTrue(texts(root).toString(), texts(root).contains("Teléfono de Ana"));

        // The rows are tall: the user scrolls down to the other device.
        RecyclerView list = registro.findViewById(R.id.rv_manage_devices);
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        idleUntil(() -> texts(root).contains("Tableta del salón"));
        assertTrue(texts(root).toString(), texts(root).contains("Tableta del salón"));

        // Closing the other device's session deletes it on the registration service; its row leaves the list.
        server.serve(host + "/api/delete_sesion/8/b", "{\"status\":\"OK\"}");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.logout_button_active_session).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.getRequests().toString(), server.getRequests().contains("DELETE /" + host + "/api/delete_sesion/8/b"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aLoggedInUserChangesTheNewsletters() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", 0).edit()
                .putString("pref_registro_token", "t1").putString("email", "lector@example.com").commit();
        MainContainerActivity main = startAppAndAcceptConsent();
        tapMenuRow(main, "Mis boletines");
        RegistroActivity registro = Robolectric.buildActivity(RegistroActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // The served newsletters (post_datos_newsletters) show with their labels, each with its switch.
        idleUntil(() -> shown(registro, NewsletterFragment.class) != null);
        View screen = shown(registro, NewsletterFragment.class).getView();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(java.util.Arrays.asList("Boletín diario", "Boletín semanal")));
        ViewGroup rows = screen.findViewById(R.id.capaListadoNewsLetters);
        rows.getChildAt(1).findViewById(R.id.opcion_datos_newsletter).performClick();

        // Leaving the screen sends the change (put_datos_newsletters); the OK closes it.
        registro.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idleUntil(registro::isFinishing);
        assertTrue(server.getRequests().toString(),
                server.getRequests().contains("PUT /seguro.delta-news.example/api/put_datos_newsletters/8"));
    }
}

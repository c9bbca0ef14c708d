/*
 * Drives the registration screen's login flow against the rule's stub server: each test starts the
 * app, opens the registration screen from the drawer's user header, and finds the current login
 * step by searching nested fragment managers for whatever fills frameLayoutLogin. Steps change
 * asynchronously, so tests poll with idleUntil until loginStep returns a fragment other than the
 * one they hold. Login answers are registered with server.serve before each button press, and
 * serving the same path again gives the next attempt its new answer. The last test hands a new
 * intent to the open screen and checks that a login step is still shown.
 */
package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapUserHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.google.android.material.textfield.TextInputLayout;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import android.net.Uri;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login job: from the started app (served the start data), the user taps the user header of the drawer menu, which opens
 * the registration screen (EMRegistroActivity) with the extras the app builds (portal code "8" and the master's web
 * subscriptions). Its login tab asks for the e-mail first: an invalid address shows the "indicate valid email" error on
 * the field and stays; a valid one moves on to the password step, which shows the address entered.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /** Serves the start data, with the master of /login (the start master plus a premium web subscription). */
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "login");

    /** The step shown in the login tab's container (frameLayoutLogin), wherever the tab's fragment sits. */
    private static Fragment loginStep(EMRegistroActivity registro) {
        return loginStep(registro.getSupportFragmentManager().getFragments());
    }

    /**
     * Depth-first search: for each fragment it checks that fragment's own child slot first, then
     * recurses into its children, returning the first hit; an empty list, or a tree with no shown
     * step, yields null.
     */
    private static Fragment loginStep(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            Fragment step = fragment.getChildFragmentManager().findFragmentById(R.id.frameLayoutLogin);
            // A fragment registered in the slot but without a view yet is skipped, so callers
            // polling with idleUntil wait until the step is actually laid out.
            if (step != null && step.getView() != null) {
                return step;
            }
            step = loginStep(fragment.getChildFragmentManager().getFragments());
            if (step != null) {
                return step;
            }
        }
        return null;
    }

    /**
     * Types into the inner edit text of the compound email widget and presses next; the caller
     * must idle the looper before the step's reaction is visible.
     */
    private static void enterEmail(Fragment step, String email) {
        TextView field = step.getView().findViewById(R.id.ue_login__et__email).findViewById(R.id.ue_edit_text);
        field.setText(email);
        step.getView().findViewById(R.id.ue_login__btn__next).performClick();
    }

    @Test
    public void emailStepRejectsAnInvalidAddressAndMovesOnWithAValidOne() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();

        // The user header is row 0 of the drawer menu.
        Intent login = tapUserHeader(main);
        assertEquals(EMRegistroActivity.class.getName(), login.getComponent().getClassName());
        // The extra is a list, so String.valueOf renders it as "[web-premium]"; this checks that
        // exactly one subscription came from the login master.
        assertEquals("[web-premium]", String.valueOf(login.getStringArrayListExtra("extra_consentless_suscripcion_web")));

        EMRegistroActivity registro = Robolectric.buildActivity(EMRegistroActivity.class, login).setup().get();
        // The step fragments appear after setup returns, so the test polls until one with a view
        // exists.
        idleUntil(() -> loginStep(registro) != null);
        Fragment emailStep = loginStep(registro);
        assertNotNull("no login step shown", emailStep);

        enterEmail(emailStep, "no-es-un-correo");
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout input = emailStep.getView().findViewById(R.id.ue_login__et__email).findViewById(R.id.ue_text_input_layout);
        assertEquals(registro.getString(R.string.indicate_valid_email), String.valueOf(input.getError()));
        // assertSame requires the very same fragment instance, so an invalid address must not
        // replace the step, even with a fresh copy.
        assertSame(emailStep, loginStep(registro));

        // The surrounding spaces check that the address is trimmed: the password step's label must
        // show it without them.
        enterEmail(emailStep, " lector@example.com ");
        // Compares by identity, so it waits until a different fragment occupies the login
        // container.
        idleUntil(() -> loginStep(registro) != emailStep);
        Fragment passwordStep = loginStep(registro);
        assertNotNull("no password step shown", passwordStep);
        TextView shownEmail = passwordStep.getView().findViewById(R.id.ue_login__lb__email);
        assertEquals("lector@example.com", shownEmail.getText().toString());
        assertNotNull(passwordStep.getView().findViewById(R.id.ue_login__et__password));
    }

    @Test
    public void signsInWithEmailAndPasswordAndTheDrawerHeaderShowsTheUsersName() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();
        Intent login = tapUserHeader(main);
        EMRegistroActivity registro = Robolectric.buildActivity(EMRegistroActivity.class, login).setup().get();
        idleUntil(() -> loginStep(registro) != null);
        Fragment emailStep = loginStep(registro);
        enterEmail(emailStep, "lector@example.com");
        idleUntil(() -> loginStep(registro) != emailStep);
        Fragment passwordStep = loginStep(registro);
        View password = passwordStep.getView().findViewById(R.id.ue_login__et__password);
        TextView passwordField = password.findViewById(R.id.ue_edit_text);
        TextInputLayout passwordInput = password.findViewById(R.id.ue_text_input_layout);

        // The registration service answers the login of the portal's host.
        String host = Uri.parse(UtilUERegistro.obtenerDominioPortal()).getHost();
        // A NOK answer with codigo 20 must leave the generic login error on the password field and
        // keep the screen open.
        server.serve(host + "/api/post_login", "{\"status\":\"NOK\",\"token\":\"\",\"data\":{\"codigo\":20}}");
        passwordField.setText("mala");
        passwordStep.getView().findViewById(R.id.ue_login__btn__next).performClick();
        String error = registro.getString(R.string.generic_login_error);
        // Polls because the error appears only once the stubbed answer has been handled; a direct
        // assert could run too early.
        idleUntil(() -> error.equals(String.valueOf(passwordInput.getError())));
        assertEquals(server.getRequests().toString(), error, String.valueOf(passwordInput.getError()));
        assertTrue(!registro.isFinishing());

        String jwt = "h.eyJnaXZlbl9uYW1lIjoiQW5hIiwiZmFtaWx5X25hbWUiOiJSdWl6IEdpbCJ9.s";
        // The accepting answer carries a token and a JWT; the conditions dialog and the header
        // checked below follow from this answer.
        server.serve(host + "/api/post_login", "{\"status\":\"OK\",\"token\":\"t1\",\"JWT\":\"" + jwt + "\",\"data\":{\"codigo\":0}}");
        passwordField.setText("buena");
        passwordStep.getView().findViewById(R.id.ue_login__btn__next).performClick();
        // The accepted-conditions message shows; its accept button closes the screen.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(server.getRequests().toString(), ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.ue_dialog_modal_boton_aceptar).performClick();
        idleUntil(registro::isFinishing);
        assertTrue(server.getRequests().toString(), registro.isFinishing());
        // Activities built separately are not linked, so the registration screen's result code and
        // intent are handed to main by hand, as the answer to the login intent it started.
        shadowOf(main).receiveResult(login, shadowOf(registro).getResultCode(), shadowOf(registro).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.menuFragment.headerView.findViewById(R.id.name_user_txt);
        assertEquals("AnaRuiz", name.getText().toString());
    }

    @Test
    public void aNewIntentWithoutSchemeLeavesTheLoginScreenOpen() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();
        Intent login = tapUserHeader(main);
        ActivityController<EMRegistroActivity> controller = Robolectric.buildActivity(EMRegistroActivity.class, login).setup();
        idleUntil(() -> loginStep(controller.get()) != null);
        // The new intent names only the component and carries no data URI, so it has no scheme;
        // the screen must keep showing its login step.
        controller.newIntent(new Intent(main, EMRegistroActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loginStep(controller.get()));
    }
}

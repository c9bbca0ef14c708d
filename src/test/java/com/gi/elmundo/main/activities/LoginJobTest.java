package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private static Fragment loginStep(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            Fragment step = fragment.getChildFragmentManager().findFragmentById(R.id.frameLayoutLogin);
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

    private static void enterEmail(Fragment step, String email) {
        TextView field = step.getView().findViewById(R.id.ue_login__et__email).findViewById(R.id.ue_edit_text);
        field.setText(email);
        step.getView().findViewById(R.id.ue_login__btn__next).performClick();
    }

    @Test
    public void emailStepRejectsAnInvalidAddressAndMovesOnWithAValidOne() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();
        idleUntil(() -> main.findViewById(R.id.menu_listview) != null
                && ((ListView) main.findViewById(R.id.menu_listview)).getCount() > 1);

        // The user header is row 0 of the drawer menu.
        ListView menu = main.findViewById(R.id.menu_listview);
        menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0));
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EMRegistroActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("[web-premium]", String.valueOf(login.getStringArrayListExtra("extra_consentless_suscripcion_web")));

        EMRegistroActivity registro = Robolectric.buildActivity(EMRegistroActivity.class, login).setup().get();
        idleUntil(() -> loginStep(registro) != null);
        Fragment emailStep = loginStep(registro);
        assertNotNull("no login step shown", emailStep);

        enterEmail(emailStep, "no-es-un-correo");
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout input = emailStep.getView().findViewById(R.id.ue_login__et__email).findViewById(R.id.ue_text_input_layout);
        assertEquals(registro.getString(R.string.indicate_valid_email), String.valueOf(input.getError()));
        assertSame(emailStep, loginStep(registro));

        enterEmail(emailStep, " lector@example.com ");
        idleUntil(() -> loginStep(registro) != emailStep);
        Fragment passwordStep = loginStep(registro);
        assertNotNull("no password step shown", passwordStep);
        TextView shownEmail = passwordStep.getView().findViewById(R.id.ue_login__lb__email);
        assertEquals("lector@example.com", shownEmail.getText().toString());
        assertNotNull(passwordStep.getView().findViewById(R.id.ue_login__et__password));
    }
}

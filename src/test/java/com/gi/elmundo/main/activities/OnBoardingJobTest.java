package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gi.elmundo.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Onboarding job: OnBoardingActivity shows its welcome screen (OnBoardingFirstFragment). Its "start" button opens the
 * login screen (EMRegistroActivity) for a result; its "jump" button leaves the flow for the app's main screen
 * (MainContainerActivity) and closes onboarding. No caller in the given source opens OnBoardingActivity, so the test
 * starts the app first (master configuration loaded) and then opens it with a plain intent, as the manifest declares it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingJobTest {

    /** Serves the start data, with the master of /login (the start master plus a premium web subscription). */
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "login");

    private static OnBoardingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startOpensLoginAndJumpOpensMainScreen() throws Exception {
        // The app has started (its master configuration, read by the login intent's parameters, is loaded).
        startAppAndAcceptConsent();
        idleUntil(() -> server.getRequests().contains("GET /e00-apps.cdn-host.example/home/portada.json"));
        OnBoardingActivity activity = open();
        assertNotNull(activity.findViewById(R.id.onboarding_start__btn_start));

        // The user taps "start": the login screen opens for a result.
        activity.findViewById(R.id.onboarding_start__btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EMRegistroActivity.class.getName(), login.getComponent().getClassName());

        // The user taps "jump": the main screen opens and onboarding ends.
        activity.findViewById(R.id.onboarding_start__btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainContainerActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

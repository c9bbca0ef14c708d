package com.example.integrationyumiyoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Start of the second program: its launcher screen (MainActivity, found through its own manifest) starts with its own
 * resources, shows its five buttons, and pauses and stops (both handed on to MundoAdsManager) without error.
 */
@RunWith(MainActivityTest.OwnResourcesRunner.class)
public class MainActivityTest {

    /** Runs a test on the second program's manifest and resource package (build/android.py writes their config). */
    public static class OwnResourcesRunner extends RobolectricTestRunner {

        public OwnResourcesRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Properties getBuildSystemApiProperties() {
            Properties properties = new Properties();
            try (InputStream in = MainActivityTest.class.getResourceAsStream("test_config.properties")) {
                properties.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return properties;
        }
    }

    @Test
    public void startsShowsItsButtonsAndPausesAndStops() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.integrationyumiyoc");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();

        int[] ids = {R.id.buttonYume, R.id.buttonYocEspana, R.id.buttonYocMadrid, R.id.buttonYocMasDeporte,
                R.id.buttonYocOnlyInterstitial};
        String[] words = {"YuMe", "Yoc España", "Yoc Madrid", "Yoc Más Deporte", "Yoc Only Interstitial"};
        for (int i = 0; i < ids.length; i++) {
            Button button = activity.findViewById(ids[i]);
            assertEquals(words[i], button.getText().toString());
            assertTrue(button.isShown());
        }
        controller.pause().stop();
    }
}

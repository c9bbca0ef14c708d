package com.gi.elmundo.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Appearance settings job: the screen the menu's "apariencia" entry opens (MainContainerActivity starts
 * ConfiguracionAparienciaActivity with a plain intent) lists the settings; tapping the screen appearance row shows the
 * theme choices, and tapping "dark" stores the dark theme, which the app reads back through Utils.getAppTheme /
 * Utils.isDarkTheme and applies as the night mode. Likewise the text size row: moving its bar two steps up stores a
 * font size offset of 2, which the preview shows and the app's Utils.setFontSize applies to news text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppearanceJobTest {

    // The application's own start (master configuration) is served from the start job's data.
    @Rule
    public final JobTestSupport server = new JobTestSupport("start");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void darkThemeTapIsStoredAndApplied() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfiguracionAparienciaActivity.class);
        ConfiguracionAparienciaActivity activity =
                Robolectric.buildActivity(ConfiguracionAparienciaActivity.class, intent).setup().get();
        idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        TextView title = activity.findViewById(R.id.toolbar_title_txt);
        assertEquals("Ajustes apariencia", title.getText().toString());

        // The user taps the "screen appearance" row of the settings list.
        list.requireView().findViewById(R.id.apariencia_pantalla).performClick();
        idle();
        Fragment themes = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Apariencia de pantalla", title.getText().toString());
        RadioButton automatic = themes.requireView().findViewById(R.id.apariencia_automatico__rb);
        RadioButton dark = themes.requireView().findViewById(R.id.apariencia_oscuro__rb);
        assertTrue("nothing stored yet: automatic is checked", automatic.isChecked());

        // The user taps "dark".
        dark.performClick();
        idle();
        assertTrue(dark.isChecked());
        assertFalse(automatic.isChecked());
        assertEquals(1, Utils.getAppTheme(activity));
        assertTrue(Utils.isDarkTheme(activity));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    private static float sp(android.content.Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @Test
    public void largerTextSizeIsStoredAndApplied() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfiguracionAparienciaActivity.class);
        ConfiguracionAparienciaActivity activity =
                Robolectric.buildActivity(ConfiguracionAparienciaActivity.class, intent).setup().get();
        idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // The user taps the "text size" row, then moves the bar two steps up from the middle (offset 0).
        list.requireView().findViewById(R.id.apariencia_tamanyo).performClick();
        idle();
        TextView title = activity.findViewById(R.id.toolbar_title_txt);
        assertEquals("Tamano de texto", title.getText().toString());
        Fragment sizes = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        SeekBar bar = sizes.requireView().findViewById(R.id.seekbar_control);
        assertEquals(5, bar.getProgress());
        bar.setProgress(7);
        idle();

        TextView previewTitle = sizes.requireView().findViewById(R.id.apariencia_cover_title);
        assertEquals(sp(activity, 20f), previewTitle.getTextSize(), 0.01f);
        TextView body = new TextView(activity);
        Utils.setFontSize(activity, body, "noticia", false);
        assertEquals(sp(activity, 19f), body.getTextSize(), 0.01f);
    }
}

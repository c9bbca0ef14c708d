/*
 * Listens to the volume seek bar. On each progress change it maps the bar's position to a float
 * between 0.1 and 1.95 and saves it as "speechVolume" in the MisPreferencias preferences. If a
 * text-to-speech manager with a native engine exists, it also passes that value to the manager's
 * setSpeechRate.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import es.telvaro.uealtavoz.activities.UEVozSettingActivity;
import es.telvaro.uealtavoz.speech.TextToSpeechManager;
import android.content.Context;

public final class SpeechVolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final UEVozSettingActivity activity;

    public SpeechVolumeListener(UEVozSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int defaultIndex = UEVozSettingActivity.DEFAULT_INDEX;
        UEVozSettingActivity settingActivity = this.activity;
        SharedPreferences.Editor editor = settingActivity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE).edit();
        float value;
        // The position is read from the activity's volumeSeekBar, not from the progress argument.
        // For example, 5 gives 0.1, 150 gives 1.5 and 200 gives 1.95.
        if (settingActivity.volumeSeekBar.getProgress() < 10) {
            value = 0.1F;
        } else if (settingActivity.volumeSeekBar.getProgress() > 195) {
            value = 1.95F;
        } else {
            value = settingActivity.volumeSeekBar.getProgress() / 100.0F;
        }

        // The value is saved even when no speech engine is available.
        editor.putFloat("speechVolume", value);
        editor.apply();
        TextToSpeechManager ttsManager = settingActivity.ttsManager;
        // The live update is skipped when the manager or its native engine is null.
        if (ttsManager != null && ttsManager.getNativeTTS() != null) {
            ttsManager.setSpeechRate(value);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

package unnamed;

import android.content.SharedPreferences;
import android.speech.tts.Voice;
import android.widget.CompoundButton;

import es.telvaro.uealtavoz.activities.UEVozSettingActivity;

/**
 * Switches the second voice on and off. On, the voice chosen in the second spinner is stored under
 * "SECOND_VOICE_SELECTED"; off, an empty name is stored, which matches no installed voice, so the
 * reader uses only the main voice.
 */
public final class VoiceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final UEVozSettingActivity activity;
    public final SharedPreferences sharedPreferences;

    public VoiceCheckListener(UEVozSettingActivity activity, SharedPreferences sharedPreferences) {
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.secondVoiceSpinner.setEnabled(isChecked);
        activity.secondTestButton.setEnabled(isChecked);
        String secondVoiceName = "";
        int position = activity.secondVoiceSpinner.getSelectedItemPosition();
        if (isChecked && position >= 0 && position < activity.voices.size()) {
            Voice voice = (Voice) activity.voices.get(position);
            activity.secondVoice = voice;
            secondVoiceName = voice.getName();
        } else if (!isChecked) {
            activity.secondVoice = null;
        }
        sharedPreferences.edit().putString("SECOND_VOICE_SELECTED", secondVoiceName).apply();
    }
}

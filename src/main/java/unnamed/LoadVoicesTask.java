package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.gi.elmundo.main.R;

import es.telvaro.uealtavoz.activities.UEVozSettingActivity;

import java.util.ArrayList;

/**
 * Lists the voices of the allowed languages off the main thread (UEVozSettingActivity.loadVoices)
 * and then shows them in both voice spinners, each on the voice found saved. A spinner position is
 * an index of the activity's voices list. Choosing a main voice stores its name under
 * "VOICE_SELECTED" and makes it the reader's main voice; choosing a second voice stores it under
 * "SECOND_VOICE_SELECTED" while the second voice is switched on.
 */
public final class LoadVoicesTask extends AsyncTask<String, Void, ArrayList<String>> {

    public final UEVozSettingActivity activity;

    public LoadVoicesTask(UEVozSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<String> doInBackground(String... allowedLanguages) {
        return activity.loadVoices(allowedLanguages);
    }

    @Override
    protected void onPostExecute(ArrayList<String> voiceNames) {
        if (activity.isFinishing() || voiceNames == null) {
            return;
        }
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        activity.findViewById(R.id.progressBar2).setVisibility(View.GONE);
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        activity.voiceSpinner.setAdapter(newAdapter(voiceNames));
        if (activity.selectedIndex < activity.voices.size()) {
            activity.voiceSpinner.setSelection(activity.selectedIndex);
            activity.firstVoice = (Voice) activity.voices.get(activity.selectedIndex);
        }
        activity.voiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Voice voice = (Voice) activity.voices.get(position);
                activity.firstVoice = voice;
                activity.selectedIndex = position;
                sharedPreferences.edit().putString("VOICE_SELECTED", voice.getName()).apply();
                if (activity.ttsManager != null) {
                    activity.ttsManager.setMainVoice(voice);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // -1 means the saved second voice is not installed: the second voice starts switched off.
        boolean hasSecondVoice = activity.secondSelectedIndex >= 0 && activity.secondSelectedIndex < activity.voices.size();
        activity.secondVoiceSpinner.setAdapter(newAdapter(voiceNames));
        if (hasSecondVoice) {
            activity.secondVoiceSpinner.setSelection(activity.secondSelectedIndex);
            activity.secondVoice = (Voice) activity.voices.get(activity.secondSelectedIndex);
        }
        activity.secondVoiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                activity.secondSelectedIndex = position;
                if (activity.secondVoiceCheckBox.isChecked()) {
                    Voice voice = (Voice) activity.voices.get(position);
                    activity.secondVoice = voice;
                    sharedPreferences.edit().putString("SECOND_VOICE_SELECTED", voice.getName()).apply();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        activity.secondVoiceCheckBox.setChecked(hasSecondVoice);
        activity.secondVoiceSpinner.setEnabled(hasSecondVoice);
        activity.secondTestButton.setEnabled(hasSecondVoice);
    }

    private ArrayAdapter<String> newAdapter(ArrayList<String> voiceNames) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, voiceNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}

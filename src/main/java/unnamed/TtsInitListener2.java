/*
 * Text-to-speech init callback: on failure it shows a short toast in the presenter's activity;
 * otherwise it asks the presenter to resume reading with the given shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

public final class TtsInitListener2 implements TextToSpeech.OnInitListener {
    public final ActivityHolder presenter;
    public final SharedPreferences preferences;

    public TtsInitListener2(ActivityHolder mainSpeechPresenter, SharedPreferences sharedPreferences) {
        this.presenter = mainSpeechPresenter;
        this.preferences = sharedPreferences;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        SharedPreferences sharedPreferences = this.preferences;
        ActivityHolder mainSpeechPresenter = this.presenter;
        // Status -1 is TextToSpeech.ERROR; every other status, including SUCCESS, resumes reading.
        if (i == -1) {
            Toast.makeText(mainSpeechPresenter.view.getActivity(), "Error al iniciar TTS", Toast.LENGTH_SHORT).show();
        } else {
            mainSpeechPresenter.resumeReading(sharedPreferences);
        }
    }
}

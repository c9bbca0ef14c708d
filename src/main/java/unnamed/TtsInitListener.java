/*
 * Text-to-speech init callback for a TtsManager. On success it installs fresh queued and finished
 * utterance maps and applies the locale, the manager's speech rate and its progress listener to
 * the engine. It then forwards the status to the wrapped callback in every case.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener
{
    public final TtsInitListener2 callback;
    public final TtsManager manager;
    public final Locale locale;

    public TtsInitListener(final TtsManager manager, final Locale locale, final TtsInitListener2 callback) {
        this.manager = manager;
        this.locale = locale;
        this.callback = callback;
    }

    @Override
    public final void onInit(final int n) {
        final TtsManager manager = this.manager;
        final TextToSpeech tts = manager.tts;
        // -1 is TextToSpeech.ERROR; on that status the engine and maps are left untouched, but the
        // callback still runs.
        if (n != -1) {
            // New synchronized LinkedHashMaps replace any earlier ones, keeping insertion order
            // and serialising access from different threads.
            manager.queuedUtterances = Collections.synchronizedMap(new LinkedHashMap<>());
            manager.finishedUtterances = Collections.synchronizedMap(new LinkedHashMap<>());
            tts.setLanguage(this.locale);
            tts.setSpeechRate(manager.speechRate);
            final TtsProgressListener progressListener = manager.progressListener;
            // A null progressListener is skipped, which leaves the engine's utterance listener as
            // it was.
            if (progressListener != null) {
                tts.setOnUtteranceProgressListener(progressListener);
            }
        }
        this.callback.onInit(n);
    }
}

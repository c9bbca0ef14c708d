package unnamed;

import android.speech.tts.Voice;

/**
 * One text queued for speech, keyed by its utterance id in TtsManager's maps. A null voice speaks
 * with the engine's current voice.
 */
public final class Utterance {
    public final String text;
    public final Voice voice;

    public Utterance(String text, Voice voice) {
        this.text = text;
        this.voice = voice;
    }
}

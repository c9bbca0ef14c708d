package unnamed;

/**
 * Callbacks of the listen/speak loop (see SpeechPresenter): recognition results, sound levels and the
 * end of each spoken utterance, which the text-to-speech manager reports through its utterance
 * listener.
 */
public interface SpeechListener {

    void onResultReady(String result, boolean fallback);

    void onSpeechResult(String control, String text);

    void onLevelChanged(int micLevel, int speechLevel);

    /**
     * An utterance stopped or finished; result tells whether the speech went through to its end with
     * nothing left queued.
     */
    void onUtteranceDone(String utteranceId, boolean result);
}

package unnamed;

/**
 * Posted to the UI thread by TtsProgressListener.onStart: tells the speech listener that the
 * utterance started, as onSpeechResult(text, utteranceId) (the listener tears its recognizer down
 * there, so recognition never runs while the app speaks). kind is the tag the listener passes (2).
 */
public final class UtteranceRunnable implements Runnable {

    public final int kind;
    public final TtsProgressListener owner;
    public final String text;
    public final String utteranceId;

    public UtteranceRunnable(int kind, TtsProgressListener owner, String text, String utteranceId) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.utteranceId = utteranceId;
    }

    @Override
    public final void run() {
        SpeechListener listener = owner.manager.utteranceListener;
        if (listener != null) {
            listener.onSpeechResult(text, utteranceId);
        }
    }
}

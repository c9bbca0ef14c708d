package unnamed;

/**
 * Posted to the UI thread by TtsProgressListener.onDone and onError: reports the session progress
 * reached once the utterance has left the queue, as onLevelChanged(0, percent) to the speech
 * listener (the framework listener's onProgress(0, percent)). kind is the tag the listener passes
 * (2 for this progress report).
 */
public final class TtsProgressUpdate implements Runnable {

    public final int percent;
    public final int kind;
    public final TtsProgressListener owner;

    public TtsProgressUpdate(int percent, int kind, TtsProgressListener owner) {
        this.percent = percent;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SpeechListener listener = owner.manager.utteranceListener;
        if (listener != null) {
            listener.onLevelChanged(0, percent);
        }
    }
}

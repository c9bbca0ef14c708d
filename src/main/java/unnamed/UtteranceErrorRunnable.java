package unnamed;

import java.util.Map;

/**
 * Posted to the UI thread by TtsProgressListener.onError: tells the speech listener that the
 * utterance failed, as onResultReady(utteranceId, listenAfter) (the framework listener's onError).
 * listenAfter is true when nothing is left queued, read when the runnable runs.
 */
public final class UtteranceErrorRunnable implements Runnable {

    public final TtsProgressListener owner;
    public final String utteranceId;

    public UtteranceErrorRunnable(TtsProgressListener owner, String utteranceId) {
        this.owner = owner;
        this.utteranceId = utteranceId;
    }

    @Override
    public final void run() {
        TtsManager manager = owner.manager;
        SpeechListener listener = manager.utteranceListener;
        if (listener != null) {
            Map queued = manager.queuedUtterances;
            listener.onResultReady(utteranceId, queued == null || queued.isEmpty());
        }
    }
}
